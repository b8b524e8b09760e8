/*
 * Mirrors FTNISubmissionsData's amount, number, pass and error fields with the same fixed JSON
 * keys. It adds ftniSubmissionId and drops checkFront and checkBack. @Expose takes effect only
 * under a Gson built with excludeFieldsWithoutExposeAnnotation, and every field here carries it.
 */
package com.brimevik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FTNIUpdateData implements Serializable{
	private static final long serialVersionUID = 3096391453834609092L;
	@Expose
	@SerializedName("ftniSubmissionId")
	private String ftniSubmissionId;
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
	private long ftniItemNumber;
	@Expose
	@SerializedName("ftniIqaPassed")
	private Boolean ftniIqaPassed;
	@Expose
	@SerializedName("ftniErrorMessage")
	private String ftniErrorMessage;
	
	public String getFtniSubmissionId() {
		return ftniSubmissionId;
	}
	public void setFtniSubmissionId(String ftniSubmissionId) {
		this.ftniSubmissionId = ftniSubmissionId;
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
	/**
	 * Returns 0 rather than null for an unset number, so a caller cannot tell a missing value from
	 * a real 0.
	 */
	public long getFtniItemNumber() {
		return ftniItemNumber;
	}
	public void setFtniItemNumber(long ftniItemNumber) {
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
