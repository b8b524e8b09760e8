/*
 * Describes one holding in a portfolio: currency identity, status, value, percentage, quantity,
 * balance and icon details, all as strings. listFromJson turns the "data" array of a JSON response
 * into a list of these, with Gson matching each JSON key to the field of the same name.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPortfolio {
	/**
	 * Field names must stay equal to the JSON keys, because Gson maps by field name and a renamed
	 * field silently stays null.
	 */
	private String currencyId;
	private String currentStatus;
	private String currencyName;
	private String currencySymbol;
	private String currencyValue;
	private String currencyPercentage;
	private String eachCurrencyTotalValue;
	private String totalBalance;
	private String currentQuantity;
	/**
	 * imageIconPath and imageIconName are kept as separate strings; nothing here joins them into
	 * one location.
	 */
	private String imageIconPath;
	private String imageIconName;

	public String getCurrencyId() {
		return currencyId;
	}

	public void setCurrencyId(String currencyId) {
		this.currencyId = currencyId;
	}

	public String getCurrentStatus() {
		return currentStatus;
	}

	public void setCurrentStatus(String currentStatus) {
		this.currentStatus = currentStatus;
	}

	public String getCurrencyName() {
		return currencyName;
	}

	public void setCurrencyName(String currencyName) {
		this.currencyName = currencyName;
	}

	public String getCurrencySymbol() {
		return currencySymbol;
	}

	public void setCurrencySymbol(String currencySymbol) {
		this.currencySymbol = currencySymbol;
	}

	public String getCurrencyValue() {
		return currencyValue;
	}

	public void setCurrencyValue(String currencyValue) {
		this.currencyValue = currencyValue;
	}

	public String getCurrencyPercentage() {
		return currencyPercentage;
	}

	public void setCurrencyPercentage(String currencyPercentage) {
		this.currencyPercentage = currencyPercentage;
	}

	public String getEachCurrencyTotalValue() {
		return eachCurrencyTotalValue;
	}

	public void setEachCurrencyTotalValue(String eachCurrencyTotalValue) {
		this.eachCurrencyTotalValue = eachCurrencyTotalValue;
	}

	public String getTotalBalance() {
		return totalBalance;
	}

	public void setTotalBalance(String totalBalance) {
		this.totalBalance = totalBalance;
	}

	public String getCurrentQuantity() {
		return currentQuantity;
	}

	public void setCurrentQuantity(String currentQuantity) {
		this.currentQuantity = currentQuantity;
	}

	public String getImageIconPath() {
		return imageIconPath;
	}

	public void setImageIconPath(String imageIconPath) {
		this.imageIconPath = imageIconPath;
	}

	public String getImageIconName() {
		return imageIconName;
	}

	public void setImageIconName(String imageIconName) {
		this.imageIconName = imageIconName;
	}

	/**
	 * Each element of "data" becomes one MyPortfolio, in array order; for example, two objects
	 * give a list of size two. JSON keys with no matching field are ignored.
	 */
	public static ArrayList<MyPortfolio> listFromJson(JSONObject jsonObject) {
		try {
			Gson gson = new Gson();

			ArrayList<MyPortfolio> myporfolios = gson.fromJson(
					jsonObject.getJSONArray("data").toString(),
					new TypeToken<List<MyPortfolio>>() {
					}.getType());

			return myporfolios;

		} catch (JSONException e) {
			return new ArrayList<MyPortfolio>();
		}

	}

}
