/*
 * Represents one linked account by its type. listFromJson turns the response's top-level "data"
 * array into a list of these and returns an empty list when "data" is absent or not an array.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LinkedAccounts {
	
	private String accountType;

	public String getAccountType() {
		return accountType;
	}

	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}
	
	/**
	 * An array element that lacks "accountType" still appears in the list, with a null type.
	 */
	public static ArrayList<LinkedAccounts> listFromJson(JSONObject jsonObject) {
		Gson gson = new Gson();
		ArrayList<LinkedAccounts> linkedAccounts;
		try {
			linkedAccounts = gson.fromJson(jsonObject.getJSONArray("data").toString(),
					new TypeToken<List<LinkedAccounts>>(){}.getType());
		} catch (JSONException e) {
			linkedAccounts = new ArrayList<LinkedAccounts>();
		}
		
		return linkedAccounts;
		
	}

}
