/*
 * IdNameItem subtype with no fields of its own, used to parse a response's "data" array into a
 * list.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AgentsOrSubAgents extends IdNameItem {

    public static ArrayList<AgentsOrSubAgents> listFromJson(JSONObject jsonObject) {
        try {
            return new Gson().fromJson(jsonObject.getJSONArray("data").toString(),
                    new TypeToken<ArrayList<AgentsOrSubAgents>>() {
                    }.getType());
        } catch (JSONException e) {
            // A missing or non-array "data" key yields an empty list.
            return new ArrayList<>();
        }
    }
}
