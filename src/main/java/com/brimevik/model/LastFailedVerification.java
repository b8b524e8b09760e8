/*
 * Wraps the single lastFailure string from the response's "data" object. fromJson returns null
 * when that object is missing, and leaves the field null when only the key is missing.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class LastFailedVerification {
private String lastFailure;

public String getLastFailure() {
	return lastFailure;
}

public void setLastFailure(String lastFailure) {
	this.lastFailure = lastFailure;
}

public static LastFailedVerification fromJson(JSONObject jsonObject) {
	Gson gson = new Gson();
	LastFailedVerification lastFailedVerification;
	try {
		lastFailedVerification = gson.fromJson(jsonObject.getJSONObject("data").toString(),
				LastFailedVerification.class);
	} catch (JSONException e) {
		lastFailedVerification = null;
	}
	
	return lastFailedVerification;
	
}

}
