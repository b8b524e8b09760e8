/*
 * Verified cards parsed from the data array, each with an id, nickname, number, type, expiry and
 * two status values, all kept as strings.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifiedCreditCard {

    private String cardId;
    private String nickName;
    private String cardNumber;
    private String cardType;
    private String cardExpires;
    /**
     * expired and primaryCard are Strings, so callers compare text, not booleans; whatever the
     * server sends is kept as is.
     */
    private String expired;
    private String primaryCard;

    public String getCardId() {
        return cardId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCardExpires() {
        return cardExpires;
    }

    public String getExpired() {
        return expired;
    }

    public String getPrimaryCard() {
        return primaryCard;
    }

    public static ArrayList<VerifiedCreditCard> listFromJson(JSONObject jsonObject) {
        try {
            return new Gson().fromJson(jsonObject.getJSONArray("data").toString(),
                    new TypeToken<ArrayList<VerifiedCreditCard>>() {
                    }.getType());
        } catch (JSONException e) {
            // A missing or non-array data key returns an empty list rather than null, so a bad
            // response looks the same as having no cards.
            return new ArrayList<>();
        }
    }
}
