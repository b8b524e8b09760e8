/*
 * One line of a debit card's transaction history: a date, a description, and a deposit and a
 * withdrawal amount, all as text from the "data" array. Amounts are kept as sent; nothing here
 * adds them or chooses one.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class DebitCardTransactionListItem {

    private String transactionDate;
    private String description;
    private String depositAmount;
    private String withdrawalAmount;

    public String getTransactionDate() {
        return transactionDate;
    }

    public String getDescription() {
        return description;
    }

    public String getDepositAmount() {
        return depositAmount;
    }

    public String getWithdrawalAmount() {
        return withdrawalAmount;
    }

    /**
     * Missing or non-array "data" gives an empty list; the list keeps the server's element order.
     */
    public static ArrayList<DebitCardTransactionListItem> listFromJson(JSONObject jsonObject) {
        try {
            return new Gson().fromJson(jsonObject.getJSONArray("data").toString(),
                    new TypeToken<ArrayList<DebitCardTransactionListItem>>() {
                    }.getType());
        } catch (JSONException e) {
            return new ArrayList<>();
        }
    }
}
