/*
 * Wraps a list of SQSProductId items and serializes only that list, not the wrapper, into a
 * JSONArray.
 */
package com.brimevik.model;

import android.util.Log;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class ProductListFromTriggerRequest {
    ArrayList<SQSProductId> items = new ArrayList<>();

    public void setItems( ArrayList<SQSProductId> items) {
        this.items = items;
    }

    /**
     * Gson writes each item as an object with "score" and "trigger_id" and skips null fields. The
     * string is built twice, once for the log. Returns null if org.json cannot reparse it.
     */
    public static JSONArray toJson(ProductListFromTriggerRequest request) {


        try  {
            Log.e("toJson", "toJson: "+new Gson().toJson(request.items) );
            return new JSONArray(new Gson().toJson(request.items));

        }catch (JSONException e){
            return null;
        }

    }
}
