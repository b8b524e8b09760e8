/*
 * Receiver id and name pair, both strings, which Gson fills from keys named exactly receiverId and
 * receiverName.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Beneficiary {

    private String receiverId;
    private String receiverName;

    public String getReceiverId() {
        return receiverId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    /**
     * Parses the top-level "data" array into receivers; a JSONException from a missing or
     * non-array key becomes an empty list.
     */
    public static ArrayList<Beneficiary> listFromJson(JSONObject jsonObject) {
        try {
            return new Gson().fromJson(jsonObject.getJSONArray("data").toString(),
                    new TypeToken<ArrayList<Beneficiary>>() {
                    }.getType());
        } catch (JSONException e) {
            return new ArrayList<>();
        }
    }
}
