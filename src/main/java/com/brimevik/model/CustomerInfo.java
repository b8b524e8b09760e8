/*
 * Customer profile strings (names, email and address parts), which Gson reads from a response's
 * "data" object.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerInfo {

    private String firstName;
    private String lastName;
    private String nickName;
    private String emailAddress;
    /**
     * address and address1 are two separate keys; each is filled only from its own exact name.
     */
    private String address;
    private String address1;
    private String city;
    private String state;
    /**
     * Any key absent from "data" leaves its field null, so getters may return null.
     */
    private String zip;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getAddress() {
        return address;
    }

    public String getAddress1() {
        return address1;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getZip() {
        return zip;
    }

    public static CustomerInfo fromJson(JSONObject jsonObject) {
        try {
            return new Gson().fromJson(jsonObject.getJSONObject("data").toString(), CustomerInfo.class);
        } catch (JSONException e) {
            // Null rather than an empty profile when "data" is missing or not an object.
            return null;
        }
    }
}
