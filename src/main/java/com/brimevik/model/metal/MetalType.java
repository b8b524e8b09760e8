/*
 * Describes one tradable metal with its price, bid, fee, markup, value and icon, as read from a
 * JSON response. listFromJson takes the array under the data key and has Gson build one MetalType
 * per element, matching keys by the SerializedName on each field. isSelected has no SerializedName
 * and serves as selection state that callers set and read through its accessors.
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

public class MetalType implements Serializable {
    /**
     * Kept fixed so that serialized instances still load after the class changes; changing it
     * makes earlier serialized forms unreadable.
     */
    private static final long serialVersionUID = -1891021404618504601L;
    /**
     * A plain new Gson(), as used in listFromJson, does not filter on Expose, so these annotations
     * take effect only with a Gson built to exclude fields without them.
     */
    @Expose
    @SerializedName("price")
    private String price;
    @Expose
    @SerializedName("currencyId")
    private Integer currencyId;
    @Expose
    @SerializedName("currencyName")
    private String currencyName;
    @Expose
    @SerializedName("currencySymbol")
    private String currencySymbol;
    /**
     * Boxed Double, not double, so an absent or null key leaves null rather than 0; callers that
     * unbox it must check first.
     */
    @Expose
    @SerializedName("currentTotalValue")
    private Double currentTotalValue;
    @Expose
    @SerializedName("imageIconPath")
    private String imageIconPath;
    @Expose
    @SerializedName("imageIconName")
    private String imageIconName;
    @Expose
    @SerializedName("transactionFee")
    private Double transactionFee;
    @Expose
    @SerializedName("percentMarkup")
    private Double percentMarkup;
    @Expose
    @SerializedName("currencyBidValue")
    private Double currencyBidValue;
    @Expose
    @SerializedName("bidPrice")
    private String bidPrice;
    /**
     * Not annotated, yet Gson still fills it from an isSelected key if the JSON has one; otherwise
     * it starts false.
     */
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public Integer getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(Integer currencyId) {
        this.currencyId = currencyId;
    }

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

    public Double getCurrentTotalValue() {
        return currentTotalValue;
    }

    public void setCurrentTotalValue(Double currentTotalValue) {
        this.currentTotalValue = currentTotalValue;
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

    public Double getTransactionFee() {
        return transactionFee;
    }

    public void setTransactionFee(Double transactionFee) {
        this.transactionFee = transactionFee;
    }

    public Double getPercentMarkup() {
        return percentMarkup;
    }

    public void setPercentMarkup(Double percentMarkup) {
        this.percentMarkup = percentMarkup;
    }

    public Double getCurrencyBidValue() {
        return currencyBidValue;
    }

    public void setCurrencyBidValue(Double currencyBidValue) {
        this.currencyBidValue = currencyBidValue;
    }

    public String getBidPrice() {
        return bidPrice;
    }

    public void setBidPrice(String bidPrice) {
        this.bidPrice = bidPrice;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //                                          PARSE                                             //
    ////////////////////////////////////////////////////////////////////////////////////////////////

    public static ArrayList<MetalType> listFromJson(JSONObject data) {
        // Starts as an empty list, so a response without a data array, whose JSONException is
        // caught, yields an empty list rather than null.
        ArrayList<MetalType> topUpList = new ArrayList<>();
        try {
            JSONArray dataArray = data.getJSONArray("data");
            // The TypeToken keeps the element type at runtime, so Gson creates MetalType objects
            // rather than maps; Gson fills a List type with an ArrayList, which this assignment
            // relies on.
            topUpList = new Gson().fromJson(dataArray.toString(), new TypeToken<List<MetalType>>(){}.getType());
        } catch (JSONException e) {
        }
        return topUpList;
    }
}
