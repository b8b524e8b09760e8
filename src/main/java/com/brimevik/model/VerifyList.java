/*
 * Holds a Questions value and three KYC_ strings parsed with Gson from the "data" object of a JSON
 * response. Gson matches keys to field names exactly, so the keys must read "Questions",
 * "KYC_id_number", "KYC_failure_reason" and "KYC_Result".
 */
package com.brimevik.model;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyList {
    private Questions Questions;
    private String KYC_id_number;
    private String KYC_failure_reason;
    private String KYC_Result;

    public Questions getQuestions() {
        return Questions;
    }

    public void setQuestions(Questions questions) {
        Questions = questions;
    }


    public String getKYC_id_number() {
        return KYC_id_number;
    }

    public void setKYC_id_number(String KYC_id_number) {
        this.KYC_id_number = KYC_id_number;
    }

    public String getKYC_failure_reason() {
        return KYC_failure_reason;
    }

    public void setKYC_failure_reason(String KYC_failure_reason) {
        this.KYC_failure_reason = KYC_failure_reason;
    }

    public String getKYC_Result() {
        return KYC_Result;
    }

    public void setKYC_Result(String KYC_Result) {
        this.KYC_Result = KYC_Result;
    }

    /**
     * Returns null when "data" is missing or not an object, because the JSONException is swallowed
     * and item keeps its initial null.
     */
    public static VerifyList fromJson(JSONObject jsonObject) {
        VerifyList item = null;
        try {
            JSONObject data = jsonObject.getJSONObject("data");
            Gson gson = new Gson();
            item = gson.fromJson(data.toString(), VerifyList.class);
        } catch (JSONException e) {
        }
        return item;
    }
}
