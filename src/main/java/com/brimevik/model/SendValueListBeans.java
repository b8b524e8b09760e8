/*
 * Reads a response's "data" object into a list of SendValueList entries plus a display flag.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SendValueListBeans {
    private ArrayList<SendValueList> sendValue;

    public boolean isDisplaySendValue() {
        return displaySendValue;
    }

    public void setDisplaySendValue(boolean displaySendValue) {
        this.displaySendValue = displaySendValue;
    }

    /**
     * An absent "displaySendValue" key leaves this false.
     */
    private boolean displaySendValue;

    public ArrayList<SendValueList> getSendValue() {
        return sendValue;
    }

    public void setSendValue(ArrayList<SendValueList> sendValue) {
        this.sendValue = sendValue;
    }

    /**
     * Unlike the list parsers, this reads "data" as an object and returns null when it is missing
     * or not an object, so callers must check for null.
     */
    public static SendValueListBeans fromJson(JSONObject object) {
        try {
            return new Gson().fromJson(object.getJSONObject("data").toString(), SendValueListBeans.class);
        } catch (JSONException e) {
            return null;
        }
    }
}
