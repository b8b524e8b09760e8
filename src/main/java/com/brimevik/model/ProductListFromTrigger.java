/*
 * Holds one product record tied to a trigger, and builds a list of them from a response's "data"
 * array with Gson. Gson fills the private fields by matching JSON keys to field names, so the
 * setters and getters serve only code that builds or reads these records directly.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductListFromTrigger {
    /**
     * Read from the key "triggerId"; if the key is absent the value stays 0.
     */
    private int triggerId;
    private String productId;
    private String productName;
    private String productDescription;
    /**
     * The price is kept as the text the server sent, so no number parsing or rounding happens
     * here.
     */
    private String priceOfProduct;
    private String imageOfProduct;
    private String externalWebPageURL;
    private String triggerType;




    public int getTriggerId() {
        return triggerId;
    }

    public void setTriggerId(int triggerId) {
        this.triggerId = triggerId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public String getPriceOfProduct() {
        return priceOfProduct;
    }

    public void setPriceOfProduct(String priceOfProduct) {
        this.priceOfProduct = priceOfProduct;
    }

    public String getImageOfProduct() {
        return imageOfProduct;
    }
    public void setTriggerType(String triggerType) {
        this.triggerType = triggerType;
    }

    public String getTriggerType() {
        return triggerType;
    }

    public void setExternalWebPageURL(String externalWebPageURL) {
        this.externalWebPageURL = externalWebPageURL;
    }
    public String getExternalWebPageURL() {
        return externalWebPageURL;
    }

    public void setImageOfProduct(String imageOfProduct) {
        this.imageOfProduct = imageOfProduct;
    }
    /**
     * Returns an empty list when "data" is missing or is not an array, because getJSONArray throws
     * JSONException in those cases; an empty array also gives an empty list. Gson builds an
     * ArrayList for the List type, which is why the result can be returned as ArrayList. Gson
     * syntax errors are not caught and reach the caller.
     */
    public static ArrayList<ProductListFromTrigger> listFromJson(JSONObject object) {
        try {
            return new Gson().fromJson(object.getJSONArray("data").toString(), new TypeToken<List<ProductListFromTrigger>>(){}.getType());
        } catch (JSONException e) {
            return new ArrayList<ProductListFromTrigger>();
        }
    }

}
