/*
 * Reads the success flag and error message from the top level of a response, not from "data".
 */
package com.brimevik.model;

import com.google.gson.Gson;

import org.json.JSONObject;

public class CommonAPIResponse {
    private boolean success;
    private String errorMessage;

    public CommonAPIResponse() {

    }

    public boolean isSuccess() {
        return success;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * No catch here: absent keys leave success false and errorMessage null, while a wrongly typed
     * value throws from Gson.
     */
    public static CommonAPIResponse fromJson(JSONObject object) {
            Gson gson = new Gson();
            return gson.fromJson(object.toString(), CommonAPIResponse.class);
    }
}
