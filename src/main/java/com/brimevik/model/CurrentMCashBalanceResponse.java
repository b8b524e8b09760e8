/*
 * Balance snapshot read from a response's "data" object: current and available balances, pending
 * count, status, alternate SMS number and carrier.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class CurrentMCashBalanceResponse {

    private String currentBalance;
    private String availableBalance;
    /**
     * A count kept as a string; parse it before comparing numerically.
     */
    private String pendingTransactionCount;
    private String status;
    private String alternateSmsNumber;
    /**
     * Gson maps by exact field name, so the key must be carrierID with that casing.
     */
    private String carrierID;

    public String getCurrentBalance() {
        return currentBalance;
    }

    public String getAvailableBalance() {
        return availableBalance;
    }

    public String getPendingTransactionCount() {
        return pendingTransactionCount;
    }

    public String getStatus() {
        return status;
    }

    public String getAlternateSmsNumber() {
        return alternateSmsNumber;
    }

    public String getCarrierID() {
        return carrierID;
    }

    public static CurrentMCashBalanceResponse fromJson(JSONObject jsonObject) {
        try {
            return new Gson().fromJson(jsonObject.getJSONObject("data").toString(), CurrentMCashBalanceResponse.class);
        } catch (JSONException e) {
            // Null when "data" is missing or not an object.
            return null;
        }
    }
}
