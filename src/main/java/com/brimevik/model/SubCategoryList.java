/*
 * Sub-category id and name pairs; listFromJson turns the data array into a list, which is empty if
 * data is missing.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SubCategoryList {

    private String subCategoryId;
    private String subCategoryName;

    public String getSubCategoryId() {
        return subCategoryId;
    }

    public String getSubCategoryName() {
        return subCategoryName;
    }

    public static ArrayList<SubCategoryList> listFromJson(JSONObject jsonObject) {
        try {
            // Elements are mapped by field name; an element lacking subCategoryId or
            // subCategoryName leaves that getter returning null.
            return new Gson().fromJson(jsonObject.getJSONArray("data").toString(),
                    new TypeToken<ArrayList<SubCategoryList>>() {
                    }.getType());
        } catch (JSONException e) {
            return new ArrayList<>();
        }
    }
}
