/*
 * A provider's display name with its provider code, either built in code or parsed from the "data"
 * array by listFromJson.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ProviderListData_Beans {

    private String name;
    private String providerCode;

    /**
     * Gson does not call this constructor: with no no-argument constructor, a default Gson
     * allocates the object without running one and sets the fields from the JSON keys.
     */
    public ProviderListData_Beans(String name, String providerCode) {
        this.name = name;
        this.providerCode = providerCode;
    }

    public String getName() {
        return name;
    }

    public String getProviderCode() {
        return providerCode;
    }

    public static ArrayList<ProviderListData_Beans> listFromJson(JSONObject jsonObject) {
        try {
            return new Gson().fromJson(jsonObject.getJSONArray("data").toString(),
                    new TypeToken<ArrayList<ProviderListData_Beans>>() {
                    }.getType());
        } catch (JSONException e) {
            return new ArrayList<>();
        }
    }
}
