/*
 * Holds five strings about a KYC check, all set once in the constructor and exposed only through
 * getters.
 */
package com.brimevik.model;

public class Model_new {

    private String KYC_id_number;
    private String KYC_Result;
    private String KYC_failure_reason;
    private String Prompt;
    private String Type;

    /**
     * There are no setters, so changing a value means creating a new instance; any argument may be
     * null and is stored as given.
     */
    public Model_new(String KYC_id_number, String KYC_Result, String KYC_failure_reason, String Prompt, String Type) {
        this.KYC_id_number = KYC_id_number;
        this.KYC_Result = KYC_Result;
        this.KYC_failure_reason = KYC_failure_reason;
        this.Prompt = Prompt;
        this.Type = Type;
    }

    public String getKYC_id_number() {
        return KYC_id_number;
    }

    public String getKYC_Result() {
        return KYC_Result;
    }

    public String getKYC_failure_reason() {
        return KYC_failure_reason;
    }

    public String getPrompt() {
        return Prompt;
    }

    public String getType() {
        return Type;
    }
}
