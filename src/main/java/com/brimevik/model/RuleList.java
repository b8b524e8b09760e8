/*
 * A named rule with its message, read from a "rules" array; unlike the other parsers, it does not
 * look up "data" itself.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class RuleList {

    private String name;
    private String message;

    public String getName() {
        return name;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Takes the "data" object of the fee answer and reads its "rules" array.
     */
    public static ArrayList<RuleList> listFromJson(JSONObject jsonObject) {
        try {
            // A missing or non-array "rules" gives an empty list; each element's "name" and
            // "message" keys fill the two fields.
            return new Gson().fromJson(jsonObject.getJSONArray("rules").toString(),
                    new TypeToken<ArrayList<RuleList>>() {
                    }.getType());
        } catch (JSONException e) {
            return new ArrayList<>();
        }
    }
}
