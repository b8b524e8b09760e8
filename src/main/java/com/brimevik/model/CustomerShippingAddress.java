/*
 * One saved delivery address of a customer, from the "data" array of a response; listFromJson
 * turns that array into a list with one object per element, in array order. All fields are
 * strings, so a JSON number 12 arrives as "12".
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerShippingAddress {

    private String recordId;
    private String customerId;
    /**
     * Held as text: a JSON true becomes "true" and a JSON 1 becomes "1", so readers must compare
     * the exact text the server sends.
     */
    private String isDefault;
    private String nameOfAccount;
    private String firstName;
    private String lastName;
    private String nickName;
    private String address;
    private String address2;
    private String address3;
    private String city;
    private String state;
    private String zip;
    private String country;
    private String daytimePhone;
    private String emailAddress;

    public String getRecordId() {
        return recordId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public String getNameOfAccount() {
        return nameOfAccount;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAddress() {
        return address;
    }

    public String getAddress2() {
        return address2;
    }

    public String getAddress3() {
        return address3;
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

    public String getCountry() {
        return country;
    }

    public String getDaytimePhone() {
        return daytimePhone;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    /**
     * Returns an empty list, not null, when "data" is missing or not an array, which looks the
     * same as a customer with no addresses. A JSON null element becomes a null entry in the list.
     */
    public static ArrayList<CustomerShippingAddress> listFromJson(JSONObject jsonObject) {
        try {
            return new Gson().fromJson(jsonObject.getJSONArray("data").toString(),
                    new TypeToken<ArrayList<CustomerShippingAddress>>() {
                    }.getType());
        } catch (JSONException e) {
            return new ArrayList<>();
        }
    }
}
