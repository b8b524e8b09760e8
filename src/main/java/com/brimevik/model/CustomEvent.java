package com.brimevik.model;

import org.json.JSONObject;

/**
 * Sticky EventBus event that CommonServiceCallManager posts for each response. The token is the
 * request's tag plus " True" (jsonObject holds the response) or " False" (jsonObject is null and
 * errorMessage holds the reason).
 */
public class CustomEvent {

    private final String token;
    private final String errorMessage;
    private final JSONObject jsonObject;

    public CustomEvent(String token, String errorMessage, JSONObject jsonObject) {
        this.token = token;
        this.errorMessage = errorMessage;
        this.jsonObject = jsonObject;
    }

    public String getToken() {
        return token;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }
}
