/*
 * Models an accessory entry with a name, a retail price and an item id, and reads a list of them
 * from a response's "data" array.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RatePlanCashCard {

    private String accessoryName;
    private String accessoryRetailPrice;

    public String getAccessoryName() {
        return accessoryName;
    }

    public void setAccessoryName(String accessoryName) {
        this.accessoryName = accessoryName;
    }

    /**
     * Boxed Integer, so an absent "itemId" key stays null; unboxing it to int without a check
     * throws NullPointerException.
     */
    private Integer itemId;

    public Integer getItemId() {
        return itemId;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public String getAccessoryRetailPrice() {
        return accessoryRetailPrice;
    }

    public void setAccessoryRetailPrice(String accessoryRetailPrice) {
        this.accessoryRetailPrice = accessoryRetailPrice;
    }

    /**
     * A missing or non-array "data" gives an empty list rather than null, so callers can iterate
     * the result directly.
     */
    public static ArrayList<RatePlanCashCard> listFromJson(JSONObject object) {
        try {
            return new Gson().fromJson(object.getJSONArray("data").toString(), new TypeToken<List<RatePlanCashCard>>(){}.getType());
        } catch (JSONException e) {
            return new ArrayList<RatePlanCashCard>();
        }
    }
}
