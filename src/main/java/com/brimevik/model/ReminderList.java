/*
 * Carries one set of reminder settings: contact addresses, low-balance and low-usage thresholds,
 * on-demand flags, and account summary choices. listFromJson maps each element of a response's
 * "data" array onto these fields by matching JSON keys to field names. The getters and setters let
 * other code read or change each value on its own.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReminderList {
    /**
     * The three email addresses are kept as separate keys, "emailAddress1" to "emailAddress3",
     * rather than a list, so each slot is read and written on its own.
     */
    private String mobileNumber;
    private String emailAddress1;
    private String emailAddress2;
    private String emailAddress3;
    /**
     * The thresholds and the cash balance are strings exactly as received. Any numeric comparison
     * must parse them first, and null means the key was absent.
     */
    private String lowCashBalance;
    private String lowDataThreshold;
    private String lowSmsThreshold;
    /**
     * The key is "lowMinsThreshold" with an s, while the matching flag is "lowMinOnDemand";
     * renaming either field changes the JSON key Gson looks for.
     */
    private String lowMinsThreshold;
    /**
     * These primitive booleans default to false when the key is absent, so a missing flag reads
     * the same as an explicit false.
     */
    private boolean lowDataOnDemand;
    private boolean lowSmsOnDemand;
    private boolean lowMinOnDemand;
    private boolean receiveAccountSummary;
    private boolean showOnDemandOption;
    /**
     * The summary type is a free string; nothing here limits it to a set of values.
     */
    private String summaryType;
    /**
     * Boxed so that an absent "carrierId" stays null instead of becoming 0.
     */
    private Integer carrierId;

    public String getLowMinsThreshold() {
        return lowMinsThreshold;
    }

    public void setLowMinsThreshold(String lowMinsThreshold) {
        this.lowMinsThreshold = lowMinsThreshold;
    }

    public String getLowSmsThreshold() {
        return lowSmsThreshold;
    }

    public void setLowSmsThreshold(String lowSmsThreshold) {
        this.lowSmsThreshold = lowSmsThreshold;
    }

    public String getLowDataThreshold() {
        return lowDataThreshold;
    }

    public void setLowDataThreshold(String lowDataThreshold) {
        this.lowDataThreshold = lowDataThreshold;
    }

    public String getLowCashBalance() {
        return lowCashBalance;
    }

    public void setLowCashBalance(String lowCashBalance) {
        this.lowCashBalance = lowCashBalance;
    }

    public String getEmailAddress1() {
        return emailAddress1;
    }

    public void setEmailAddress1(String emailAddress1) {
        this.emailAddress1 = emailAddress1;
    }

    public String getEmailAddress2() {
        return emailAddress2;
    }

    public void setEmailAddress2(String emailAddress2) {
        this.emailAddress2 = emailAddress2;
    }

    public String getEmailAddress3() {
        return emailAddress3;
    }

    public void setEmailAddress3(String emailAddress3) {
        this.emailAddress3 = emailAddress3;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public boolean isLowMinOnDemand() {
        return lowMinOnDemand;
    }

    public void setLowMinOnDemand(boolean lowMinOnDemand) {
        this.lowMinOnDemand = lowMinOnDemand;
    }

    public boolean isLowSmsOnDemand() {
        return lowSmsOnDemand;
    }

    public void setLowSmsOnDemand(boolean lowSmsOnDemand) {
        this.lowSmsOnDemand = lowSmsOnDemand;
    }

    public boolean isLowDataOnDemand() {
        return lowDataOnDemand;
    }

    public void setLowDataOnDemand(boolean lowDataOnDemand) {
        this.lowDataOnDemand = lowDataOnDemand;
    }

    public boolean isReceiveAccountSummary() {
        return receiveAccountSummary;
    }

    public void setReceiveAccountSummary(boolean receiveAccountSummary) {
        this.receiveAccountSummary = receiveAccountSummary;
    }

    public String getSummaryType() {
        return summaryType;
    }

    public void setSummaryType(String summaryType) {
        this.summaryType = summaryType;
    }

    public Integer getCarrierId() {
        return carrierId;
    }

    public void setCarrierId(Integer carrierId) {
        this.carrierId = carrierId;
    }

    public boolean isShowOnDemandOption() {
        return showOnDemandOption;
    }

    public void setShowOnDemandOption(boolean showOnDemandOption) {
        this.showOnDemandOption = showOnDemandOption;
    }

    /**
     * Each array element becomes one ReminderList. A missing or non-array "data" gives an empty
     * list, as does an empty array.
     */
    public static ArrayList<ReminderList> listFromJson(JSONObject object) {
        try {
            return new Gson().fromJson(object.getJSONArray("data").toString(), new TypeToken<List<ReminderList>>(){}.getType());
        } catch (JSONException e) {
            return new ArrayList<ReminderList>();
        }
    }

}
