/*
 * Holds a card's balances as server text, a status flag and an order-card value, built by fromJson
 * from the object under the response's "data" key.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class DebitCardBalance {
	private String cardType;
	private String currentBalance;
	private String availableBalance;
	private String showOrderCard;
	/**
	 * Left false when the payload lacks a "status" key, since Gson only sets fields whose keys it
	 * finds.
	 */
	private boolean status;
	
	public String getCardType() {
		return cardType;
	}
	public void setCardType(String cardType) {
		this.cardType = cardType;
	}
	public String getCurrentBalance() {
		return currentBalance;
	}
	public void setCurrentBalance(String currentBalance) {
		this.currentBalance = currentBalance;
	}
	public String getAvailableBalance() {
		return availableBalance;
	}
	public void setAvailableBalance(String availableBalance) {
		this.availableBalance = availableBalance;
	}
	
	public boolean isStatus() {
		return status;
	}
	public void setStatus(boolean status) {
		this.status = status;
	}
	
	public String getShowOrderCard() {
		return showOrderCard;
	}
	public void setShowOrderCard(String showOrderCard) {
		this.showOrderCard = showOrderCard;
	}
	/**
	 * Returns null when "data" is missing or is not an object. A type mismatch inside it raises
	 * Gson's unchecked JsonSyntaxException, which this catch lets through.
	 */
	public static DebitCardBalance fromJson(JSONObject jsonObject) {
		Gson gson = new Gson();
		DebitCardBalance cardBalance;
		try {
			cardBalance = gson.fromJson(jsonObject.getJSONObject("data").toString(),
					DebitCardBalance.class);
		} catch (JSONException e) {
			cardBalance = null;
		}
		return cardBalance;
		
	}
	
	

}
