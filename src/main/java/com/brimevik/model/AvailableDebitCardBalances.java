/*
 * Holds the virtual and physical card balances as text, filled by Gson from a response's "data"
 * object. With no setters, only Gson's reflection gives these fields values.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class AvailableDebitCardBalances {
    private String virtualCardBalance,physicalCardBalance;

    public AvailableDebitCardBalances() {

    }

    public String VirtualCardBalance() {
        return virtualCardBalance;
    }

    public String PhysicalCardBalance() {
        return physicalCardBalance;
    }

    /**
     * Returns null if "data" is missing or not an object.
     */
    public static AvailableDebitCardBalances fromJson(JSONObject object) {
        try {
            Gson gson = new Gson();
            return gson.fromJson(object.getJSONObject("data").toString(), AvailableDebitCardBalances.class);
        } catch (JSONException e) {
            return null;
        }
    }
}
