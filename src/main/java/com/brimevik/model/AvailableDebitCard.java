/*
 * Bundles the flags and status strings that describe which debit cards (virtual, physical,
 * companion) a user can see. It also tracks document approval, waiting, rejection and soft-failure
 * state for each card, all parsed by Gson from a response's "data" object. Gson sets every field
 * by reflection from the key of the same name, regardless of access level, so setters are not
 * needed for parsing. The boolean fields are primitives and read false when their key is absent,
 * while the String fields read null.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class AvailableDebitCard {
    private boolean showVirtualCard;
    private boolean showPhysicalCard;
    private boolean showCompanionCard;
    private boolean activatePhysicalCard;
    private boolean physicalDocumentApproved;
    private boolean physicalDocumentWait;
    private boolean virtualDocumentWait;
    private boolean virtualCardDocumentApproved;
    /**
     * The JSON key must be isCompanionCardUser, the field name; the accessors drop the is prefix,
     * but Gson matches fields, not methods.
     */
    private boolean isCompanionCardUser;
    private boolean virtualDocRejected;
    private boolean physicalDocRejected;
    /**
     * Each soft-failure flag pairs with a String id below for the same card kind, but nothing here
     * keeps them consistent, so a true flag may come with a null id.
     */
    private boolean physicalSoftFailure;
    private boolean virtualSoftFailure;
    String virtualSoftFailureId;
    String physicalSoftFailureId;
    /**
     * Status strings are stored as received; no set of allowed values is checked here.
     */
    String virtualCardStatus;
    String physicalCardStatus;
    public String getVirtualCardStatus() {
        return virtualCardStatus;
    }

    public void setVirtualCardStatus(String virtualCardStatus) {
        this.virtualCardStatus = virtualCardStatus;
    }




    public boolean isCompanionCardUser() {
        return isCompanionCardUser;
    }

    /**
     * Writes the bare field name because the parameter companionCardUser does not shadow
     * isCompanionCardUser, so no this qualifier is needed.
     */
    public void setCompanionCardUser(boolean companionCardUser) {
        isCompanionCardUser = companionCardUser;
    }

    public boolean isVirtualDocRejected() {
        return virtualDocRejected;
    }

    public void setVirtualDocRejected(boolean virtualDocRejected) {
        this.virtualDocRejected = virtualDocRejected;
    }

    public boolean isPhysicalDocRejected() {
        return physicalDocRejected;
    }

    public void setPhysicalDocRejected(boolean physicalDocRejected) {
        this.physicalDocRejected = physicalDocRejected;
    }




    public boolean isPhysicalSoftFailure() {
        return physicalSoftFailure;
    }

    public void setPhysicalSoftFailure(boolean physicalSoftFailure) {
        this.physicalSoftFailure = physicalSoftFailure;
    }

    public String getVirtualSoftFailureId() {
        return virtualSoftFailureId;
    }

    public void setVirtualSoftFailureId(String virtualSoftFailureId) {
        this.virtualSoftFailureId = virtualSoftFailureId;
    }

    public String getPhysicalSoftFailureId() {
        return physicalSoftFailureId;
    }

    public void setPhysicalSoftFailureId(String physicalSoftFailureId) {
        this.physicalSoftFailureId = physicalSoftFailureId;
    }
    public boolean isShowVirtualCard() {
        return showVirtualCard;
    }

    public void setShowVirtualCard(boolean showVirtualCard) {
        this.showVirtualCard = showVirtualCard;
    }

    public boolean isShowPhysicalCard() {
        return showPhysicalCard;
    }

    public void setShowPhysicalCard(boolean showPhysicalCard) {
        this.showPhysicalCard = showPhysicalCard;
    }

    public boolean isShowCompanionCard() {
        return showCompanionCard;
    }

    public void setShowCompanionCard(boolean showCompanionCard) {
        this.showCompanionCard = showCompanionCard;
    }

    public boolean isActivatePhysicalCard() {
        return activatePhysicalCard;
    }

    public void setActivatePhysicalCard(boolean activatePhysicalCard) {
        this.activatePhysicalCard = activatePhysicalCard;
    }

    public boolean isPhysicalDocumentApproved() {
        return physicalDocumentApproved;
    }

    public void setPhysicalDocumentApproved(boolean physicalDocumentApproved) {
        this.physicalDocumentApproved = physicalDocumentApproved;
    }

    public boolean isVirtualSoftFailure() {
        return virtualSoftFailure;
    }

    public void setVirtualSoftFailure(boolean virtualSoftFailure) {
        this.virtualSoftFailure = virtualSoftFailure;
    }

    public boolean isVirtualDocumentWait() {
        return virtualDocumentWait;
    }

    public void setVirtualDocumentWait(boolean virtualDocumentWait) {
        this.virtualDocumentWait = virtualDocumentWait;
    }

    public boolean isVirtualCardDocumentApproved() {
        return virtualCardDocumentApproved;
    }

    public void setVirtualCardDocumentApproved(boolean virtualCardDocumentApproved) {
        this.virtualCardDocumentApproved = virtualCardDocumentApproved;
    }

    public boolean isPhysicalDocumentWait() {
        return physicalDocumentWait;
    }

    public void setPhysicalDocumentWait(boolean physicalDocumentWait) {
        this.physicalDocumentWait = physicalDocumentWait;
    }

    /**
     * Gson calls this no-argument constructor when parsing, so every field starts at its default
     * before keys are applied.
     */
    public AvailableDebitCard() {

    }

    /**
     * Returns the same field as isShowVirtualCard, as the next two methods do for the physical and
     * companion flags; either form gives the same value.
     */
    public boolean ShowVirtualCard() {
        return showVirtualCard;
    }

    public boolean ShowPhysicalCard() {
        return showPhysicalCard;
    }

    public boolean ShowCompanionCard() {
        return showCompanionCard;
    }

    /**
     * Returns null when "data" is missing or not an object; an empty object gives an instance with
     * every flag false and every String null.
     */
    public static AvailableDebitCard fromJson(JSONObject object) {
        try {
            Gson gson = new Gson();
            return gson.fromJson(object.getJSONObject("data").toString(), AvailableDebitCard.class);
        } catch (JSONException e) {
            return null;
        }
    }

    public String getPhysicalCardStatus() {
        return physicalCardStatus;
    }

    public void setPhysicalCardStatus(String physicalCardStatus) {
        this.physicalCardStatus = physicalCardStatus;
    }
}
