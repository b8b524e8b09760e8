/*
 * Holds one entry of an ACH account listing, with status, pending-transaction and account-info
 * strings beside the type and names, and builds a list of them from a response's "data" array.
 * Gson fills fields by matching JSON keys to the field names exactly, so the key for the pending
 * flag must read isPendingtransaction with that casing.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AchAccountList {
    private String achType,shortName,status;
    private String primaryAccount;
    /**
     * Kept as a String, so the getter hands back text, not a boolean; an absent key leaves it
     * null.
     */
    private String isPendingtransaction;
    private String nickName;
    private String acctInfo;

    public AchAccountList() {
    }

    public String getIsPendingtransaction() {
        return isPendingtransaction;
    }

    public void setIsPendingtransaction(String isPendingtransaction) {
        this.isPendingtransaction = isPendingtransaction;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAcctInfo() {
        return acctInfo;
    }

    public void setAcctInfo(String acctInfo) {
        this.acctInfo = acctInfo;
    }

    public String getPrimaryAccount() {
        return primaryAccount;
    }

    public void setPrimaryAccount(String primaryAccount) {
        this.primaryAccount = primaryAccount;
    }

    /**
     * Returns the empty list created first when "data" is absent or not an array; only
     * JSONException is caught, so a Gson parse error propagates to the caller.
     */
    public static ArrayList<AchAccountList> listFromJson(JSONObject object) {
        ArrayList<AchAccountList> accounts = new ArrayList<>();
        try {
            Gson gson = new Gson();
            Type listType = new TypeToken<List<AchAccountList>>() {
            }.getType();
            accounts= gson.fromJson(object.getJSONArray("data").toString(), listType);
        } catch (JSONException e) {
            // missing "data" array: fall through with the empty list
        }
        return accounts;
    }
}
