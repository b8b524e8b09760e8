/*
 * Holds one order activity row: date, currency, trade type, description, status and order details,
 * all passed to the constructor. Two derived getters split the description on "~" and return its
 * first and second pieces.
 */
package com.brimevik.model;

public class PendingOrderActivity {

	String date;

	String desc;

	String currency;

	String tradeType;

	String status;

	String Volume;

	String CryptoCurrencySymbol;

	String DisplayPrice;

	String Id;

	String CryptoID;

	/**
	 * The parameter order differs from the field order, with desc fourth after tradeType. Because
	 * all the parameters are Strings, swapped arguments still compile without error.
	 */
	public PendingOrderActivity(String date, String currency, String tradeType,
			String desc, String status, String volume,
			String cryptoCurrencySymbol, String displayPrice, String id,
			String cryptoID) {
		super();
		this.date = date;
		this.currency = currency;
		this.tradeType = tradeType;
		this.desc = desc;
		this.status = status;
		Volume = volume;
		CryptoCurrencySymbol = cryptoCurrencySymbol;
		DisplayPrice = displayPrice;
		Id = id;
		CryptoID = cryptoID;
	}

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		Id = id;
	}

	public String getCryptoID() {
		return CryptoID;
	}

	public void setCryptoID(String cryptoID) {
		CryptoID = cryptoID;
	}

	public String getDisplayPrice() {
		return DisplayPrice;
	}

	public void setDisplayPrice(String displayPrice) {
		DisplayPrice = displayPrice;
	}

	public String getCryptoCurrencySymbol() {
		return CryptoCurrencySymbol;
	}

	public void setCryptoCurrencySymbol(String cryptoCurrencySymbol) {
		CryptoCurrencySymbol = cryptoCurrencySymbol;
	}

	public String getVolume() {
		return Volume;
	}

	public void setVolume(String volume) {
		Volume = volume;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getTradeType() {
		return tradeType;
	}

	public void setTradeType(String tradeType) {
		this.tradeType = tradeType;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Returns the text before the first "~", so "Buy 0.5~BTC" gives "Buy 0.5". With no "~", it
	 * returns an empty string rather than the whole description.
	 */
	public String getDescription1() {
		return desc.contains("~") ? desc.split("~")[0] : "";
	}

	/**
	 * Returns the piece after the first "~" up to any next one, so "Buy 0.5~BTC" gives "BTC". A
	 * description ending in "~" gives "", because split drops trailing empty strings.
	 */
	public String getDescription2() {
		return desc.contains("~") ? (desc.split("~").length > 1 ? desc
				.split("~")[1] : "") : "";
	}
}
