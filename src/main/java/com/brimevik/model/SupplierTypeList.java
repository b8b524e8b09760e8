/*
 * Supplier types read from the data array, or an empty list without it. Each one carries a
 * selected flag that, unlike id and name, can be changed after loading.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SupplierTypeList {

    /**
     * An Integer, so a missing id comes back as null, not 0.
     */
    private Integer id;
    private String typeName;
    /**
     * Stays false unless the JSON element sends a selected key or setSelected changes it.
     */
    private boolean selected;

    public Integer getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public static ArrayList<SupplierTypeList> listFromJson(JSONObject jsonObject) {
        try {
            return new Gson().fromJson(jsonObject.getJSONArray("data").toString(),
                    new TypeToken<ArrayList<SupplierTypeList>>() {
                    }.getType());
        } catch (JSONException e) {
            return new ArrayList<>();
        }
    }
}
