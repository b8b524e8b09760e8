/*
 * Cards listed from a response's data array, each with an id, nickname, number and card type, all
 * strings and read-only after parsing.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class UnVerifiedCreditCards {

    private String cardId;
    private String nickName;
    private String cardNumber;
    /**
     * Named typeOfCard here, while VerifiedCreditCard uses cardType, so each class matches its own
     * response key.
     */
    private String typeOfCard;

    public String getCardId() {
        return cardId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getTypeOfCard() {
        return typeOfCard;
    }

    public static ArrayList<UnVerifiedCreditCards> listFromJson(JSONObject jsonObject) {
        try {
            return new Gson().fromJson(jsonObject.getJSONArray("data").toString(),
                    new TypeToken<ArrayList<UnVerifiedCreditCards>>() {
                    }.getType());
        } catch (JSONException e) {
            // Missing data gives an empty list, never null.
            return new ArrayList<>();
        }
    }
}
