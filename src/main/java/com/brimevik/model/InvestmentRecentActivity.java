/*
 * One recent trade of an investment account, with its date, trade type, status, volume, price,
 * currency symbol, fee and total cost, read from the "data" array by listFromJson. Nothing here
 * joins the symbol to the amounts or checks the total against volume, price and fee.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class InvestmentRecentActivity {

    private String date;
    private String description;
    private String tradeType;
    private String currentStatus;
    /**
     * Volume, price, fee and total are text as sent; no value here is derived from the others.
     */
    private String volume;
    private String displayPrice;
    private String currencySymbol;
    private String transactionFee;
    private String totalCost;

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public String getTradeType() {
        return tradeType;
    }

    public String getCurrentStatus() {
        return currentStatus;
    }

    public String getVolume() {
        return volume;
    }

    public String getDisplayPrice() {
        return displayPrice;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getTransactionFee() {
        return transactionFee;
    }

    public String getTotalCost() {
        return totalCost;
    }

    /**
     * Any JSONException, from a missing or non-array "data", gives an empty list instead of null.
     */
    public static ArrayList<InvestmentRecentActivity> listFromJson(JSONObject jsonObject) {
        try {
            return new Gson().fromJson(jsonObject.getJSONArray("data").toString(),
                    new TypeToken<ArrayList<InvestmentRecentActivity>>() {
                    }.getType());
        } catch (JSONException e) {
            return new ArrayList<>();
        }
    }
}
