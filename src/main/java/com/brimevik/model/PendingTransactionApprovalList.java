/*
 * One transaction request awaiting the user's approval, with merchant, product, amount, tip,
 * quantity, size, shipping address and an autopay request, parsed from the "data" array by
 * listFromJson. Every field is text, and amount, tip and quantity are not combined here.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PendingTransactionApprovalList {

    private String transactionId;
    private String requestDate;
    private String description;
    private String amount;
    private String merchant;
    /**
     * Gson matches names exactly, so this is filled only from the key "productID"; a key spelled
     * "productId" leaves it null.
     */
    private String productID;
    private String tip;
    private String quantity;
    private String size;
    private String shippingAddress;
    private String requestAutopay;

    public String getTransactionId() {
        return transactionId;
    }

    public String getRequestDate() {
        return requestDate;
    }

    public String getDescription() {
        return description;
    }

    public String getAmount() {
        return amount;
    }

    public String getMerchant() {
        return merchant;
    }

    public String getProductID() {
        return productID;
    }

    public String getTip() {
        return tip;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getSize() {
        return size;
    }

    public String getShippingAddress() {
        return shippingAddress;
    }

    public String getRequestAutopay() {
        return requestAutopay;
    }

    /**
     * Returns an empty list when "data" is missing or not an array; callers cannot tell that from
     * having nothing pending.
     */
    public static ArrayList<PendingTransactionApprovalList> listFromJson(JSONObject jsonObject) {
        try {
            return new Gson().fromJson(jsonObject.getJSONArray("data").toString(),
                    new TypeToken<ArrayList<PendingTransactionApprovalList>>() {
                    }.getType());
        } catch (JSONException e) {
            return new ArrayList<>();
        }
    }
}
