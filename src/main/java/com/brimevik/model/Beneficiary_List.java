/*
 * Name and value string pair, built either by the constructor or by Gson from a "data" array; only
 * the value can change later.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Beneficiary_List {

    private String name;
    private String value;

    public Beneficiary_List(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    /**
     * The only mutator: name stays fixed while value is overwritten in place.
     */
    public void setValue(String value) {
        this.value = value;
    }

    public static ArrayList<Beneficiary_List> listFromJson(JSONObject jsonObject) {
        try {
            // Gson sets the fields from the name and value keys without calling the two-argument
            // constructor.
            return new Gson().fromJson(jsonObject.getJSONArray("data").toString(),
                    new TypeToken<ArrayList<Beneficiary_List>>() {
                    }.getType());
        } catch (JSONException e) {
            return new ArrayList<>();
        }
    }
}
