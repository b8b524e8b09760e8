/*
 * Describes one companion credit card with id, nickname and primary flag, all kept as strings, and
 * turns a response's "creditCards" array into a list of them through Gson.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanionCreditCard {

    private String cardId;
    private String nickName;
    private String primaryCard;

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

    public String getPrimaryCard() {
        return primaryCard;
    }

    public void setPrimaryCard(String primaryCard) {
        this.primaryCard = primaryCard;
    }

    public static ArrayList<CompanionCreditCard> listFromJson(JSONObject jsonResponse){
        ArrayList<CompanionCreditCard> companionCCS;
        String response;
        Gson gson;

        try{
            gson = new Gson();
            response = jsonResponse.getJSONArray("creditCards").toString();
            // The anonymous TypeToken subclass keeps the generic List<CompanionCreditCard> type at
            // runtime, which Gson needs in order to build typed elements; Gson creates an
            // ArrayList for a List type, which lets the result be assigned here.
            companionCCS = gson.fromJson( response, new TypeToken<List<CompanionCreditCard>>() {}.getType());
        }catch(JSONException jsonException){
            // A missing or non-array "creditCards" yields an empty list rather than null, unlike
            // CompanionCardList.fromJson, so callers can iterate the result directly.
            return new ArrayList<>();
        }

        return companionCCS;
    }
}
