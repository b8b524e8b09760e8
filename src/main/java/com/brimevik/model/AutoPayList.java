/*
 * Describes one autopay entry, a rate plan name and payment method with an on/off status, and
 * builds a list of them from a response's "data" array through Gson's field-name mapping.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AutoPayList {
    private String ratePlanName,paymentMethod;
    /**
     * A primitive, so an entry whose JSON lacks this key reads as false rather than null.
     */
    private boolean autoPayStatus;

    public AutoPayList(){

    }

    public boolean isAutoPayStatus() {
        return autoPayStatus;
    }

    public void setAutoPayStatus(boolean autoPayStatus) {
        this.autoPayStatus = autoPayStatus;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getRatePlanName() {
        return ratePlanName;
    }

    public void setRatePlanName(String ratePlanName) {
        this.ratePlanName = ratePlanName;
    }

    /**
     * Returns a new empty list when "data" is absent or not an array; elements Gson cannot map
     * raise an unchecked exception to the caller.
     */
    public static ArrayList<AutoPayList> listFromJson(JSONObject object) {
        ArrayList<AutoPayList> autoPays = new ArrayList<>();
        try {
            Gson gson = new Gson();
            Type listType = new TypeToken<List<AutoPayList>>() {
            }.getType();
            autoPays = gson.fromJson(object.getJSONArray("data").toString(), listType);
        } catch (JSONException e) {
            return new ArrayList<>();
        }
        return autoPays;
    }
}
