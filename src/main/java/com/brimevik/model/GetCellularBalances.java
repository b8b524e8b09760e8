/*
 * Holds a cellular plan's usage snapshot as server text: dates, days left, totals and percentages
 * for voice, SMS, MMS and data, plus a cash balance, status, a feature flag and a message.
 * fromJson fills it from the object under the response's "data" key and leaves any field whose key
 * is absent at its initial value. Only isSuccess is a boolean and every other field is a String,
 * so callers parse numbers themselves.
 */
package com.brimevik.model;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class GetCellularBalances {
	
	private String dueDate;
	/**
	 * Maps to a "data" key inside the payload object, which is separate from the outer "data" key
	 * that fromJson unwraps. A response shaped {"data":{"data":"2GB"}} sets this to "2GB".
	 */
	private String data;
	private String dayLeft;
	private String totalSms;
	private String smsPercent;
	private String dataPercent;
	private String status;
	private String enableFeature;
	/**
	 * Starts false through this initializer, which runs because Gson uses the implicit no-argument
	 * constructor. Only an "isSuccess" key in the payload changes it.
	 */
	private boolean isSuccess=false;


	private String cashBalance;
	private String endDate;
	private String dayPercent;
	private String totalWebData;
	private String totalMinutes;
	private String minutesPercent;
	private String voice;
	private String sms;
	
	private String mms;
	private String message;
	public String getVoice() {
		return voice;
	}
	public void setVoice(String voice) {
		this.voice = voice;
	}
	public String getSms() {
		return sms;
	}
	public void setSms(String sms) {
		this.sms = sms;
	}
	
	public String getMms() {
		return mms;
	}
	public void setMms(String mms) {
		this.mms = mms;
	}
	public String getData() {
		return data;
	}
	public void setData(String data) {
		this.data = data;
	}
	public String getCashBalance() {
		return cashBalance;
	}
	public void setCashBalance(String cashBalance) {
		this.cashBalance = cashBalance;
	}
	public String getDueDate() {
		return dueDate;
	}
	public void setDueDate(String dueDate) {
		this.dueDate = dueDate;
	}



	public String getEndDate() {
		return endDate;
	}
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	public String getDayLeft() {
		return dayLeft;
	}
	public void setDayLeft(String dayLeft) {
		this.dayLeft = dayLeft;
	}
	public String getDayPercent() {
		return dayPercent;
	}
	public void setDayPercent(String dayPercent) {
		this.dayPercent = dayPercent;
	}
	public String getTotalSms() {
		return totalSms;
	}
	public void setTotalSms(String totalSms) {
		this.totalSms = totalSms;
	}
	public String getTotalWebData() {
		return totalWebData;
	}
	public void setTotalWebData(String totalWebData) {
		this.totalWebData = totalWebData;
	}
	public String getTotalMinutes() {
		return totalMinutes;
	}
	public void setTotalMinutes(String totalMinutes) {
		this.totalMinutes = totalMinutes;
	}
	public String getSmsPercent() {
		return smsPercent;
	}
	public void setSmsPercent(String smsPercent) {
		this.smsPercent = smsPercent;
	}
	public String getDataPercent() {
		return dataPercent;
	}
	public void setDataPercent(String dataPercent) {
		this.dataPercent = dataPercent;
	}
	public String getMinutesPercent() {
		return minutesPercent;
	}
	public void setMinutesPercent(String minutesPercent) {
		this.minutesPercent = minutesPercent;
	}
	
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getEnableFeature() {
		return enableFeature;
	}
	public void setEnableFeature(String enableFeature) {
		this.enableFeature = enableFeature;
	}
	
		
	public boolean isSuccess() {
		return isSuccess;
	}
	/**
	 * Named setSuccess, but Gson ignores accessors, so the JSON must use the key "isSuccess" to
	 * reach this field.
	 */
	public void setSuccess(boolean isSuccess) {
		this.isSuccess = isSuccess;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	/**
	 * Returns null when "data" is missing or not an object. A type clash inside the payload is not
	 * caught here.
	 */
	public static GetCellularBalances fromJson(JSONObject jsonObject) {
		Gson gson = new Gson();
		GetCellularBalances cellularBalances;
		try {
			cellularBalances = gson.fromJson(jsonObject.getJSONObject("data").toString(),
					GetCellularBalances.class);
		} catch (JSONException e) {
			cellularBalances = null;
		}
		
		return cellularBalances;
		
	}

}
