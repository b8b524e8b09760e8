/*
 * Holds the transaction id read from a response's "data" object.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class CreatePaymentForTrigger {

    private String transactionId;

    public String getTransactionId() {
        return transactionId;
    }

    public static CreatePaymentForTrigger fromJson(JSONObject jsonObject) {
        try {
            return new Gson().fromJson(jsonObject.getJSONObject("data").toString(), CreatePaymentForTrigger.class);
        } catch (JSONException e) {
            // Null, not an empty object, when "data" is missing or not an object, so callers must
            // check.
            return null;
        }
    }
}
