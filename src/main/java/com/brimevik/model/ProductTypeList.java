/*
 * Product type choices, each an id and a name from IdNameItem, read from the "productTypes" array
 * inside the "data" object.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductTypeList extends IdNameItem {

    public static ArrayList<ProductTypeList> listFromJson(JSONObject jsonObject) {
        try {
            // Either key missing, or holding the wrong JSON type, gives an empty list instead of
            // null.
            return new Gson().fromJson(jsonObject.getJSONObject("data").getJSONArray("productTypes").toString(),
                    new TypeToken<ArrayList<ProductTypeList>>() {
                    }.getType());
        } catch (JSONException e) {
            return new ArrayList<>();
        }
    }
}
