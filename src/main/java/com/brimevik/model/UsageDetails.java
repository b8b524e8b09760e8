/*
 * Gathers four usage lists (voice, SMS, web data and Wi-Fi) under one object and builds it from
 * the "data" object of a JSON response. Gson fills each list from the key that matches its field
 * name and creates the Voice, Sms, WebData and Wifi records inside it.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class UsageDetails {

    private ArrayList<Voice> voice;
    private ArrayList<Sms> sms;
    private ArrayList<WebData> webData;
    private ArrayList<Wifi> wifi;

    public ArrayList<Voice> getVoice() {
        return voice;
    }

    public void setVoice(ArrayList<Voice> voice) {
        this.voice = voice;
    }

    public ArrayList<Sms> getSms() {
        return sms;
    }

    public void setSms(ArrayList<Sms> sms) {
        this.sms = sms;
    }

    public ArrayList<WebData> getWebData() {
        return webData;
    }

    public void setWebData(ArrayList<WebData> webData) {
        this.webData = webData;
    }

    public ArrayList<Wifi> getWifi() {
        return wifi;
    }

    public void setWifi(ArrayList<Wifi> wifi) {
        this.wifi = wifi;
    }

    /**
     * Unlike the list parsers, a missing or non-object "data" returns null, and any of the four
     * keys absent from it leaves that list null.
     */
    public static UsageDetails fromJson(JSONObject json) {

        try {
            JSONObject transactionsJson = json.getJSONObject("data");
            return new Gson().fromJson(transactionsJson.toString(), UsageDetails.class);

        } catch (JSONException e) {
            return null;
        }
    }
}
