/*
 * Represents one product search history entry and turns a JSON response's "data" array into a list
 * of them. listFromJson hands the array's text to Gson with a TypeToken for
 * List<View_Past_History>. Gson fills each element's fields by exact key name, including the
 * capitalised SearchDisplayDate. Every value is kept as a string, prices and dates included, so
 * callers format or parse them themselves.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class View_Past_History {
    /*
          {
            "SearchDisplayDate" : "",
            "imageOfProduct" : "",
            "triggerId" : "",
            "externalWebPageURL" : "",
            "searchDate"         :"",
            "priceOfProduct"     :"",
            "triggerType"        :"",
            "productName"        :"",
            "productDescription" :""
          }
     */
    private String SearchDisplayDate;
    private String imageOfProduct;
    private String triggerId;
    private String externalWebPageURL;
    private String searchDate;
    private String priceOfProduct;
    private String triggerType;
    private String productName;
    private String productDescription;
    /**
     * productId is not in the sample JSON above, but Gson fills it from a "productId" key when the
     * response has one and leaves it null otherwise.
     */
    private String productId;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getSearchDisplayDate() {
        return SearchDisplayDate;
    }

    public void setSearchDisplayDate(String SearchDisplayDate) {
        this.SearchDisplayDate = SearchDisplayDate;
    }

    public String getImageOfProduct() {
        return imageOfProduct;
    }

    public void setImageOfProduct(String imageOfProduct) {
        this.imageOfProduct = imageOfProduct;
    }

    public String getTriggerId() {
        return triggerId;
    }

    public void setTriggerId(String triggerId) {
        this.triggerId = triggerId;
    }

    public String getExternalWebPageURL() {
        return externalWebPageURL;
    }

    public void setExternalWebPageURL(String externalWebPageURL) {
        this.externalWebPageURL = externalWebPageURL;
    }

    public String getSearchDate() {
        return searchDate;
    }

    public void setSearchDate(String searchDate) {
        this.searchDate = searchDate;
    }

    public String getPriceOfProduct() {
        return priceOfProduct;
    }

    public void setPriceOfProduct(String priceOfProduct) {
        this.priceOfProduct = priceOfProduct;
    }

    public String getTriggerType() {
        return triggerType;
    }

    public void setTriggerType(String triggerType) {
        this.triggerType = triggerType;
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

    /**
     * Starts from an empty list, so a response without a "data" array yields an empty list rather
     * than null. When the array is present, Gson's result replaces it.
     */
    public static ArrayList<View_Past_History> listFromJson(JSONObject jsonObject) {
        ArrayList<View_Past_History> items = new ArrayList<>();
        try {
            JSONArray data = jsonObject.getJSONArray("data");
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the element type at runtime, which Gson needs
            // to build View_Past_History objects instead of maps. Gson's default List
            // implementation is ArrayList, which lets the result be assigned to this variable.
            items = gson.fromJson(data.toString(), new TypeToken<List<View_Past_History>>() {
            }.getType());
        } catch (JSONException ignored) {
        }

        return items;
    }
}
