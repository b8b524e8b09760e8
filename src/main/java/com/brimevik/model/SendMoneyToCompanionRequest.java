/*
 * Wraps SendMoneyCardItem entries and turns only the item list into a JSONArray.
 */
package com.brimevik.model;

import android.util.Log;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class SendMoneyToCompanionRequest {
    ArrayList<SendMoneyCardItem> items = new ArrayList<>();

    public void setItems( ArrayList<SendMoneyCardItem> items) {
        this.items = items;
    }

    /**
     * Serializes the list with Gson twice, once for the log, then reparses it with org.json;
     * returns null if that reparse throws.
     */
    public static JSONArray toJson(SendMoneyToCompanionRequest request) {


        try  {
            Log.e("toJson", "toJson: "+new Gson().toJson(request.items) );
            return new JSONArray(new Gson().toJson(request.items));

        }catch (JSONException e){
            return null;
        }
    }
}
