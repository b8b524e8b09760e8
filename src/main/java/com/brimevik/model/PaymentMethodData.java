/*
 * Payment method choices, each an id and a name inherited from IdNameItem, read straight from the
 * "data" array.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentMethodData extends IdNameItem {

    /**
     * Unlike the nested lists, "data" itself must be the array; otherwise the list is empty.
     */
    public static ArrayList<PaymentMethodData> listFromJson(JSONObject jsonObject) {
        try {
            return new Gson().fromJson(jsonObject.getJSONArray("data").toString(),
                    new TypeToken<ArrayList<PaymentMethodData>>() {
                    }.getType());
        } catch (JSONException e) {
            return new ArrayList<>();
        }
    }
}
