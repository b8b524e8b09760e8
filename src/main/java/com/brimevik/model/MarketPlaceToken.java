/*
 * Wraps one access token read from the "data" object of a response.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class MarketPlaceToken {

    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    /**
     * Null when "data" is missing; a "data" without "accessToken" gives an object whose token is
     * null.
     */
    public static MarketPlaceToken fromJson(JSONObject jsonObject) {
        try {
            return new Gson().fromJson(jsonObject.getJSONObject("data").toString(), MarketPlaceToken.class);
        } catch (JSONException e) {
            return null;
        }
    }
}
