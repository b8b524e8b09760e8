/*
 * Holds a nick name with its id, a wallet number, and first and last names; listFromJson builds a
 * list of these from a JSON response.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NickNameList {

	private String nickName;
	private String mWalletNumber;
	private String nickNameId;
	private String firstName;
	private String lastName;

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getNickNameId() {
		return nickNameId;
	}

	public void setNickNameId(String nickNameId) {
		this.nickNameId = nickNameId;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getmWalletNumber() {
		return mWalletNumber;
	}

	public void setmWalletNumber(String mWalletNumber) {
		this.mWalletNumber = mWalletNumber;
	}

	/**
	 * Gson fills each entry from one element of the "data" array by matching keys to the five
	 * field names. Keys missing from an element leave those fields null, so an entry may carry a
	 * nick name but no first or last name.
	 */
	public static ArrayList<NickNameList> listFromJson(JSONObject jsonObject) {
		try {

			Gson gson = new Gson();

			ArrayList<NickNameList> NickNameLists = gson
					.fromJson(jsonObject.getJSONArray("data").toString(),
							new TypeToken<List<NickNameList>>() {
							}.getType());

			return NickNameLists;

		} catch (JSONException e) {
			return new ArrayList<NickNameList>();
		}

	}

}
