/*
 * Collects order items, an email address, and either an existing card id or new card details;
 * toJson then turns the object into a JSONObject. Only setters are exposed, so the object is built
 * up field by field before toJson is called.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderCompanionCardRequestPacket {

    private ArrayList<OrderCompanionItemRequest> items;
    private String emailAddress;
    private String existingCreditCardId;
    private OrderCompanionCreditCardRequestItem creditCard;
    private boolean useExistingCreditCard;

    public OrderCompanionCardRequestPacket() {

    }

    public void setUseExistingCreditCard(boolean useExistingCreditCard) {
        this.useExistingCreditCard = useExistingCreditCard;
    }

    public void setExistingCreditCardId(String existingCreditCardId) {
        this.existingCreditCardId = existingCreditCardId;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setCreditCard(OrderCompanionCreditCardRequestItem creditCard) {
        this.creditCard = creditCard;
    }

    public void setItems(ArrayList<OrderCompanionItemRequest> items) {
        this.items = items;
    }

    /**
     * Serialises with Gson, then parses that text into a JSONObject, returning null if parsing
     * fails. By default Gson leaves out null fields, so any setter never called produces an absent
     * key, while useExistingCreditCard always appears and is false unless set.
     */
    public static JSONObject toJson(
            OrderCompanionCardRequestPacket packet) {
        try {
            String jsonString = new Gson().toJson(packet);
            JSONObject jsonData = new JSONObject(jsonString);
            return jsonData;

        } catch (JSONException e) {
            return null;
        }
    }

}
