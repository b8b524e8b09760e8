/*
 * Summarises a portfolio: total value and profit or loss as strings, a numeric percentage change,
 * a count, an arrow direction, a currency symbol and a metal flag. All of these are read from the
 * "data" object of a JSON response.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class PortfolioTotalValue {

	/**
	 * When their keys are missing from the JSON, the primitive fields default to 0, 0 and false,
	 * so a zero here cannot be told apart from an absent value.
	 */
	private double percentageChange;
	String customerCurrencySymbol;

	private boolean isMetalAvailable;

	public String getCustomerCurrencySymbol() {
		return customerCurrencySymbol;
	}

	public void setCustomerCurrencySymbol(String customerCurrencySymbol) {
		this.customerCurrencySymbol = customerCurrencySymbol;
	}

	/**
	 * Declared between methods, but still an ordinary field that Gson fills from the key
	 * "totalValue".
	 */
	private String totalValue;

	private int count;

	private String arrowDirection;

	private String profilLossAmount;

	public double getPercentageChange() {
		return percentageChange;
	}

	public void setPercentageChange(double percentageChange) {
		this.percentageChange = percentageChange;
	}

	public String getTotalValue() {
		return totalValue;
	}

	public void setTotalValue(String totalValue) {
		this.totalValue = totalValue;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getArrowDirection() {
		return arrowDirection;
	}

	public void setArrowDirection(String arrowDirection) {
		this.arrowDirection = arrowDirection;
	}

	public String getProfilLossAmount() {
		return profilLossAmount;
	}

	public void setProfilLossAmount(String profilLossAmount) {
		this.profilLossAmount = profilLossAmount;
	}

	public boolean isMetalAvailable() {
		return isMetalAvailable;
	}

	public void setMetalAvailable(boolean isMetalAvailable) {
		this.isMetalAvailable = isMetalAvailable;
	}

	public static PortfolioTotalValue fromJson(JSONObject jsonObject) {
		try {
			Gson gson = new Gson();

			PortfolioTotalValue portfolioTotalValue = gson.fromJson(
					jsonObject.getJSONObject("data").toString(),
					PortfolioTotalValue.class);
			return portfolioTotalValue;

		} catch (JSONException e) {
			// Null signals that "data" was missing or was not an object.
			return null;
		}
	}

}
