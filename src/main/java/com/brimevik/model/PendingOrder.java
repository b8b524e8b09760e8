/*
 * Describes one open order: its id, crypto and currency details, volume, prices, trade type,
 * status, date and description, all as strings. listFromJson builds a list of these from the
 * "data" array of a JSON response, and the other methods are plain accessors.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PendingOrder {

	/**
	 * Gson maps JSON keys to these field names exactly, case included, so a key such as "Id" fills
	 * this field; renaming it to lower case would leave it null.
	 */
	private String Id;
	private String DisplayPrice;
	private String Currency;
	/**
	 * CryptoID and CryptoCurrencyId are separate fields filled from separate keys, and nothing
	 * here keeps them in step.
	 */
	private String CryptoID;
	private String CurrentStatus;
	private String CryptoCurrencySymbol;
	private String Volume;
	private String Date;
	private String TradeType;
	private String PricePerCoin;
	private String Description;
	private String CryptoCurrencyId;
	/**
	 * Prices and volume stay strings as received; callers must parse them if they need numbers.
	 */
	private String AtPrice;

	public String getDescription() {
		return Description;
	}

	public void setDescription(String description) {
		Description = description;
	}

	public String getCurrentStatus() {
		return CurrentStatus;
	}

	public void setCurrentStatus(String currentStatus) {
		CurrentStatus = currentStatus;
	}

	public String getCryptoCurrencySymbol() {
		return CryptoCurrencySymbol;
	}

	public void setCryptoCurrencySymbol(String cryptoCurrencySymbol) {
		CryptoCurrencySymbol = cryptoCurrencySymbol;
	}

	public String getCryptoID() {
		return CryptoID;
	}

	public void setCryptoID(String cryptoID) {
		CryptoID = cryptoID;
	}

	public String getTradeType() {
		return TradeType;
	}

	public void setTradeType(String tradeType) {
		TradeType = tradeType;
	}

	public String getDate() {
		return Date;
	}

	public void setDate(String date) {
		Date = date;
	}

	public String getVolume() {
		return Volume;
	}

	public void setVolume(String volume) {
		Volume = volume;
	}

	public String getAtPrice() {
		return AtPrice;
	}

	public void setAtPrice(String atPrice) {
		AtPrice = atPrice;
	}

	public String getCurrency() {
		return Currency;
	}

	public void setCurrency(String currency) {
		Currency = currency;
	}

	public String getCryptoCurrencyId() {
		return CryptoCurrencyId;
	}

	public void setCryptoCurrencyId(String cryptoCurrencyId) {
		CryptoCurrencyId = cryptoCurrencyId;
	}

	public String getDisplayPrice() {
		return DisplayPrice;
	}

	public void setDisplayPrice(String displayPrice) {
		DisplayPrice = displayPrice;
	}

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		Id = id;
	}

	public String getPricePerCoin() {
		return PricePerCoin;
	}

	public void setPricePerCoin(String pricePerCoin) {
		PricePerCoin = pricePerCoin;
	}

	/**
	 * Returns the orders in the order of the "data" array. An empty array, or a "data" key that is
	 * missing or is not an array, gives an empty list.
	 */
	public static ArrayList<PendingOrder> listFromJson(JSONObject jsonObject) {
		try {

			Gson gson = new Gson();

			ArrayList<PendingOrder> pendingOrders = gson.fromJson(
					jsonObject.getJSONArray("data").toString(),
					new TypeToken<List<PendingOrder>>() {
					}.getType());

			return pendingOrders;

		} catch (JSONException e) {
			return new ArrayList<PendingOrder>();
		}

	}

}
