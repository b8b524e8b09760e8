/*
 * Graph values as a list of doubles, taken from columns inside the response's data object.
 */
package com.brimevik.model.portfoliograph;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphModel {

    private ArrayList<Double> columns;

    public ArrayList<Double> getColumns() {
        return columns;
    }

    public static GraphModel fromJson(JSONObject jsonObject) {
        try {
            return new Gson().fromJson(jsonObject.getJSONObject("data").toString(), GraphModel.class);
        } catch (JSONException e) {
            // Returns null when data is missing or not an object.
            return null;
        }
    }
}
