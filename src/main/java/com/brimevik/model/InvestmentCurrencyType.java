/*
 * Describes one tradable currency with its id, name, symbol, icon path, current total value and
 * pricing figures. listFromJson builds the list of these from the response's top-level "data"
 * array. The pricing fields are strings, while currentTotalValue is a double and currencyId an
 * int, so only those two arrive as numbers.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InvestmentCurrencyType {
	
	/**
	 * A primitive int, so an entry without "currencyId" reads as 0. A non-integer value makes Gson
	 * throw JsonSyntaxException, which listFromJson does not catch.
	 */
	private int currencyId;
	private String currencyName;
	private String currencySymbol;
	private double currentTotalValue;
	private String imageIconPath;
	/**
	 * Kept as text, so arithmetic with price, percentMarkup, transactionFee or bidPrice needs an
	 * explicit parse by the caller.
	 */
	private String price;
	private String percentMarkup;
	private String transactionFee;
	private String bidPrice;
	private String currencyBidValue;
	
	
	
	public String getCurrencyBidValue() {
		return currencyBidValue;
	}

	public void setCurrencyBidValue(String currencyBidValue) {
		this.currencyBidValue = currencyBidValue;
	}

	public String getBidPrice() {
		return bidPrice;
	}

	public void setBidPrice(String bidPrice) {
		this.bidPrice = bidPrice;
	}

	public String getTransactionFee() {
		return transactionFee;
	}

	public void setTransactionFee(String transactionFee) {
		this.transactionFee = transactionFee;
	}

	public String getPercentMarkup() {
		return percentMarkup;
	}

	public void setPercentMarkup(String percentMarkup) {
		this.percentMarkup = percentMarkup;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public int getCurrencyId() {
		return currencyId;
	}

	public void setCurrencyId(int currencyId) {
		this.currencyId = currencyId;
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

	public double getCurrentTotalValue() {
		return currentTotalValue;
	}

	public void setCurrentTotalValue(double currentTotalValue) {
		this.currentTotalValue = currentTotalValue;
	}

	public String getImageIconPath() {
		return imageIconPath;
	}

	public void setImageIconPath(String imageIconPath) {
		this.imageIconPath = imageIconPath;
	}

	/**
	 * Falls back to an empty list when "data" is missing or not an array. Gson's List type token
	 * produces the ArrayList the assignment expects.
	 */
	public static ArrayList<InvestmentCurrencyType> listFromJson(JSONObject jsonObject) {
		Gson gson = new Gson();
		ArrayList<InvestmentCurrencyType> currencyTypeList;
		try {
			currencyTypeList = gson.fromJson(jsonObject.getJSONArray("data").toString(),
					new TypeToken<List<InvestmentCurrencyType>>(){}.getType());
		} catch (JSONException e) {
			currencyTypeList = new ArrayList<InvestmentCurrencyType>();
		}
		
		return currencyTypeList;
		
	}

}
