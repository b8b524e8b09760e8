/*
 * Describes one feature as a name and link text. listFromJson turns the response's top-level
 * "data" array into a list of these.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FeatureList {

	private String featureName;
	private String linkText;
	public String getFeatureName() {
		return featureName;
	}
	public void setFeatureName(String featureName) {
		this.featureName = featureName;
	}
	public String getLinkText() {
		return linkText;
	}
	public void setLinkText(String linkText) {
		this.linkText = linkText;
	}
	/**
	 * Gson builds an ArrayList for the List type token, which the assignment needs. A missing or
	 * non-array "data" gives an empty list rather than null.
	 */
	public static ArrayList<FeatureList> listFromJson(JSONObject jsonObject) {
		Gson gson = new Gson();
		ArrayList<FeatureList> features;
		try {
			features = gson.fromJson(jsonObject.getJSONArray("data").toString(),
					new TypeToken<List<FeatureList>>(){}.getType());
		} catch (JSONException e) {
			features = new ArrayList<FeatureList>();
		}
		
		return features;
		
	}
}
