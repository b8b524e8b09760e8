/*
 * A stored card's details and billing address as strings, which Gson reads from a response's
 * "data" object through keys matching each field name.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class CreditCardEdit {

    private String cardId;
    private String cardNumber;
    private String cardType;
    /**
     * Month and year are strings, so a value such as "07" keeps its leading zero.
     */
    private String cardExpirationMonth;
    private String cardExpirationYear;
    /**
     * Name on the card, held apart from firstName and lastName below.
     */
    private String cardNameOnCard;
    private String nickName;
    private String firstName;
    private String lastName;
    private String addressLine1;
    /**
     * A key absent from the JSON leaves its field null, as for every field here.
     */
    private String addressLine2;
    private String city;
    private String state;
    private String zip;
    private String country;

    public String getCardId() {
        return cardId;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCardExpirationMonth() {
        return cardExpirationMonth;
    }

    public String getCardExpirationYear() {
        return cardExpirationYear;
    }

    public String getCardNameOnCard() {
        return cardNameOnCard;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getZip() {
        return zip;
    }

    public String getCountry() {
        return country;
    }

    public static CreditCardEdit fromJson(JSONObject jsonObject) {
        try {
            // A missing or non-object "data" gives null, so callers must check before reading
            // fields.
            return new Gson().fromJson(jsonObject.getJSONObject("data").toString(), CreditCardEdit.class);
        } catch (JSONException e) {
            return null;
        }
    }
}
