/*
 * Category id and name strings, parsed from a list nested one level deeper than in the other model
 * parsers.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CategoryList {

    private String categoryId;
    private String categoryName;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public static ArrayList<CategoryList> listFromJson(JSONObject jsonObject) {
        try {
            // Expects {"data": {"categories": [...]}}; a "data" that is an array, or a missing
            // "categories", throws JSONException and yields an empty list.
            return new Gson().fromJson(jsonObject.getJSONObject("data").getJSONArray("categories").toString(),
                    new TypeToken<ArrayList<CategoryList>>() {
                    }.getType());
        } catch (JSONException e) {
            return new ArrayList<>();
        }
    }
}
