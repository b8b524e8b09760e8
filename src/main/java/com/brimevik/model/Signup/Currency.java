/*
 * Parses a currency record out of a JSON response: fromJson takes the object under the currencies
 * key and lets Gson map its currencySymbol, currencySymbolText and alternateSymbolText keys onto
 * the public fields of the same names.
 */
package com.brimevik.model.Signup;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class Currency {
    public String currencySymbol;

    public String currencySymbolText;

    public String alternateSymbolText;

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

    public String getAlternateSymbolText() {
        return alternateSymbolText;
    }

    public void setAlternateSymbolText(String alternateSymbolText) {
        this.alternateSymbolText = alternateSymbolText;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //                                          PARSE                                             //
    ////////////////////////////////////////////////////////////////////////////////////////////////

    public static Currency fromJson(JSONObject data) {
        // Stays null, and is returned as null, when data has no currencies key or its value is not
        // a JSON object, because that JSONException is caught.
        Currency topUpList = null;
        try {
                JSONObject jsonObject = data.getJSONObject("currencies");
                // Goes through a string because Gson reads text, not org.json objects; keys with
                // no matching field are skipped.
                topUpList = new Gson().fromJson(jsonObject.toString(), Currency.class);
        } catch (JSONException e) {
        }
        return topUpList;
    }
}
