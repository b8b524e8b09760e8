/*
 * Top-level fund transfer payload: a pin string plus four nested objects that Gson serializes
 * recursively into one JSON object, each under the key named in its @SerializedName. The setters
 * keep the nested objects by reference, so a caller that changes a BankInformation after setting
 * it also changes this payload. Java serialization of this class walks the same graph, so every
 * non-null nested object must itself be Serializable.
 */
package com.brimevik.model.unionaxepay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InputFieldFundTransfer implements Serializable {

    /**
     * Sent as a plain string beside the nested details; the setter stores it unchecked, and a null
     * pin leaves the key out of default Gson output.
     */
    @Expose
    @SerializedName("pin")
    private String pin;
    private final static long serialVersionUID = 3304621639975358429L;
    @Expose
    @SerializedName("bankInformation")
    private BankInformation bankInformation;
    @Expose
    @SerializedName("beneficiaryInformation")
    private BeneficiaryInformation beneficiaryInformation;
    @Expose
    @SerializedName("intermediaryInformation")
    private IntermediaryInformation intermediaryInformation;
    @Expose
    @SerializedName("supplier")
    private Supplier supplier;

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public BankInformation getBankInformation() {
        return bankInformation;
    }

    public void setBankInformation(BankInformation bankInformation) {
        this.bankInformation = bankInformation;
    }

    public BeneficiaryInformation getBeneficiaryInformation() {
        return beneficiaryInformation;
    }

    public void setBeneficiaryInformation(BeneficiaryInformation beneficiaryInformation) {
        this.beneficiaryInformation = beneficiaryInformation;
    }

    public IntermediaryInformation getIntermediaryInformation() {
        return intermediaryInformation;
    }

    public void setIntermediaryInformation(IntermediaryInformation intermediaryInformation) {
        this.intermediaryInformation = intermediaryInformation;
    }

    public Supplier getSupplier() {
        return supplier;
    }

    public void setSupplier(Supplier supplier) {
        this.supplier = supplier;
    }

}
