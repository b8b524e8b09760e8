/*
 * Holds one receiver's details: names, nickname, birth date, address, gender, occupation,
 * receiving reason, relationship, phones and email, read from the "data" object of a response by
 * fromJson. Gson fills each field from the JSON key of the same name; keys with no matching field
 * are ignored, and fields whose key is absent stay null.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class ReceiverBeneficiaryData {

    /**
     * The field and its getter are spelled recieverId, so only a JSON key spelled exactly that way
     * fills it; a key "receiverId" would leave it null.
     */
    private String recieverId;
    private String receiverFirstName;
    private String receiverMiddleName;
    private String receiverLastName;
    private String receiverSecondLastName;
    private String receiverNickName;
    private String receiverDob;
    private String receiverAddress1;
    private String receiverAddress2;
    private String receiverZipcode;
    private String receiverCountryName;
    private String receiverStateName;
    private String receiverCityName;
    /**
     * Gender, occupation type, reason and relationship are stored as ids held in strings; nothing
     * here maps them to display names.
     */
    private String receiverGenderId;
    private String receiverOccupationTypeId;
    private String receivingReasonId;
    private String receiverBeneficiaryRelationshipId;
    private String receiverCellPhone;
    private String receiverPhone;
    private String receiverEmail;

    public String getRecieverId() {
        return recieverId;
    }

    public String getReceiverFirstName() {
        return receiverFirstName;
    }

    public String getReceiverMiddleName() {
        return receiverMiddleName;
    }

    public String getReceiverLastName() {
        return receiverLastName;
    }

    public String getReceiverSecondLastName() {
        return receiverSecondLastName;
    }

    public String getReceiverNickName() {
        return receiverNickName;
    }

    public String getReceiverDob() {
        return receiverDob;
    }

    public String getReceiverAddress1() {
        return receiverAddress1;
    }

    public String getReceiverAddress2() {
        return receiverAddress2;
    }

    public String getReceiverZipcode() {
        return receiverZipcode;
    }

    public String getReceiverCountryName() {
        return receiverCountryName;
    }

    public String getReceiverStateName() {
        return receiverStateName;
    }

    public String getReceiverCityName() {
        return receiverCityName;
    }

    public String getReceiverGenderId() {
        return receiverGenderId;
    }

    public String getReceiverOccupationTypeId() {
        return receiverOccupationTypeId;
    }

    public String getReceivingReasonId() {
        return receivingReasonId;
    }

    public String getReceiverBeneficiaryRelationshipId() {
        return receiverBeneficiaryRelationshipId;
    }

    public String getReceiverCellPhone() {
        return receiverCellPhone;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public String getReceiverEmail() {
        return receiverEmail;
    }

    /**
     * Returns null when "data" is missing or is not a JSON object; an empty "data" object gives a
     * non-null instance with all fields null. A non-string value for a field, such as a nested
     * object, makes Gson throw JsonSyntaxException, which passes through.
     */
    public static ReceiverBeneficiaryData fromJson(JSONObject jsonObject) {
        try {
            return new Gson().fromJson(jsonObject.getJSONObject("data").toString(), ReceiverBeneficiaryData.class);
        } catch (JSONException e) {
            return null;
        }
    }
}
