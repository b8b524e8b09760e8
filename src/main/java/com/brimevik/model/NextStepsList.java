/*
 * Holds one step item with an id, a content key, a completion flag and two referral strings,
 * deserialised in bulk from a JSON "data" array.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NextStepsList {
	private String id;
	private String contentKey;
	/**
	 * Gson reads this field from the JSON key "isComplete". Both isComplete/setComplete and
	 * getIsComplete/setIsComplete read and write this same field.
	 */
	private boolean isComplete;

	/**
	 * These fields are package-private, yet Gson still fills them from matching keys, since it
	 * reads fields regardless of access.
	 */
	String referralMinimumFriends;
	String referralBonusAmount;

	public boolean isComplete() {
		return isComplete;
	}

	public void setComplete(boolean isComplete) {
		this.isComplete = isComplete;
	}

	public String getReferralMinimumFriends() {
		return referralMinimumFriends;
	}

	public void setReferralMinimumFriends(String referralMinimumFriends) {
		this.referralMinimumFriends = referralMinimumFriends;
	}

	public String getReferralBonusAmount() {
		return referralBonusAmount;
	}

	public void setReferralBonusAmount(String referralBonusAmount) {
		this.referralBonusAmount = referralBonusAmount;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getContentKey() {
		return contentKey;
	}

	public void setContentKey(String contentKey) {
		this.contentKey = contentKey;
	}

	public boolean getIsComplete() {
		return isComplete;
	}

	public void setIsComplete(boolean isComplete) {
		this.isComplete = isComplete;
	}

	/**
	 * Returns the elements of the "data" array as a list in their original order, or an empty list
	 * when "data" is missing or is not an array.
	 */
	public static ArrayList<NextStepsList> listFromJson(JSONObject jsonObject) {
		try {

			Gson gson = new Gson();

			ArrayList<NextStepsList> nextStepsLists = gson.fromJson(jsonObject
					.getJSONArray("data").toString(),
					new TypeToken<List<NextStepsList>>() {
					}.getType());

			return nextStepsLists;

		} catch (JSONException e) {
			return new ArrayList<NextStepsList>();
		}
	}

}
