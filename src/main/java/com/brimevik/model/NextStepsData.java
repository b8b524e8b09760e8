/*
 * Wraps an allCompleted flag and a list of step items, filled from the "data" object of a JSON
 * response; Gson also builds each nested NextStepsList.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class NextStepsData {
	/**
	 * Stays false when the JSON has no "allCompleted" key, and profileStatusItems stays null when
	 * its own key is missing.
	 */
	private boolean allCompleted = false;
	private ArrayList<NextStepsList> profileStatusItems;

	public boolean isAllCompleted() {
		return allCompleted;
	}

	public void setAllCompleted(boolean allCompleted) {
		this.allCompleted = allCompleted;
	}

	public ArrayList<NextStepsList> getProfileStatusItems() {
		return profileStatusItems;
	}

	public void setProfileStatusItems(
			ArrayList<NextStepsList> profileStatusItems) {
		this.profileStatusItems = profileStatusItems;
	}

	public static NextStepsData fromJson(JSONObject jsonObject) {
		try {
			Gson gson = new Gson();

			NextStepsData nextStepsData = gson.fromJson(
					jsonObject.getJSONObject("data").toString(),
					NextStepsData.class);
			return nextStepsData;

		} catch (JSONException e) {
			// Null here means "data" was absent or was not an object.
			return null;
		}
	}

}
