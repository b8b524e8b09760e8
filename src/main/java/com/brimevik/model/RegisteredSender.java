/*
 * Holds one sender's stored details: names, birth date, address, gender, occupation, sending
 * reason, relationship, phones and email, parsed by fromJson from the "data" object of a response.
 * These fields mirror ReceiverBeneficiaryData's with a sender prefix, but the key names differ,
 * for example senderAddressLine1 and receiverAddress1, so one JSON body does not fill both.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisteredSender {

    private String senderId;
    private String senderFirstName;
    private String senderMiddleName;
    private String senderLastName;
    private String senderSecondLastName;
    /**
     * The birth date is kept as the text sent; no date format is checked or parsed here.
     */
    private String senderDob;
    private String senderAddressLine1;
    private String senderAddressLine2;
    private String senderCountryName;
    private String senderStateName;
    private String senderCityName;
    private String senderZipcode;
    /**
     * Gender, occupation type, sending reason and relationship are ids held as strings; a JSON
     * number id such as 3 arrives as "3".
     */
    private String senderGenderId;
    private String senderOccupationTypeId;
    private String senderSendingReasonId;
    private String senderBeneficiaryRelationshipId;
    private String senderPhone;
    private String senderCellPhone;
    private String senderEmail;

    public String getSenderId() {
        return senderId;
    }

    public String getSenderFirstName() {
        return senderFirstName;
    }

    public String getSenderMiddleName() {
        return senderMiddleName;
    }

    public String getSenderLastName() {
        return senderLastName;
    }

    public String getSenderSecondLastName() {
        return senderSecondLastName;
    }

    public String getSenderDob() {
        return senderDob;
    }

    public String getSenderAddressLine1() {
        return senderAddressLine1;
    }

    public String getSenderAddressLine2() {
        return senderAddressLine2;
    }

    public String getSenderCountryName() {
        return senderCountryName;
    }

    public String getSenderStateName() {
        return senderStateName;
    }

    public String getSenderCityName() {
        return senderCityName;
    }

    public String getSenderZipcode() {
        return senderZipcode;
    }

    public String getSenderGenderId() {
        return senderGenderId;
    }

    public String getSenderOccupationTypeId() {
        return senderOccupationTypeId;
    }

    public String getSenderSendingReasonId() {
        return senderSendingReasonId;
    }

    public String getSenderBeneficiaryRelationshipId() {
        return senderBeneficiaryRelationshipId;
    }

    public String getSenderPhone() {
        return senderPhone;
    }

    public String getSenderCellPhone() {
        return senderCellPhone;
    }

    public String getSenderEmail() {
        return senderEmail;
    }

    /**
     * Null when "data" is missing or is not an object; otherwise a new instance whose fields are
     * null for any missing keys.
     */
    public static RegisteredSender fromJson(JSONObject jsonObject) {
        try {
            return new Gson().fromJson(jsonObject.getJSONObject("data").toString(), RegisteredSender.class);
        } catch (JSONException e) {
            return null;
        }
    }
}
