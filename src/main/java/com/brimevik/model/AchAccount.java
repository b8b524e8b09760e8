/*
 * Holds one ACH account entry and turns the "data" array of a response into a list of them.
 * listFromJson hands the array's text to Gson, which fills each object's fields by matching JSON
 * keys to field names. Keys with no matching field are ignored, and absent keys leave fields null.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AchAccount {
    String achType,shortName;
    String primaryAccount;
    private String nickName,eftId;

    public AchAccount() {
    }

    public String getAchType() {
        return achType;
    }

    public void setAchType(String achType) {
        this.achType = achType;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getPrimaryAccount() {
        return primaryAccount;
    }

    public void setPrimaryAccount(String primaryAccount) {
        this.primaryAccount = primaryAccount;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getEftId() {
        return eftId;
    }

    public void setEftId(String eftId) {
        this.eftId = eftId;
    }

    /**
     * Expects a non-null object. If "data" is missing or not an array, getJSONArray throws
     * JSONException and the empty list made above is returned; an empty array also gives an empty
     * list.
     */
    public static ArrayList<AchAccount> listFromJson(JSONObject object) {
        ArrayList<AchAccount> accounts = new ArrayList<>();
        try {
            Gson gson = new Gson();
            Type listType = new TypeToken<List<AchAccount>>() {
            }.getType();
            accounts= gson.fromJson(object.getJSONArray("data").toString(), listType);
        } catch (JSONException e) {
            // missing "data" array: fall through with the empty list
        }
        return accounts;
    }
}
