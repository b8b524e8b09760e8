/*
 * Holds a check transaction result: amount, check, ABA and account numbers, front and back image
 * presence, and IQA flags and message.
 */
package com.brimevik.model.ftni;

public class MitekTransactionStatusModel {
	public boolean HasTransactionId;
	public double Amount;

	public String CheckNumber;
	public String ABANumber;
	public String AccountNumber;

	public boolean HasFrontImage;
	public boolean HasBackImage;

	public boolean IQAPerformed;
	public boolean IQAPassed;

	public String IQAMessage;
}
