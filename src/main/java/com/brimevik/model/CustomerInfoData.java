/*
 * Parses the "data" object of a response into this type; Gson fills the two fields declared here
 * and also any inherited CustomerInfo fields whose names match keys.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerInfoData extends CustomerInfo {

    private String dateOfBirth;
    private String ssn;

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getSsn() {
        return ssn;
    }

    public static CustomerInfoData fromJson(JSONObject jsonObject) {
        try {
            return new Gson().fromJson(jsonObject.getJSONObject("data").toString(), CustomerInfoData.class);
        } catch (JSONException e) {
            // Null when "data" is missing or is not a JSON object.
            return null;
        }
    }
}
