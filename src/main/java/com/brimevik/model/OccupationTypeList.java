/*
 * Occupation choices, each an id and a name inherited from IdNameItem, read from the "occupations"
 * array nested inside the "data" object.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class OccupationTypeList extends IdNameItem {

    public static ArrayList<OccupationTypeList> listFromJson(JSONObject jsonObject) {
        try {
            // A JSONException at either step, a missing "data" or a missing "occupations", gives
            // an empty list.
            return new Gson().fromJson(jsonObject.getJSONObject("data").getJSONArray("occupations").toString(),
                    new TypeToken<ArrayList<OccupationTypeList>>() {
                    }.getType());
        } catch (JSONException e) {
            return new ArrayList<>();
        }
    }
}
