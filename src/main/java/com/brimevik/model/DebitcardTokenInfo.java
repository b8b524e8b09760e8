/*
 * Carries a card's type, two tokens, account and routing numbers and a supplier id, all as
 * strings. fromJson fills them from the object under the response's "data" key. The fields are
 * package-private, so other classes in this package can read or set them without the accessors.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class DebitcardTokenInfo {
	String cardType;
	String userToken;
	String destToken;
	String accountNumber;
	String routingNumber;
	String debitcardSupplierId;

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public String getUserToken() {
		return userToken;
	}

	public void setUserToken(String userToken) {
		this.userToken = userToken;
	}

	public String getDestToken() {
		return destToken;
	}

	public void setDestToken(String destToken) {
		this.destToken = destToken;
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public String getRoutingNumber() {
		return routingNumber;
	}

	public void setRoutingNumber(String routingNumber) {
		this.routingNumber = routingNumber;
	}

	public String getDebitcardSupplierId() {
		return debitcardSupplierId;
	}

	public void setDebitcardSupplierId(String debitcardSupplierId) {
		this.debitcardSupplierId = debitcardSupplierId;
	}

	/**
	 * Gson matches JSON keys to field names exactly, so a key spelled "debitCardSupplierId" leaves
	 * debitcardSupplierId null. A missing or non-object "data" yields null instead of an
	 * exception.
	 */
	public static DebitcardTokenInfo fromJson(JSONObject jsonObject) {
		Gson gson = new Gson();
		DebitcardTokenInfo cardInfo;
		try {
			cardInfo = gson.fromJson(jsonObject.getJSONObject("data")
					.toString(), DebitcardTokenInfo.class);
		} catch (JSONException e) {
			cardInfo = null;
		}
		return cardInfo;

	}

}
