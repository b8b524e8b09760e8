/*
 * Parses the "data" object of a JSON response with Gson into one flag, showAlternateSMS, which
 * stays false when the key is absent; fromJson returns null if "data" is missing or not an object.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class ValidateUserKey {

    private boolean showAlternateSMS = false;

    public boolean isShowAlternateSMS() {
        return showAlternateSMS;
    }

    public void setShowAlternateSMS(boolean showAlternateSMS) {
        this.showAlternateSMS = showAlternateSMS;
    }

    public static ValidateUserKey fromJson(JSONObject jsonObject) {
        ValidateUserKey item = null;
        try {
            JSONObject data = jsonObject.getJSONObject("data");
            Gson gson = new Gson();
            item = gson.fromJson(data.toString(), ValidateUserKey.class);
        } catch (JSONException e) {
        }
        return item;
    }
}
