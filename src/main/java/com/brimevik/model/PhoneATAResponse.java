/*
 * Holds a ringing flag kept as a string, a strategy id and a list of Routing entries, filled from
 * the "data" object of a JSON response.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneATAResponse {

	/**
	 * Kept as a String rather than a boolean, so callers compare its text instead of testing it
	 * directly.
	 */
	private String isRinging;
	private String strategyId;
	private ArrayList<Routing> routing;


	public String getIsRinging() {
		return isRinging;
	}

	public void setIsRinging(String isRinging) {
		this.isRinging = isRinging;
	}

	public String getStrategyId() {
		return strategyId;
	}

	public void setStrategyId(String strategyId) {
		this.strategyId = strategyId;
	}

	public ArrayList<Routing> getRouting() {
		return routing;
	}

	public void setRouting(ArrayList<Routing> routing) {
		this.routing = routing;
	}

	/**
	 * Returns null when "data" is missing or is not an object; otherwise Gson builds routing from
	 * a nested array, or leaves it null if absent.
	 */
	public static PhoneATAResponse fromJson(JSONObject jsonObject) {
		try {
			Gson gson = new Gson();

			PhoneATAResponse phoneATAResponse = gson.fromJson(
					jsonObject.getJSONObject("data").toString(),
					PhoneATAResponse.class);
			return phoneATAResponse;

		} catch (JSONException e) {
			return null;
		}
	}

}
