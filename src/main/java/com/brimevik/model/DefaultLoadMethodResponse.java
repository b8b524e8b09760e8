/*
 * Models the default load method sent by the server, parsed by fromJson from the "data" object,
 * and formats the card for display through getCardNumber.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class DefaultLoadMethodResponse {
	
	private String cardId;
	private String loadMethod;
	private String cardNumber;
	private String cardType;
	private String nickName;
	private String loadText;
	private String ccLoadAmtWithoutVerification;
	private String ccLoadAmtWithVerification;
	
	public String getLoadText() {
		return loadText;
	}
	/**
	 * Joins nickname, number and type, so "Main", "1234" and "Visa" give "Main 1234 (Visa)". A
	 * null nickName or cardType shows as the text "null". Only a null cardNumber yields the empty
	 * string.
	 */
	public String getCardNumber() {
		if (cardNumber != null)
			return nickName + " " + cardNumber + " (" + cardType + ")";
		else
			return "";
	}
	
	public String getCcLoadAmtWithVerification() {
		return ccLoadAmtWithVerification;
	}
	public void setCcLoadAmtWithVerification(String ccLoadAmtWithVerification) {
		this.ccLoadAmtWithVerification = ccLoadAmtWithVerification;
	}
	public String getCcLoadAmtWithoutVerification() {
		return ccLoadAmtWithoutVerification;
	}
	public void setCcLoadAmtWithoutVerification(String ccLoadAmtWithoutVerification) {
		this.ccLoadAmtWithoutVerification = ccLoadAmtWithoutVerification;
	}
	public void setLoadText(String loadText) {
		this.loadText = loadText;
	}
	public String getLoadMethod() {
		return loadMethod;
	}
	public void setLoadMethod(String loadMethod) {
		this.loadMethod = loadMethod;
	}
	
	/**
	 * Returns null when "data" is absent or not an object, so callers must check the result before
	 * use.
	 */
	public static DefaultLoadMethodResponse fromJson(JSONObject jsonObject) {
		Gson gson = new Gson();
		DefaultLoadMethodResponse defaultMethodresponse;
		try {
			defaultMethodresponse = gson.fromJson(jsonObject.getJSONObject("data")
					.toString(), DefaultLoadMethodResponse.class);
		} catch (JSONException e) {
			defaultMethodresponse = null;
		}
		return defaultMethodresponse;

	}


}
