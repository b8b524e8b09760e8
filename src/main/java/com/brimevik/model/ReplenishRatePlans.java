/*
 * Describes a rate plan entry, and builds a list of them from a response's "data" array with Gson.
 * Every field is a boxed type or a String, so any key the server leaves out comes back as null
 * rather than 0 or false.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReplenishRatePlans {

    private Integer ratePlanId;
    private String ratePlanName;
    /**
     * Read from its own key, separate from "ratePlanId"; the two are never compared here.
     */
    private Integer currentRatePlanId;
    private Integer itemId;
    /**
     * The monthly fee is kept as text, so callers format or parse it themselves.
     */
    private String monthlyFee;
    /**
     * Boxed Boolean, so getAllowRatePlanResets can return null; using that result directly in an
     * if statement unboxes it and throws NullPointerException.
     */
    private Boolean allowRatePlanResets;

    public Integer getRatePlanId() {
        return ratePlanId;
    }

    public void setRatePlanId(Integer ratePlanId) {
        this.ratePlanId = ratePlanId;
    }

    public String getRatePlanName() {
        return ratePlanName;
    }

    public void setRatePlanName(String ratePlanName) {
        this.ratePlanName = ratePlanName;
    }

    public Integer getCurrentRatePlanId() {
        return currentRatePlanId;
    }

    public void setCurrentRatePlanId(Integer currentRatePlanId) {
        this.currentRatePlanId = currentRatePlanId;
    }

    public Integer getItemId() {
        return itemId;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public String getMonthlyFee() {
        return monthlyFee;
    }

    public void setMonthlyFee(String monthlyFee) {
        this.monthlyFee = monthlyFee;
    }

    public Boolean getAllowRatePlanResets() {
        return allowRatePlanResets;
    }

    public void setAllowRatePlanResets(Boolean allowRatePlanResets) {
        this.allowRatePlanResets = allowRatePlanResets;
    }

    /**
     * Returns an empty list when "data" is absent or is not an array, and one entry per element
     * otherwise.
     */
    public static ArrayList<ReplenishRatePlans> listFromJson(JSONObject object) {
        try {
            return new Gson().fromJson(object.getJSONArray("data").toString(), new TypeToken<List<ReplenishRatePlans>>(){}.getType());
        } catch (JSONException e) {
            return new ArrayList<ReplenishRatePlans>();
        }
    }
}
