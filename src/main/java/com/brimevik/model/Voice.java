/*
 * Holds one record with five string fields and builds a list of them from the array under the
 * "voice" key of a JSON response. listFromJson returns an empty list when that key is missing or
 * not an array. Otherwise it returns the list Gson builds, one Voice per element, with fields
 * matched by exact key name.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Voice {

    private String connectDateTime;
    private String numberCalled;
    private String theCallerID;
    private String minutes;
    private String calledPlace;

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

    public String getTheCallerID() {
        return theCallerID;
    }

    public void setTheCallerID(String theCallerID) {
        this.theCallerID = theCallerID;
    }

    public String getMinutes() {
        return minutes;
    }

    public void setMinutes(String minutes) {
        this.minutes = minutes;
    }

    public String getCalledPlace() {
        return calledPlace;
    }

    public void setCalledPlace(String calledPlace) {
        this.calledPlace = calledPlace;
    }

    public static ArrayList<Voice> listFromJson(JSONObject jsonObject) {
        ArrayList<Voice> items = new ArrayList<>();
        try {
            JSONArray data = jsonObject.getJSONArray("voice");
            Gson gson = new Gson();
            // The TypeToken keeps the List<Voice> element type at runtime, so Gson creates Voice
            // objects rather than generic maps.
            items = gson.fromJson(data.toString(), new TypeToken<List<Voice>>() {
            }.getType());
        } catch (JSONException ignored) {
        }

        return items;
    }
}
