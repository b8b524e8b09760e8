/*
 * Biller id and name strings, parsed as a list from a response's "data" array by matching JSON
 * keys to field names.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class BillerList {

    private String billerId;
    private String billerName;

    public String getBillerId() {
        return billerId;
    }

    public String getBillerName() {
        return billerName;
    }

    public static ArrayList<BillerList> listFromJson(JSONObject jsonObject) {
        try {
            return new Gson().fromJson(jsonObject.getJSONArray("data").toString(),
                    new TypeToken<ArrayList<BillerList>>() {
                    }.getType());
        } catch (JSONException e) {
            // An absent or non-array "data" key ends here with an empty list rather than an
            // exception.
            return new ArrayList<>();
        }
    }
}
