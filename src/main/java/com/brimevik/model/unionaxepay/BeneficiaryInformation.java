/*
 * Holds a beneficiary's name, address lines, city, postal code and country code, plus an amount
 * and currency. Values go in through setters and come out only by reflection, since no getters
 * exist. Every field carries @Expose and a @SerializedName equal to its own name, so the keys are
 * the same whether or not the Gson used requires @Expose.
 */
package com.brimevik.model.unionaxepay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeneficiaryInformation implements Serializable {

    /**
     * Fixed at 1 so a serialized instance keeps the same version id after compatible changes;
     * changing it makes older serialized copies unreadable.
     */
    private final static long serialVersionUID = 1L;
    @Expose
    @SerializedName("beneficiaryName")
    private String beneficiaryName;
    @Expose
    @SerializedName("beneficiaryAddress")
    private String beneficiaryAddress;
    /**
     * The second address line is its own key and stays null when not set.
     */
    @Expose
    @SerializedName("beneficiaryAddressLine2")
    private String beneficiaryAddressLine2;
    @Expose
    @SerializedName("beneficiaryCity")
    private String beneficiaryCity;
    @Expose
    @SerializedName("beneficiaryPostalCode")
    private String beneficiaryPostalCode;
    @Expose
    @SerializedName("beneficiaryCountryCode")
    private String beneficiaryCountryCode;
    /**
     * A boxed Double, so an unset amount stays null and a default Gson omits it rather than
     * sending 0.
     */
    @Expose
    @SerializedName("amount")
    private Double amount;
    @Expose
    @SerializedName("currency")
    private String currency;

    public void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    public void setBeneficiaryAddress(String beneficiaryAddress) {
        this.beneficiaryAddress = beneficiaryAddress;
    }

    public void setBeneficiaryAddressLine2(String beneficiaryAddressLine2) {
        this.beneficiaryAddressLine2 = beneficiaryAddressLine2;
    }

    public void setBeneficiaryCity(String beneficiaryCity) {
        this.beneficiaryCity = beneficiaryCity;
    }

    public void setBeneficiaryPostalCode(String beneficiaryPostalCode) {
        this.beneficiaryPostalCode = beneficiaryPostalCode;
    }

    public void setBeneficiaryCountryCode(String beneficiaryCountryCode) {
        this.beneficiaryCountryCode = beneficiaryCountryCode;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
