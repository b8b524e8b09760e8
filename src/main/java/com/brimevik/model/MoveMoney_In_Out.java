/*
 * Carries money-in and money-out amounts, their float counterparts, a month name and a currency
 * symbol; fromJson builds it from a JSON response.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class MoveMoney_In_Out {
	/**
	 * All amounts stay strings exactly as received, so any arithmetic or formatting needs the
	 * caller to parse them first.
	 */
	private String moneyInAmount;
	private String moneyOutAmount;
	private String floatMoneyInAmount;
	private String floatMoneyOutAmount;
	private String monthName;
	private String currencySymbol;

	public String getMoneyInAmount() {
		return moneyInAmount;
	}

	public void setMoneyInAmount(String moneyInAmount) {
		this.moneyInAmount = moneyInAmount;
	}

	public String getFloatMoneyInAmount() {
		return floatMoneyInAmount;
	}

	public void setFloatMoneyInAmount(String floatMoneyInAmount) {
		this.floatMoneyInAmount = floatMoneyInAmount;
	}

	public String getMonthName() {
		return monthName;
	}

	public void setMonthName(String monthName) {
		this.monthName = monthName;
	}

	public String getMoneyOutAmount() {
		return moneyOutAmount;
	}

	public void setMoneyOutAmount(String moneyOutAmount) {
		this.moneyOutAmount = moneyOutAmount;
	}

	public String getCurrencySymbol() {
		return currencySymbol;
	}

	public void setCurrencySymbol(String currencySymbol) {
		this.currencySymbol = currencySymbol;
	}

	public String getFloatMoneyOutAmount() {
		return floatMoneyOutAmount;
	}

	public void setFloatMoneyOutAmount(String floatMoneyOutAmount) {
		this.floatMoneyOutAmount = floatMoneyOutAmount;
	}

	/**
	 * Takes the "data" object, turns it back into text and lets Gson fill each field whose name
	 * matches a key. Keys absent from "data" leave their fields null.
	 */
	public static MoveMoney_In_Out fromJson(JSONObject jsonObject) {
		try {
			Gson gson = new Gson();

			MoveMoney_In_Out moveMoney_In_Out = gson.fromJson(
					jsonObject.getJSONObject("data").toString(),
					MoveMoney_In_Out.class);
			return moveMoney_In_Out;

		} catch (JSONException e) {
			// When "data" is missing or is not an object, JSONException is thrown and the caller
			// gets null rather than an empty instance, so results must be null-checked.
			return null;
		}
	}

}
