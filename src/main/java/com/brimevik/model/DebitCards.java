/*
 * One debit card of the user, with its balances, account and routing numbers and suspension flag,
 * parsed from the "data" array by listFromJson. Every value is stored as the text Gson reads, with
 * no formatting or checks.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class DebitCards {

    private String id;
    private String nickName;
    private String cardNumber;
    private String cardType;
    private String cardTypeAlias;
    /**
     * Balances are strings, so a JSON number 12.50 arrives as "12.50" with its digits as sent;
     * parse before any arithmetic.
     */
    private String currentBalance;
    private String availableBalance;
    private String ddaAccountNumber;
    private String routingNumber;
    private String prn;
    /**
     * The flag is text too; a JSON false arrives as "false".
     */
    private String isSuspended;
    private String supplierId;

    public String getId() {
        return id;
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

    public String getCardTypeAlias() {
        return cardTypeAlias;
    }

    public String getCurrentBalance() {
        return currentBalance;
    }

    public String getAvailableBalance() {
        return availableBalance;
    }

    public String getDdaAccountNumber() {
        return ddaAccountNumber;
    }

    public String getRoutingNumber() {
        return routingNumber;
    }

    public String getPrn() {
        return prn;
    }

    public String getIsSuspended() {
        return isSuspended;
    }

    public String getSupplierId() {
        return supplierId;
    }

    /**
     * Returns an empty list when "data" is missing or not an array; an empty array gives the same
     * result, so callers cannot tell the two apart.
     */
    public static ArrayList<DebitCards> listFromJson(JSONObject jsonObject) {
        try {
            return new Gson().fromJson(jsonObject.getJSONArray("data").toString(),
                    new TypeToken<ArrayList<DebitCards>>() {
                    }.getType());
        } catch (JSONException e) {
            return new ArrayList<>();
        }
    }
}
