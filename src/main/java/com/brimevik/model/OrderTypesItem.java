/*
 * Holds one order type with a value, a display text and its allowed time-in-force options;
 * listFromJson builds the list from a JSON response.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderTypesItem {

    private String value;

    private String text;

    /**
     * Gson fills this list from the nested array under the same key, building one TimeInForceItem
     * per element; the list stays null if the key is absent.
     */
    private ArrayList<TimeInForceItem> timeInForce;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public ArrayList<TimeInForceItem> getTimeInForce() {
        return timeInForce;
    }

    public void setTimeInForce(ArrayList<TimeInForceItem> timeInForce) {
        this.timeInForce = timeInForce;
    }

    /**
     * Reads the "orderTypes" array rather than "data", and returns an empty list when that key is
     * missing or is not an array.
     */
    public static ArrayList<OrderTypesItem> listFromJson(JSONObject jsonObject) {
        try {

            Gson gson = new Gson();

            ArrayList<OrderTypesItem> orderTypesItems = gson.fromJson(jsonObject
                            .getJSONArray("orderTypes").toString(),
                    new TypeToken<List<OrderTypesItem>>() {
                    }.getType());

            return orderTypesItems;

        } catch (JSONException e) {
            return new ArrayList<OrderTypesItem>();
        }

    }

}
