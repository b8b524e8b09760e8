/*
 * Holds the settings and option lists that a sign-up flow reads from one response: document and
 * image links, feature switches, a supplier id, and lists of countries, ID types, currencies,
 * states and card types. fromJson turns the "data" object into one instance with Gson, which fills
 * private and public fields alike by name; the getters and setters are plain accessors over them.
 * Missing booleans come back false, the missing int comes back 0, and missing lists or strings
 * come back null.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.brimevik.model.Signup.CardType;
import com.brimevik.model.Signup.CountryList;
import com.brimevik.model.Signup.Currency;
import com.brimevik.model.Signup.GovernmentId;
import com.brimevik.model.Signup.StateListSignup;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Signup_Registration {
    private String agreementLink;

    /**
     * A String, not a boolean, so callers compare its text; null means the key was absent.
     */
    private  String showKYCImageUploadUS;

    public String getShowKYCImageUploadUS() {
        return showKYCImageUploadUS;
    }

    public void setShowKYCImageUploadUS(String showKYCImageUploadUS) {
        this.showKYCImageUploadUS = showKYCImageUploadUS;
    }

    public String getAgreementLink() {
        return agreementLink;
    }

    public void setAgreementLink(String agreementLink) {
        this.agreementLink = agreementLink;
    }

    public boolean isDebitCardEnabled() {
        return isDebitCardEnabled;
    }

    public void setDebitCardEnabled(boolean debitCardEnabled) {
        isDebitCardEnabled = debitCardEnabled;
    }

    /**
     * A public field with the "is" prefix, so the JSON key is "isDebitCardEnabled", while the
     * accessor pair is isDebitCardEnabled and setDebitCardEnabled.
     */
    public boolean isDebitCardEnabled;

    


    public String getVisaCardFeeImageLink() {
        return visaCardFeeImageLink;
    }

    public void setVisaCardFeeImageLink(String visaCardFeeImageLink) {
        this.visaCardFeeImageLink = visaCardFeeImageLink;
    }

    public String getVisaCardFeeTablateImageLink() {
        return visaCardFeeTablateImageLink;
    }

    public void setVisaCardFeeTablateImageLink(String visaCardFeeTablateImageLink) {
        this.visaCardFeeTablateImageLink = visaCardFeeTablateImageLink;
    }

    public String getWelcomeTextImageLink() {
        return welcomeTextImageLink;
    }

    public void setWelcomeTextImageLink(String welcomeTextImageLink) {
        this.welcomeTextImageLink = welcomeTextImageLink;
    }

    public String getWelcomeTextTabletImageLink() {
        return welcomeTextTabletImageLink;
    }

    public void setWelcomeTextTabletImageLink(String welcomeTextTabletImageLink) {
        this.welcomeTextTabletImageLink = welcomeTextTabletImageLink;
    }

    private String visaCardFeeImageLink;

    /**
     * Spelled "Tablate" in both the field and its accessors, so the JSON key must use that
     * spelling for Gson to fill it.
     */
    private String visaCardFeeTablateImageLink;

    private String welcomeTextImageLink;

    private String welcomeTextTabletImageLink;
    /**
     * As with the other "is" fields, the key read is "isAllowUSMobileWalletOnly"; renaming the
     * field changes the key.
     */
    public boolean isAllowUSMobileWalletOnly;

    public boolean isAllowUSMobileWalletOnly() {
        return isAllowUSMobileWalletOnly;
    }

    public void setAllowUSMobileWalletOnly(boolean allowUSMobileWalletOnly) {
        isAllowUSMobileWalletOnly = allowUSMobileWalletOnly;
    }

    public boolean isVirtualDebitCardOnly() {
        return virtualDebitCardOnly;
    }

    public void setVirtualDebitCardOnly(boolean virtualDebitCardOnly) {
        this.virtualDebitCardOnly = virtualDebitCardOnly;
    }

    public boolean virtualDebitCardOnly;

    public boolean isInternationalVDCP() {
        return isInternationalVDCP;
    }

    public void setInternationalVDCP(boolean internationalVDCP) {
        isInternationalVDCP = internationalVDCP;
    }

    /**
     * The key read is "isInternationalVDCP"; an absent key leaves it false.
     */
    public boolean isInternationalVDCP;

    public int getChannelSupplierId() {
        return channelSupplierId;
    }

    public void setChannelSupplierId(int channelSupplierId) {
        this.channelSupplierId = channelSupplierId;
    }

    /**
     * Defaults to 0 when the key is absent.
     */
    public int channelSupplierId;

    public boolean isDebitCardAvailableToFulfill() {
        return isDebitCardAvailableToFulfill;
    }

    public void setDebitCardAvailableToFulfill(boolean debitCardAvailableToFulfill) {
        isDebitCardAvailableToFulfill = debitCardAvailableToFulfill;
    }

    public boolean isDebitCardAvailableToFulfill;

    public boolean isForceKYCVirtualDebitCardOnly() {
        return forceKYCVirtualDebitCardOnly;
    }

    public void setForceKYCVirtualDebitCardOnly(boolean forceKYCVirtualDebitCardOnly) {
        this.forceKYCVirtualDebitCardOnly = forceKYCVirtualDebitCardOnly;
    }

    public boolean forceKYCVirtualDebitCardOnly;
    /**
     * countryList and allCountryList come from separate keys and are kept as separate lists;
     * nothing here relates them.
     */
    public ArrayList<CountryList> countryList;

    public ArrayList<CountryList> getCountryList() {
        return countryList;
    }

    public void setCountryList(ArrayList<CountryList> countryList) {
        this.countryList = countryList;
    }

    public ArrayList<CountryList> getAllCountryList() {
        return allCountryList;
    }

    public void setAllCountryList(ArrayList<CountryList> allCountryList) {
        this.allCountryList = allCountryList;
    }

    public ArrayList<CountryList> allCountryList;

    public ArrayList<GovernmentId> getGovernmentIds() {
        return governmentIdTypes;
    }

    public void setGovernmentIds(ArrayList<GovernmentId> governmentIds) {
        this.governmentIdTypes = governmentIds;
    }

    /**
     * The field is governmentIdTypes, so Gson reads the key "governmentIdTypes", even though the
     * accessors are named getGovernmentIds and setGovernmentIds.
     */
    public ArrayList<GovernmentId> governmentIdTypes;

    public ArrayList<GovernmentId> getGovernmentUsIds() {
        return governmentUsIds;
    }

    public void setGovernmentUsIds(ArrayList<GovernmentId> governmentUsIds) {
        this.governmentUsIds = governmentUsIds;
    }

    /**
     * US ID types come from their own key, "governmentUsIds", apart from governmentIdTypes.
     */
    public ArrayList<GovernmentId> governmentUsIds;



    public ArrayList<Currency> getCurrencies() {
        return currencies;
    }

    public void setCurrencies(ArrayList<Currency> currencies) {
        this.currencies = currencies;
    }

    public ArrayList<Currency> currencies;


    public ArrayList<StateListSignup> getStateList() {
        return stateList;
    }

    public void setStateList(ArrayList<StateListSignup> stateList) {
        this.stateList = stateList;
    }

    public ArrayList<StateListSignup> stateList;

    public ArrayList<CardType> getCardTypes() {
        return cardTypes;
    }

    public void setCardTypes(ArrayList<CardType> cardTypes) {
        this.cardTypes = cardTypes;
    }

    public ArrayList<CardType> cardTypes;



    /**
     * Returns null when "data" is missing or not an object, so the caller must check before
     * reading any option. Gson syntax errors are not caught here.
     */
    public static Signup_Registration fromJson(JSONObject object) {
        try {

            return new Gson().fromJson(object.getJSONObject("data").toString(), Signup_Registration.class);
        } catch (JSONException e) {
            return null;
        }
    }
}
