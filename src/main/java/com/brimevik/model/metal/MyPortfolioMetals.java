/*
 * Describes one metal holding, with its name, symbol, value, quantity, percentage share, totals
 * and icon, as read from JSON. listFromJson turns the array under the data key into one object per
 * element through Gson, matching keys by each field's SerializedName. Every numeric value except
 * currencyId is kept as the string the response carries.
 */
package com.brimevik.model.metal;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyPortfolioMetals implements Serializable {
    /**
     * Kept fixed so that serialized forms written earlier still deserialize; changing it breaks
     * them.
     */
    private static final long serialVersionUID = -6059735289879324272L;
    /**
     * With the plain Gson call in listFromJson, Expose does not restrict which fields are read.
     */
    @Expose
    @SerializedName("currencyName")
    private String currencyName;
    @Expose
    @SerializedName("currencySymbol")
    private String currencySymbol;
    /**
     * Strings, not numbers, so any formatting in the JSON is kept as is; callers must parse before
     * doing arithmetic.
     */
    @Expose
    @SerializedName("currencyValue")
    private String currencyValue;
    @Expose
    @SerializedName("currentQuantity")
    private String currentQuantity;
    @Expose
    @SerializedName("currencyPercentage")
    private String currencyPercentage;
    @Expose
    @SerializedName("eachCurrencyTotalValue")
    private String eachCurrencyTotalValue;
    @Expose
    @SerializedName("totalBalance")
    private String totalBalance;
    @Expose
    @SerializedName("imageIconPath")
    private String imageIconPath;
    @Expose
    @SerializedName("imageIconName")
    private String imageIconName;
    /**
     * Boxed Integer, so a missing or null currencyId key leaves null rather than 0.
     */
    @Expose
    @SerializedName("currencyId")
    private Integer currencyId;

    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public String getCurrencyValue() {
        return currencyValue;
    }

    public void setCurrencyValue(String currencyValue) {
        this.currencyValue = currencyValue;
    }

    public String getCurrencyPercentage() {
        return currencyPercentage;
    }

    public void setCurrencyPercentage(String currencyPercentage) {
        this.currencyPercentage = currencyPercentage;
    }

    public String getEachCurrencyTotalValue() {
        return eachCurrencyTotalValue;
    }

    public void setEachCurrencyTotalValue(String eachCurrencyTotalValue) {
        this.eachCurrencyTotalValue = eachCurrencyTotalValue;
    }

    public String getTotalBalance() {
        return totalBalance;
    }

    public void setTotalBalance(String totalBalance) {
        this.totalBalance = totalBalance;
    }

    public String getCurrentQuantity() {
        return currentQuantity;
    }

    public void setCurrentQuantity(String currentQuantity) {
        this.currentQuantity = currentQuantity;
    }

    public String getImageIconPath() {
        return imageIconPath;
    }

    public void setImageIconPath(String imageIconPath) {
        this.imageIconPath = imageIconPath;
    }

    public String getImageIconName() {
        return imageIconName;
    }

    public void setImageIconName(String imageIconName) {
        this.imageIconName = imageIconName;
    }

    public Integer getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(Integer currencyId) {
        this.currencyId = currencyId;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //                                          PARSE                                             //
    ////////////////////////////////////////////////////////////////////////////////////////////////

    public static ArrayList<MyPortfolioMetals> listFromJson(JSONObject data) {
        // Empty by default: if data lacks a data key, the caught JSONException leaves this empty
        // list as the result.
        ArrayList<MyPortfolioMetals> metals = new ArrayList<>();
        try {
            // A data value that exists but is not an array also throws JSONException here and ends
            // the same way.
            JSONArray dataArray = data.getJSONArray("data");
            // Gson reads from the array's text; unknown keys in an element are ignored, and an
            // empty array gives an empty list.
            metals = new Gson().fromJson(dataArray.toString(), new TypeToken<List<MyPortfolioMetals>>(){}.getType());
        } catch (JSONException e) {
        }
        return metals;
    }
}
