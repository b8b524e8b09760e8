/*
 * Holds one submission: the amount the customer typed, the IQA amount, ABA, account and check
 * numbers, an item number, a pass flag, an error message, and front and back check values. Each
 * field carries @SerializedName with its own name, so the JSON keys stay fixed if a field is
 * renamed. Each field also carries @Expose, so a Gson instance built with
 * excludeFieldsWithoutExposeAnnotation still reads and writes it.
 */
package com.brimevik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FTNISubmissionsData implements Serializable{
	/**
	 * Fixes the serialized form's version so Java serialization keeps accepting instances written
	 * before compatible changes to the class.
	 */
	private static final long serialVersionUID = 854191406509653289L;
	@Expose
	@SerializedName("customerEnteredAmount")
	private Double customerEnteredAmount;
	@Expose
	@SerializedName("ftniIqaAmount")
	private Double ftniIqaAmount;
	@Expose
	@SerializedName("ftniIqaAbaNumber")
	private String ftniIqaAbaNumber;
	@Expose
	@SerializedName("ftniIqaAccountNumber")
	private String ftniIqaAccountNumber;
	@Expose
	@SerializedName("ftniIqaCheckNumber")
	private Integer ftniIqaCheckNumber;
	@Expose
	@SerializedName("ftniItemNumber")
	private Integer ftniItemNumber;
	@Expose
	@SerializedName("ftniIqaPassed")
	private Boolean ftniIqaPassed;
	@Expose
	@SerializedName("ftniErrorMessage")
	private String ftniErrorMessage;
	/**
	 * Kept as plain strings with no check on length or format, so the caller supplies whatever
	 * form the receiving side expects.
	 */
	@Expose
	@SerializedName("checkFront")
	private String checkFront;
	@Expose
	@SerializedName("checkBack")
	private String checkBack;
	public String getCheckFront() {
		return checkFront;
	}
	public void setCheckFront(String checkFront) {
		this.checkFront = checkFront;
	}
	public String getCheckBack() {
		return checkBack;
	}
	public void setCheckBack(String checkBack) {
		this.checkBack = checkBack;
	}
	public Double getCustomerEnteredAmount() {
		return customerEnteredAmount;
	}
	public void setCustomerEnteredAmount(Double customerEnteredAmount) {
		this.customerEnteredAmount = customerEnteredAmount;
	}
	public Double getFtniIqaAmount() {
		return ftniIqaAmount;
	}
	public void setFtniIqaAmount(Double ftniIqaAmount) {
		this.ftniIqaAmount = ftniIqaAmount;
	}
	public String getFtniIqaAbaNumber() {
		return ftniIqaAbaNumber;
	}
	public void setFtniIqaAbaNumber(String ftniIqaAbaNumber) {
		this.ftniIqaAbaNumber = ftniIqaAbaNumber;
	}
	public String getFtniIqaAccountNumber() {
		return ftniIqaAccountNumber;
	}
	public void setFtniIqaAccountNumber(String ftniIqaAccountNumber) {
		this.ftniIqaAccountNumber = ftniIqaAccountNumber;
	}
	public Integer getFtniIqaCheckNumber() {
		return ftniIqaCheckNumber;
	}
	public void setFtniIqaCheckNumber(Integer ftniIqaCheckNumber) {
		this.ftniIqaCheckNumber = ftniIqaCheckNumber;
	}
	public Integer getFtniItemNumber() {
		return ftniItemNumber;
	}
	public void setFtniItemNumber(Integer ftniItemNumber) {
		this.ftniItemNumber = ftniItemNumber;
	}
	public Boolean getFtniIqaPassed() {
		return ftniIqaPassed;
	}
	public void setFtniIqaPassed(Boolean ftniIqaPassed) {
		this.ftniIqaPassed = ftniIqaPassed;
	}
	
	public String getFtniErrorMessage() {
		return ftniErrorMessage;
	}
	public void setFtniErrorMessage(String ftniErrorMessage) {
		this.ftniErrorMessage = ftniErrorMessage;
	}
	
	
	

}
