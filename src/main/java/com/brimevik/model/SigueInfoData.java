/*
 * Collects the lookup lists for gender, occupation, relationship, reason, account type and banks,
 * all read at once from a response's "data" object. fromJson builds it with Gson, matching each
 * list to the JSON key equal to its field name; the accessors just hand the lists out or replace
 * them.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SigueInfoData {
    private ArrayList<SigueGenderType> gender;
    private ArrayList<Sigue_OccupationType> occupationType;
    private ArrayList<Sigue_RelationType> relationship;
    private ArrayList<Sigue_ReasonType> reason;
    private ArrayList<Sigue_AccountType> accountType;
    /**
     * The key here is "banks", while the element type is Sigue_BankType. Like every list in this
     * class, an absent key leaves it null rather than empty, so callers must check before
     * iterating.
     */
    private ArrayList<Sigue_BankType>banks;

    public ArrayList<SigueGenderType> getGender() {
        return gender;
    }

    public void setGender(ArrayList<SigueGenderType> gender) {
        this.gender = gender;
    }

    public ArrayList<Sigue_OccupationType> getOccupationType() {
        return occupationType;
    }

    public void setOccupationType(ArrayList<Sigue_OccupationType> occupationType) {
        this.occupationType = occupationType;
    }

    public ArrayList<Sigue_RelationType> getRelationship() {
        return relationship;
    }

    public void setRelationship(ArrayList<Sigue_RelationType> relationship) {
        this.relationship = relationship;
    }

    public ArrayList<Sigue_ReasonType> getReason() {
        return reason;
    }

    public void setReason(ArrayList<Sigue_ReasonType> reason) {
        this.reason = reason;
    }

    public ArrayList<Sigue_AccountType> getAccountType() {
        return accountType;
    }

    public void setAccountType(ArrayList<Sigue_AccountType> accountType) {
        this.accountType = accountType;
    }

    public ArrayList<Sigue_BankType> getBanks() {
        return banks;
    }

    public void setBanks(ArrayList<Sigue_BankType> banks) {
        this.banks = banks;
    }

    /**
     * Returns null when "data" is missing or not an object. An element that does not fit its
     * element type makes Gson throw, and that is not caught here.
     */
    public static SigueInfoData fromJson(JSONObject object) {
        try {
            return new Gson().fromJson(object.getJSONObject("data").toString(), SigueInfoData.class);
        } catch (JSONException e) {
            return null;
        }
    }
}
