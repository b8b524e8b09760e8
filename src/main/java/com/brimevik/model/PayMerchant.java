/*
 * Holds a barcode identifier with its creation and expiry timestamps as strings, read by fromJson
 * from the "data" object of a JSON response.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class PayMerchant {

	String barcodeIdentifier;
	String expiryTs;
	String createdTs;

	public String getBarcodeIdentifier() {
		return barcodeIdentifier;
	}

	public void setBarcodeIdentifier(String barcodeIdentifier) {
		this.barcodeIdentifier = barcodeIdentifier;
	}

	public String getExpiryTs() {
		return expiryTs;
	}

	public void setExpiryTs(String expiryTs) {
		this.expiryTs = expiryTs;
	}

	public String getCreatedTs() {
		return createdTs;
	}

	public void setCreatedTs(String createdTs) {
		this.createdTs = createdTs;
	}

	/**
	 * Gson fills the three package-private fields by key name; when "data" is missing or is not an
	 * object, the method returns null.
	 */
	public static PayMerchant fromJson(JSONObject jsonObject) {
		try {
			Gson gson = new Gson();

			PayMerchant payMoney = gson.fromJson(
					jsonObject.getJSONObject("data").toString(),
					PayMerchant.class);
			return payMoney;

		} catch (JSONException e) {
			return null;
		}
	}

}
