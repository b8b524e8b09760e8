/*
 * Pairs a nick name with a wallet number and builds a list of such pairs from a JSON response.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MWalletNickNameList {

	private String nickName;
	private String mWalletNumber;

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getmWalletNumber() {
		return mWalletNumber;
	}

	public void setmWalletNumber(String mWalletNumber) {
		this.mWalletNumber = mWalletNumber;
	}

	/**
	 * Reads the "data" array and hands its text to Gson, which fills nickName and mWalletNumber by
	 * matching JSON keys to field names. If "data" is missing or is not an array, JSONException is
	 * raised and an empty list is returned instead.
	 */
	public static ArrayList<MWalletNickNameList> listFromJson(
			JSONObject jsonObject) {
		try {

			Gson gson = new Gson();

			ArrayList<MWalletNickNameList> NickNameLists = gson.fromJson(
					jsonObject.getJSONArray("data").toString(),
					new TypeToken<List<MWalletNickNameList>>() {
					}.getType());

			return NickNameLists;

		} catch (JSONException e) {
			return new ArrayList<MWalletNickNameList>();
		}

	}

}
