/*
 * Holds the "data" object of a companion-card reply, meaning whether cards can be ordered and the
 * list of cards, filled by Gson from the fields canOrderCards and cards.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanionCardList {

    /**
     * Boxed Boolean, so it stays null when the field is absent from the JSON.
     */
    private Boolean canOrderCards;
    private ArrayList<CompanionCard> cards;

    public Boolean getCanOrderCards() {
        return canOrderCards;
    }

    public void setCanOrderCards(Boolean canOrderCards) {
        this.canOrderCards = canOrderCards;
    }

    public ArrayList<CompanionCard> getCards() {
        return cards;
    }

    public void setCards(ArrayList<CompanionCard> cards) {
        this.cards = cards;
    }

    /**
     * If "data" is missing or is not an object, the JSONException turns into a null result, so
     * callers must check for null.
     */
    public static CompanionCardList fromJson(JSONObject jsonResponse){
        CompanionCardList companionCard;
        String response;

        try{
            Gson gson = new Gson();
            response = jsonResponse.getJSONObject("data").toString();
            companionCard = gson.fromJson(response, CompanionCardList.class);
        }catch(JSONException jsonException){
            return null;
        }

        return companionCard;
    }
}
