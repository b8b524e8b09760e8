/*
 * A scheduled transaction reduced to an id and a description, listed in the "data" array of a
 * response.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ScheduledTransaction {

    private String id;
    private String description;

    public String getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public static ArrayList<ScheduledTransaction> listFromJson(JSONObject jsonObject) {
        try {
            // Returns an empty list, not null, if "data" is missing or not an array; extra keys in
            // each element are ignored.
            return new Gson().fromJson(jsonObject.getJSONArray("data").toString(),
                    new TypeToken<ArrayList<ScheduledTransaction>>() {
                    }.getType());
        } catch (JSONException e) {
            return new ArrayList<>();
        }
    }
}
