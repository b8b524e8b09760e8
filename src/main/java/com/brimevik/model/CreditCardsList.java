/*
 * Describes one card as a set of text values and builds a list of them from a response's "data"
 * array with Gson. Each instance is one element of that list, not the list itself.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreditCardsList {
    /**
     * Every value, including expired and primaryCard, is a String, so a JSON true or 1 arrives as
     * "true" or "1" and callers compare text. The keys are the field names, since no annotation
     * renames them.
     */
    private String cardId, nickName, cardNumber, cardType, cardExpires, expired, primaryCard;

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCardExpires() {
        return cardExpires;
    }

    public void setCardExpires(String cardExpires) {
        this.cardExpires = cardExpires;
    }

    public String getExpired() {
        return expired;
    }

    public void setExpired(String expired) {
        this.expired = expired;
    }

    public String getPrimaryCard() {
        return primaryCard;
    }

    public void setPrimaryCard(String primaryCard) {
        this.primaryCard = primaryCard;
    }

    /**
     * Gives an empty list, not null, when "data" is missing or not an array, and "data":[] also
     * gives an empty list. Each object in the array becomes one instance, with absent keys left
     * null.
     */
    public static ArrayList<CreditCardsList> listFromJson(JSONObject jResponse){
        ArrayList<CreditCardsList> cardsList = new ArrayList<>();
        Gson gson = new Gson();
        try {

            Type listType = new TypeToken<List<CreditCardsList>>(){}.getType();
            JSONArray list = jResponse.getJSONArray("data");
            cardsList = gson.fromJson(list.toString(),listType);

        }catch (JSONException exp){
            // no usable "data" array: result stays empty
        }
        return cardsList;
    }
}
