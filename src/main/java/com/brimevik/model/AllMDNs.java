/*
 * Holds one mobile number entry, raw and formatted, with its activation id, status code and
 * description, and builds a list from a response's "data" array. Gson maps each array element to
 * an instance by field name, leaving fields null for absent keys.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AllMDNs {
    /**
     * Both numbers come straight from the response; nothing here derives formatedMobileNumber from
     * mobileNumber or checks either one.
     */
    private String mobileNumber,formatedMobileNumber;
    private String activationId;
    private String statusCode;
    private String description;


    public AllMDNs() {
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getFormatedMobileNumber() {
        return formatedMobileNumber;
    }

    public void setFormatedMobileNumber(String formatedMobileNumber) {
        this.formatedMobileNumber = formatedMobileNumber;
    }

    public String getActivationId() {
        return activationId;
    }

    public void setActivationId(String activationId) {
        this.activationId = activationId;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * A missing or non-array "data" returns a fresh empty list from the catch, so that case never
     * yields null; an empty array yields an empty list.
     */
    public static ArrayList<AllMDNs> listFromJson(JSONObject object) {
        ArrayList<AllMDNs> users = new ArrayList<>();
        try {
            Gson gson = new Gson();
            Type listType = new TypeToken<List<AllMDNs>>() {
            }.getType();
            users = gson.fromJson(object.getJSONArray("data").toString(), listType);
        } catch (JSONException e) {
            return  new ArrayList<>();
        }
        return users;
    }
}
