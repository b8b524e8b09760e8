/*
 * Holds one carrier's id and company name and builds a list of them from a response's "data"
 * array, with Gson matching the JSON keys carrierId and company to the fields.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CarriersList {
    private String carrierId,company;

    public CarriersList() {

    }

    public String getCarrierId() {
        return carrierId;
    }

    public void setCarrierId(String carrierId) {
        this.carrierId = carrierId;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    /**
     * Gives a new empty list when "data" is missing or not an array, and an empty list for an
     * empty array; a null object throws NullPointerException.
     */
    public static ArrayList<CarriersList> listFromJson(JSONObject object) {
        ArrayList<CarriersList> users = new ArrayList<>();
        try {
            Gson gson = new Gson();
            Type listType = new TypeToken<List<CarriersList>>() {
            }.getType();
            users = gson.fromJson(object.getJSONArray("data").toString(), listType);
        } catch (JSONException e) {
            return new ArrayList<>();
        }
        return users;
    }

}
