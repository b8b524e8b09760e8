/*
 * Holds one location's name, address and distance as strings, which Gson fills from JSON keys of
 * the same names.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ATMLocationModel {

    private String locationName;
    private String address;
    private String distance;

    public String getLocationName() {
        return locationName;
    }

    public String getAddress() {
        return address;
    }

    public String getDistance() {
        return distance;
    }

    public static ArrayList<ATMLocationModel> listFromJson(JSONObject jsonObject) {
        try {
            // Reads the top-level "data" array; a missing key or non-array value throws
            // JSONException and yields an empty list. The anonymous TypeToken keeps the element
            // type for Gson.
            return new Gson().fromJson(jsonObject.getJSONArray("data").toString(),
                    new TypeToken<ArrayList<ATMLocationModel>>() {
                    }.getType());
        } catch (JSONException e) {
            return new ArrayList<>();
        }
    }
}
