/*
 * Reads the order id returned in the "data" object of a response.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class ReplenishWithCCMWResponse {

    private String orderID;

    public String getOrderID() {
        return orderID;
    }

    /**
     * Null when "data" is missing. The key must be exactly "orderID", because Gson matches field
     * names with case.
     */
    public static ReplenishWithCCMWResponse from(JSONObject jsonObject) {
        try {
            return new Gson().fromJson(jsonObject.getJSONObject("data").toString(), ReplenishWithCCMWResponse.class);
        } catch (JSONException e) {
            return null;
        }
    }
}
