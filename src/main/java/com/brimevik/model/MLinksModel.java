/*
 * A name paired with a link string, listed in the "data" array of a response and parsed by
 * listFromJson.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MLinksModel {

    private String name;
    private String link;

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }

    /**
     * Missing or non-array "data" gives an empty list; entries keep the array's order.
     */
    public static ArrayList<MLinksModel> listFromJson(JSONObject jsonObject) {
        try {
            return new Gson().fromJson(jsonObject.getJSONArray("data").toString(),
                    new TypeToken<ArrayList<MLinksModel>>() {
                    }.getType());
        } catch (JSONException e) {
            return new ArrayList<>();
        }
    }
}
