/*
 * Holds two string fields, named as in Voice, and reads a list of them via Gson from the "webData"
 * array of a JSON response.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebData {
    private String connectDateTime;
    private String numberCalled;

    public String getConnectDateTime() {
        return connectDateTime;
    }

    public void setConnectDateTime(String connectDateTime) {
        this.connectDateTime = connectDateTime;
    }

    public String getNumberCalled() {
        return numberCalled;
    }

    public void setNumberCalled(String numberCalled) {
        this.numberCalled = numberCalled;
    }

    /**
     * An empty list comes back when "webData" is missing or not an array, since the JSONException
     * is ignored and the initial list is kept.
     */
    public static ArrayList<WebData> listFromJson(JSONObject jsonObject) {
        ArrayList<WebData> items = new ArrayList<>();
        try {
            JSONArray data = jsonObject.getJSONArray("webData");
            Gson gson = new Gson();
            items = gson.fromJson(data.toString(), new TypeToken<List<WebData>>() {
            }.getType());
        } catch (JSONException ignored) {
        }
        return items;
    }
}
