/*
 * One past payment, with id, date, amount, payment type, product, mobile number, billing status
 * and record type, parsed from the "data" array by listFromJson. All values are strings as sent;
 * nothing here sorts, filters or totals the payments.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentHistoryList {

    private String paymentId;
    private String paymentDate;
    private String paymentAmount;
    private String paymentType;
    private String productName;
    private String mobileNumber;
    /**
     * Status and record type are free text; no set of allowed values is checked here.
     */
    private String billingStatus;
    private String recordType;

    public String getPaymentId() {
        return paymentId;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getProductName() {
        return productName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getBillingStatus() {
        return billingStatus;
    }

    public String getRecordType() {
        return recordType;
    }

    /**
     * A missing or non-array "data" gives an empty list, the same result as an empty history.
     */
    public static ArrayList<PaymentHistoryList> listFromJson(JSONObject jsonObject) {
        try {
            return new Gson().fromJson(jsonObject.getJSONArray("data").toString(),
                    new TypeToken<ArrayList<PaymentHistoryList>>() {
                    }.getType());
        } catch (JSONException e) {
            return new ArrayList<>();
        }
    }
}
