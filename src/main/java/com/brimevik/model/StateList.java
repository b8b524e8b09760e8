/*
 * State code and name pairs, built in bulk by listFromJson from the array under the response's
 * data key.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class StateList {

    private String stateCode;
    private String stateName;

    public String getStateCode() {
        return stateCode;
    }

    public String getStateName() {
        return stateName;
    }

    public static ArrayList<StateList> listFromJson(JSONObject jsonObject) {
        try {
            return new Gson().fromJson(jsonObject.getJSONArray("data").toString(),
                    new TypeToken<ArrayList<StateList>>() {
                    }.getType());
        } catch (JSONException e) {
            // A missing or non-array data key gives an empty list, not null, so callers can
            // iterate without a check.
            return new ArrayList<>();
        }
    }
}
