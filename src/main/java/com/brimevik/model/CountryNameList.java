/*
 * A CountryList subtype whose only addition is a Gson parser over a response's "data" array.
 */
package com.brimevik.model;

import com.brimevik.model.Signup.CountryList;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CountryNameList extends CountryList {

    public static ArrayList<CountryNameList> listFromJson(JSONObject jsonObject) {
        try {
            // The TypeToken subclass records ArrayList<CountryNameList>, so Gson builds elements
            // of this subtype; a JSONException gives an empty list.
            return new Gson().fromJson(jsonObject.getJSONArray("data").toString(),
                    new TypeToken<ArrayList<CountryNameList>>() {
                    }.getType());
        } catch (JSONException e) {
            return new ArrayList<>();
        }
    }
}
