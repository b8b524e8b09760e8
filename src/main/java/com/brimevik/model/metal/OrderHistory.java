/*
 * Describes one metal order from a history list, with its description, quantity, cost, fee, total,
 * date, type, status and source, all kept as strings from JSON. listFromJson pulls the array under
 * the data key and lets Gson map each element onto these fields by their SerializedName keys.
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

public class OrderHistory implements Serializable {
    /**
     * Kept fixed so that earlier serialized instances still deserialize after edits to the class.
     */
    private static final long serialVersionUID = -8806571688398599414L;
    /**
     * With the plain new Gson() in listFromJson, Expose is not enforced; SerializedName alone
     * decides which key fills which field.
     */
    @Expose
    @SerializedName("orderDesc")
    private String orderDesc;
    @Expose
    @SerializedName("metalQuantity")
    private String metalQuantity;
    @Expose
    @SerializedName("metalCost")
    private String metalCost;
    @Expose
    @SerializedName("transactionFee")
    private String transactionFee;
    @Expose
    @SerializedName("orderTotal")
    private String orderTotal;
    /**
     * A raw string: no date parsing happens here, so its format is whatever the response sends.
     */
    @Expose
    @SerializedName("orderDate")
    private String orderDate;
    /**
     * orderType and orderStatus are free strings; no set of allowed values is checked here.
     */
    @Expose
    @SerializedName("orderType")
    private String orderType;
    @Expose
    @SerializedName("orderStatus")
    private String orderStatus;
    @Expose
    @SerializedName("transactionSource")
    private String transactionSource;

    public String getOrderDesc() {
        return orderDesc;
    }

    public void setOrderDesc(String orderDesc) {
        this.orderDesc = orderDesc;
    }

    public String getMetalQuantity() {
        return metalQuantity;
    }

    public void setMetalQuantity(String metalQuantity) {
        this.metalQuantity = metalQuantity;
    }

    public String getMetalCost() {
        return metalCost;
    }

    public void setMetalCost(String metalCost) {
        this.metalCost = metalCost;
    }

    public String getTransactionFee() {
        return transactionFee;
    }

    public void setTransactionFee(String transactionFee) {
        this.transactionFee = transactionFee;
    }

    public String getOrderTotal() {
        return orderTotal;
    }

    public void setOrderTotal(String orderTotal) {
        this.orderTotal = orderTotal;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getTransactionSource() {
        return transactionSource;
    }

    public void setTransactionSource(String transactionSource) {
        this.transactionSource = transactionSource;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //                                          PARSE                                             //
    ////////////////////////////////////////////////////////////////////////////////////////////////

    public static ArrayList<OrderHistory> listFromJson(JSONObject data) {
        // Returned unchanged and empty when data has no data key or its value is not an array,
        // because the JSONException is caught.
        ArrayList<OrderHistory> topUpList = new ArrayList<>();
        try {
            JSONArray dataArray = data.getJSONArray("data");
            // The anonymous TypeToken subclass carries List<OrderHistory> past erasure so Gson
            // builds OrderHistory elements; a JSON null inside the array becomes a null entry.
            topUpList = new Gson().fromJson(dataArray.toString(), new TypeToken<List<OrderHistory>>(){}.getType());
        } catch (JSONException e) {
        }
        return topUpList;
    }
}
