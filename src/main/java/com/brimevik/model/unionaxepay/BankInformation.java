/*
 * Models the receiving bank's details of a fund transfer as a plain bean that Gson maps to JSON.
 * Every field carries @Expose and a @SerializedName equal to its own name, so a Gson built with
 * excludeFieldsWithoutExposeAnnotation still reads and writes all eight strings under exactly
 * these keys. InputFieldFundTransfer nests it under the "bankInformation" key. Setters store
 * values as given without any check, so each field may be null, and Gson leaves null fields out of
 * its output unless serializeNulls is set.
 */
package com.brimevik.model.unionaxepay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BankInformation implements Serializable {

    /**
     * A fixed serialVersionUID keeps stored instances readable by Java serialization after
     * compatible edits to the class; being static, it is skipped by Gson.
     */
    private final static long serialVersionUID = -7678821521606227833L;
    @Expose
    @SerializedName("accountNumber")
    private String accountNumber;
    @Expose
    @SerializedName("bankName")
    private String bankName;
    @Expose
    @SerializedName("swiftCode")
    private String swiftCode;
    @Expose
    @SerializedName("bankRoutingCode")
    private String bankRoutingCode;
    @Expose
    @SerializedName("bankAddress")
    private String bankAddress;
    /**
     * A second address line, kept apart from bankAddress and sent under its own key.
     */
    @Expose
    @SerializedName("bankAddressLine2")
    private String bankAddressLine2;
    @Expose
    @SerializedName("bankCountryCode")
    private String bankCountryCode;
    @Expose
    @SerializedName("purposeOfPayment")
    private String purposeOfPayment;

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getSwiftCode() {
        return swiftCode;
    }

    public void setSwiftCode(String swiftCode) {
        this.swiftCode = swiftCode;
    }

    public String getBankRoutingCode() {
        return bankRoutingCode;
    }

    public void setBankRoutingCode(String bankRoutingCode) {
        this.bankRoutingCode = bankRoutingCode;
    }

    public String getBankAddress() {
        return bankAddress;
    }

    public void setBankAddress(String bankAddress) {
        this.bankAddress = bankAddress;
    }

    public String getBankAddressLine2() {
        return bankAddressLine2;
    }

    public void setBankAddressLine2(String bankAddressLine2) {
        this.bankAddressLine2 = bankAddressLine2;
    }

    public String getBankCountryCode() {
        return bankCountryCode;
    }

    public void setBankCountryCode(String bankCountryCode) {
        this.bankCountryCode = bankCountryCode;
    }

    public String getPurposeOfPayment() {
        return purposeOfPayment;
    }

    public void setPurposeOfPayment(String purposeOfPayment) {
        this.purposeOfPayment = purposeOfPayment;
    }

}
