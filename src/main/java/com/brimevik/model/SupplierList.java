/*
 * Describes one supplier option for a channel: ids, amount, fee and cost figures, limits, display
 * details and a selection flag. It also turns the "data" array of a JSON response into a list of
 * these options. listFromJson serialises that array back to text and lets Gson bind each element
 * by field name, so the JSON keys must match these field names, including "isActive" and
 * "isSelected".
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SupplierList {
    private Integer channelSupplierId;
    private Integer channelId;
    private Integer mcnSupplierId;
    /**
     * The amounts and costs are boxed Double, so a key absent from the response leaves the field
     * null rather than 0.0, and callers that unbox must check for null first.
     */
    private Double amount;
    private Double transactionFee;
    private Double transactionCost;
    private Double masterMaxAmount;
    private Double channelMaxAmount;
    private Double additionalCost;
    private Double totalCost;
    /**
     * Gson binds this from the key "isActive", not "active", because it maps by field name even
     * though the accessors are isActive and setActive.
     */
    private boolean isActive;
    private String actionPage;
    private String feeType;
    private String speedOfDelivery;
    private String logo;
    private String supplierCode;
    /**
     * Boxed Integer, so a missing key gives null here just as for the id fields above.
     */
    private Integer supplierTypeId;
    /**
     * Gson uses the implicit no-arg constructor, so this starts false and stays false unless the
     * response carries "isSelected". setSelected changes it afterwards without touching any other
     * field.
     */
    private boolean isSelected = false;
    /**
     * These two fields have package access rather than private, yet Gson still fills them by name
     * like the rest.
     */
    String mcnSupplierName;
    String transferInCurrency;

    public String getMcnSupplierName() {
        return mcnSupplierName;
    }

    public void setMcnSupplierName(String mcnSupplierName) {
        this.mcnSupplierName = mcnSupplierName;
    }

    public String getTransferInCurrency() {
        return transferInCurrency;
    }

    public void setTransferInCurrency(String transferInCurrency) {
        this.transferInCurrency = transferInCurrency;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public Integer getChannelSupplierId() {
        return channelSupplierId;
    }

    public void setChannelSupplierId(Integer channelSupplierId) {
        this.channelSupplierId = channelSupplierId;
    }

    public Integer getChannelId() {
        return channelId;
    }

    public void setChannelId(Integer channelId) {
        this.channelId = channelId;
    }

    public Integer getMcnSupplierId() {
        return mcnSupplierId;
    }

    public void setMcnSupplierId(Integer mcnSupplierId) {
        this.mcnSupplierId = mcnSupplierId;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Double getTransactionFee() {
        return transactionFee;
    }

    public void setTransactionFee(Double transactionFee) {
        this.transactionFee = transactionFee;
    }

    public Double getAdditionalCost() {
        return additionalCost;
    }

    public void setAdditionalCost(Double additionalCost) {
        this.additionalCost = additionalCost;
    }

    public Double getTransactionCost() {
        return transactionCost;
    }

    public void setTransactionCost(Double transactionCost) {
        this.transactionCost = transactionCost;
    }

    public Double getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(Double totalCost) {
        this.totalCost = totalCost;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public String getActionPage() {
        return actionPage;
    }

    public void setActionPage(String actionPage) {
        this.actionPage = actionPage;
    }

    public String getFeeType() {
        return feeType;
    }

    public void setFeeType(String feeType) {
        this.feeType = feeType;
    }

    public String getSpeedOfDelivery() {
        return speedOfDelivery;
    }

    public void setSpeedOfDelivery(String speedOfDelivery) {
        this.speedOfDelivery = speedOfDelivery;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public Double getChannelMaxAmount() {
        return channelMaxAmount;
    }

    public void setChannelMaxAmount(Double channelMaxAmount) {
        this.channelMaxAmount = channelMaxAmount;
    }

    public Double getMasterMaxAmount() {
        return masterMaxAmount;
    }

    public void setMasterMaxAmount(Double masterMaxAmount) {
        this.masterMaxAmount = masterMaxAmount;
    }

    public Integer getSupplierTypeId() {
        return supplierTypeId;
    }

    public void setSupplierTypeId(Integer supplierTypeId) {
        this.supplierTypeId = supplierTypeId;
    }


    /**
     * A missing "data" key, or a value there that is not an array, throws JSONException and
     * returns an empty list. An empty array also gives an empty list. Gson builds an ArrayList for
     * a List target, which lets the cast succeed.
     */
    public static ArrayList<SupplierList> listFromJson(JSONObject json) {
        try {
            JSONArray channelsJson = json.getJSONArray("data");

            List<SupplierList> objectList = new Gson().fromJson(channelsJson.toString(), new TypeToken<List<SupplierList>>() {
            }.getType());

            return (ArrayList<SupplierList>) objectList;
        } catch (JSONException e) {

            return new ArrayList<>();
        }
    }
}
