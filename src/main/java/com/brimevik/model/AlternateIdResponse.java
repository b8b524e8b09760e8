/*
 * Carries the answer to an alternate id check: a message, an availability flag kept as text and a
 * list of suggested ids, parsed from a response's "data" object by Gson.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AlternateIdResponse {
    private String alternateIdMessage;
    private String isAlternateIdAvailable;
    /**
     * Gson fills this from a JSON array of strings; it stays null, not empty, when the key is
     * absent.
     */
    private ArrayList<String> alternateIdSuggestions;

    public AlternateIdResponse() {

    }

    public String getAlternateIdMessage() {
        return alternateIdMessage;
    }

    public void setAlternateIdMessage(String alternateIdMessage) {
        this.alternateIdMessage = alternateIdMessage;
    }

    public String getIsAlternateIdAvailable() {
        return isAlternateIdAvailable;
    }

    public void setIsAlternateIdAvailable(String isAlternateIdAvailable) {
        this.isAlternateIdAvailable = isAlternateIdAvailable;
    }

    public ArrayList<String> getAlternateIdSuggestions() {
        return alternateIdSuggestions;
    }

    public void setAlternateIdSuggestions(ArrayList<String> alternateIdSuggestions) {
        this.alternateIdSuggestions = alternateIdSuggestions;
    }

    /**
     * Returns null if "data" is missing or is not a JSON object.
     */
    public static AlternateIdResponse fromJson(JSONObject object) {
        try {
            Gson gson = new Gson();
            return gson.fromJson(object.getJSONObject("data").toString(), AlternateIdResponse.class);
        } catch (JSONException e) {
            return null;
        }
    }

}
