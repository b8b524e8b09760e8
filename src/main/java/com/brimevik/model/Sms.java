/*
 * Holds one text-message usage record as four string fields and turns a JSON response into a list
 * of them. listFromJson takes the array under "sms" and hands it to Gson, which fills each record
 * by matching JSON keys to the field names exactly, so a key such as "theCallerID" must use this
 * spelling.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Sms {

    private String connectDateTime;
    private String numberCalled;
    private String theCallerID;
    private String inComingOutGoing;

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

    public String getInComingOutGoing() {
        return inComingOutGoing;
    }

    public void setInComingOutGoing(String inComingOutGoing) {
        this.inComingOutGoing = inComingOutGoing;
    }
    /**
     * A missing "sms" key, or a value there that is not an array, throws JSONException and yields
     * an empty list instead. The cast succeeds because Gson builds an ArrayList for a List target.
     */
    public static ArrayList<Sms> listFromJson(JSONObject json) {

        try {
            JSONArray smsJson = json.getJSONArray("sms");

            List<Sms> objectList = new Gson().fromJson(smsJson.toString(), new TypeToken<List<Sms>>() {}.getType());

            return (ArrayList<Sms>) objectList;
        } catch (JSONException e) {

            return new ArrayList<>();
        }
    }
}
