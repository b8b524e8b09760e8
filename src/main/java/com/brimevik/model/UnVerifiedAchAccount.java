/*
 * Pairs an ACH account number with a display name and builds a list of such pairs from the "data"
 * array of a JSON response. Gson binds each element by the field names "achAccountNumber" and
 * "displayName".
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UnVerifiedAchAccount {
    private String achAccountNumber;
    private String displayName;


    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getAchAccountNumber() {
        return achAccountNumber;
    }

    public void setAchAccountNumber(String achAccountNumber) {
        this.achAccountNumber = achAccountNumber;
    }

    /**
     * When "data" is missing or is not an array, the JSONException is caught and an empty list
     * comes back instead.
     */
    public static ArrayList<UnVerifiedAchAccount> listFromJson(JSONObject json) {

        try {
            JSONArray achAccountsJson = json.getJSONArray("data");

            List<UnVerifiedAchAccount> objectList = new Gson().fromJson(achAccountsJson.toString(), new TypeToken<List<UnVerifiedAchAccount>>() {
            }.getType());

            return (ArrayList<UnVerifiedAchAccount>) objectList;
        } catch (JSONException e) {

            return new ArrayList<>();
        }
    }
}
