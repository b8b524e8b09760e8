/*
 * Holds the starting data for a companion card order: card limits, per-card price and shipping,
 * and lists of credit cards, states and card types. fromJson fills it, nested lists included, from
 * the object under the response's "data" key. The JSON's element objects must therefore match the
 * list element classes' field names.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class InitialCompanionCardOrder {

	/**
	 * Declared as Number, so Gson stores a lazily parsed number here by default. Read it through
	 * intValue() or doubleValue() rather than casting it to Integer.
	 */
	private Number maxAllowedCards;
	private Number noOfCards;
	/**
	 * Primitive doubles default to 0.0 when the JSON omits them, so a missing price reads the same
	 * as a zero price.
	 */
	private double shippingChargePerCard;
	private double priceOfCard;

	/**
	 * Stays null, not empty, when the payload has no "creditCards" key, so callers should check it
	 * before iterating.
	 */
	private ArrayList<CompanionCreditCard> creditCards;
	private ArrayList<CompanionStateList> states;
	private ArrayList<CompanionCardTypes> cardTypes;

	public Number getMaxAllowedCards() {
		return maxAllowedCards;
	}

	public void setMaxAllowedCards(Number maxAllowedCards) {
		this.maxAllowedCards = maxAllowedCards;
	}

	public Number getNoOfCards() {
		return noOfCards;
	}

	public void setNoOfCards(Number noOfCards) {
		this.noOfCards = noOfCards;
	}

	public double getShippingChargePerCard() {
		return shippingChargePerCard;
	}

	public void setShippingChargePerCard(double shippingChargePerCard) {
		this.shippingChargePerCard = shippingChargePerCard;
	}

	public double getPriceOfCard() {
		return priceOfCard;
	}

	public void setPriceOfCard(double priceOfCard) {
		this.priceOfCard = priceOfCard;
	}

	public ArrayList<CompanionCreditCard> getCreditCards() {
		return creditCards;
	}

	public void setCreditCards(ArrayList<CompanionCreditCard> creditCards) {
		this.creditCards = creditCards;
	}

	public ArrayList<CompanionStateList> getStates() {
		return states;
	}

	public void setStates(ArrayList<CompanionStateList> states) {
		this.states = states;
	}

	public ArrayList<CompanionCardTypes> getCardTypes() {
		return cardTypes;
	}

	public void setCardTypes(ArrayList<CompanionCardTypes> cardTypes) {
		this.cardTypes = cardTypes;
	}

	
	
	/**
	 * Returns null when "data" is absent or not an object.
	 */
	public static InitialCompanionCardOrder fromJson(JSONObject jsonObject) {
		Gson gson = new Gson();
		InitialCompanionCardOrder initialCompanionCardOrder;
		try {
			initialCompanionCardOrder = gson.fromJson(jsonObject.getJSONObject("data").toString(),
					InitialCompanionCardOrder.class);
		} catch (JSONException e) {
			initialCompanionCardOrder = null;
		}
		
		return initialCompanionCardOrder;
		
	}

}
