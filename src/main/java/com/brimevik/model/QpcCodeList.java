/*
 * Choices with an id and a name from IdNameItem, read from the "qpcCodes" array inside the "data"
 * object of a response.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class QpcCodeList extends IdNameItem {

    public static ArrayList<QpcCodeList> listFromJson(JSONObject jsonObject) {
        try {
            // A missing "data" or "qpcCodes" raises JSONException, which is caught to return an
            // empty list.
            return new Gson().fromJson(jsonObject.getJSONObject("data").getJSONArray("qpcCodes").toString(),
                    new TypeToken<ArrayList<QpcCodeList>>() {
                    }.getType());
        } catch (JSONException e) {
            return new ArrayList<>();
        }
    }
}
