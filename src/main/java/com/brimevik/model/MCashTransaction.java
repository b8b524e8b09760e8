/*
 * One entry of a cash transaction history, with a transaction type, an amount and a balance
 * amount, read from the "data" array of a response. The balance is taken as sent; nothing here
 * recomputes it from the amounts.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MCashTransaction {

    private String date;
    private String description;
    private String tranType;
    private String amount;
    private String balanceAmount;

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public String getTranType() {
        return tranType;
    }

    public String getAmount() {
        return amount;
    }

    public String getBalanceAmount() {
        return balanceAmount;
    }

    /**
     * Returns an empty list, not null, when "data" is missing or is not a JSON array.
     */
    public static ArrayList<MCashTransaction> listFromJson(JSONObject jsonObject) {
        try {
            return new Gson().fromJson(jsonObject.getJSONArray("data").toString(),
                    new TypeToken<ArrayList<MCashTransaction>>() {
                    }.getType());
        } catch (JSONException e) {
            return new ArrayList<>();
        }
    }
}
