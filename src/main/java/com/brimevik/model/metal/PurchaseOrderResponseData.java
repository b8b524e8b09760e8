/*
 * Holds no fields, so parsing only checks that the response has a data object.
 */
package com.brimevik.model.metal;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseOrderResponseData {

    public static PurchaseOrderResponseData fromJson(JSONObject jsonObject) {
        try {
            return new Gson().fromJson(jsonObject.getJSONObject("data").toString(), PurchaseOrderResponseData.class);
        } catch (JSONException e) {
            // Returns null when data is absent or not an object.
            return null;
        }
    }
}
