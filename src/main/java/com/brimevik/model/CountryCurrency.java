/*
 * Holds a currency symbol and its text form, and turns a response's "data" array into a list of
 * them with Gson.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CountryCurrency {
    private String currencySymbol;
    private String currencySymbolText;

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public String getCurrencySymbolText() {
        return currencySymbolText;
    }

    public void setCurrencySymbolText(String currencySymbolText) {
        this.currencySymbolText = currencySymbolText;
    }

    /**
     * Returns one entry per element of the "data" array, or an empty list when "data" is missing
     * or not an array. With no annotations, the JSON keys are the field names currencySymbol and
     * currencySymbolText, so renaming a field stops it from being filled.
     */
    public static ArrayList<CountryCurrency> listFromJson(JSONObject jResponse){
        ArrayList<CountryCurrency> currencies = new ArrayList<>();
        Gson gson = new Gson();
        try {

            Type listType = new TypeToken<List<CountryCurrency>>(){}.getType();
            JSONArray list = jResponse.getJSONArray("data");
            currencies = gson.fromJson(list.toString(),listType);

        }catch (JSONException exp){
            // no usable "data" array: result stays empty
        }
        return currencies;
    }
}
