/*
 * Models an intermediary bank for a fund transfer as a Gson bean of seven strings, with getters
 * and setters that store values unchanged. Its JSON keys do not all follow the field names, so the
 * @SerializedName values, not the Java names, set the wire format. Fields left null are omitted
 * from default Gson output, so a transfer can carry this object with only some details filled in.
 */
package com.brimevik.model.unionaxepay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IntermediaryInformation implements Serializable {

    /**
     * A fixed serialVersionUID for Java serialization; Gson ignores static fields.
     */
    private final static long serialVersionUID = 3751245454708345133L;
    @Expose
    @SerializedName("intermediaryBankAccountNumber")
    private String intermediaryBankAccountNumber;
    @Expose
    @SerializedName("intermediaryBankName")
    private String intermediaryBankName;
    @Expose
    @SerializedName("intermediaryBankSwift")
    private String intermediaryBankSwift;
    @Expose
    @SerializedName("intermediaryBankRountingCode")
    private String intermediaryBankRountingCode;
    @Expose
    @SerializedName("IntermediaryBankAddress1")
    private String intermediaryBankAddress1;
    @Expose
    @SerializedName("IntermediaryBankAddress2")
    private String intermediaryBankAddress2;
    @Expose
    @SerializedName("intermediaryBankCountryCode")
    private String intermediaryBankCountryCode;

    public String getIntermediaryBankAccountNumber() {
        return intermediaryBankAccountNumber;
    }

    public void setIntermediaryBankAccountNumber(String intermediaryBankAccountNumber) {
        this.intermediaryBankAccountNumber = intermediaryBankAccountNumber;
    }

    public String getIntermediaryBankName() {
        return intermediaryBankName;
    }

    public void setIntermediaryBankName(String intermediaryBankName) {
        this.intermediaryBankName = intermediaryBankName;
    }

    public String getIntermediaryBankSwift() {
        return intermediaryBankSwift;
    }

    public void setIntermediaryBankSwift(String intermediaryBankSwift) {
        this.intermediaryBankSwift = intermediaryBankSwift;
    }

    public String getIntermediaryBankRountingCode() {
        return intermediaryBankRountingCode;
    }

    public void setIntermediaryBankRountingCode(String intermediaryBankRountingCode) {
        this.intermediaryBankRountingCode = intermediaryBankRountingCode;
    }

    public String getIntermediaryBankAddress1() {
        return intermediaryBankAddress1;
    }

    public void setIntermediaryBankAddress1(String intermediaryBankAddress1) {
        this.intermediaryBankAddress1 = intermediaryBankAddress1;
    }

    public String getIntermediaryBankAddress2() {
        return intermediaryBankAddress2;
    }

    public void setIntermediaryBankAddress2(String intermediaryBankAddress2) {
        this.intermediaryBankAddress2 = intermediaryBankAddress2;
    }

    public String getIntermediaryBankCountryCode() {
        return intermediaryBankCountryCode;
    }

    public void setIntermediaryBankCountryCode(String intermediaryBankCountryCode) {
        this.intermediaryBankCountryCode = intermediaryBankCountryCode;
    }

}
