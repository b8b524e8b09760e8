/*
 * Bundles a currency list and an agent location list, read together from one response's "data"
 * object.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SigueCurrencyLocationInfo {
    private ArrayList<CurrencyList> currency;
    private ArrayList<AgentLocation> agentLocation;

    public ArrayList<CurrencyList> getCurrency() {
        return currency;
    }

    public void setCurrency(ArrayList<CurrencyList> currency) {
        this.currency = currency;
    }

    public ArrayList<AgentLocation> getAgentLocation() {
        return agentLocation;
    }

    public void setAgentLocation(ArrayList<AgentLocation> agentLocation) {
        this.agentLocation = agentLocation;
    }
    /**
     * Gson fills the two lists from the keys "currency" and "agentLocation"; either list is null
     * if its key is absent. The whole result is null when "data" is missing or not an object.
     */
    public static SigueCurrencyLocationInfo fromJson(JSONObject object) {
        try {
            return new Gson().fromJson(object.getJSONObject("data").toString(), SigueCurrencyLocationInfo.class);
        } catch (JSONException e) {
            return null;
        }
    }
}
