/*
 * One bill-payment transaction record made of string fields, plus a parser that turns a response's
 * "data" array into a list of them.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class BillPayTransactionList {

    private String transactionId;
    private String transactionReferenceId;
    /**
     * Gson matches on the field name as spelled, so the JSON key must be createTransationKey.
     */
    private String createTransationKey;
    private String billerId;
    private String billerName;
    private String originAmount;
    private String createdDate;
    /**
     * Public, so callers can read or change it directly as well as through getStatus.
     */
    public String status;
    /**
     * Public with no getter, so the receipt id is read straight from the field.
     */
    public String receiptId;

    public String getTransactionId() {
        return transactionId;
    }

    public String getTransactionReferenceId() {
        return transactionReferenceId;
    }

    public String getCreateTransationKey() {
        return createTransationKey;
    }

    public String getBillerId() {
        return billerId;
    }

    public String getBillerName() {
        return billerName;
    }

    public String getOriginAmount() {
        return originAmount;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getStatus() {
        return status;
    }

    public static ArrayList<BillPayTransactionList> listFromJson(JSONObject jsonObject) {
        try {
            return new Gson().fromJson(jsonObject.getJSONArray("data").toString(),
                    new TypeToken<ArrayList<BillPayTransactionList>>() {
                    }.getType());
        } catch (JSONException e) {
            // An absent or non-array "data" gives an empty list.
            return new ArrayList<>();
        }
    }
}
