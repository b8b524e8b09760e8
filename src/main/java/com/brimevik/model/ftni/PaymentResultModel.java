/*
 * Carries a payment result and lets Android pass it between components as a Parcelable.
 * writeToParcel flattens every field in a fixed order, and CREATOR rebuilds an instance through
 * the Parcel constructor, which reads the fields back in that same order.
 */
package com.brimevik.model.ftni;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentResultModel implements Parcelable {
	public String AccountMask;
	public double Amount;
	public String CustomerNumber;
	public String EmailAddress;

	public int EPayBankId;
	public int EPayCustomerId;
	public int ErrorCode;
	public String ErrorCodeFlag;
	public long ItemNumber;
	public String Message;

	public String PayDate;
	public int Status;
	public String StatusFlag;
	public boolean CanSendReceipt;

	@Override
	public int describeContents() {
		// No file descriptors are written, so no special content flags are reported.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(AccountMask);
		dest.writeDouble(Amount);
		dest.writeString(CustomerNumber);
		dest.writeString(EmailAddress);

		dest.writeInt(EPayBankId);
		dest.writeInt(EPayCustomerId);
		dest.writeInt(ErrorCode);
		dest.writeString(ErrorCodeFlag);
		dest.writeLong(ItemNumber);
		dest.writeString(Message);

		dest.writeString(PayDate);
		dest.writeInt(Status);
		dest.writeString(StatusFlag);
		// The flag is written as 1 or 0, and readFromParcel turns it back into a boolean by
		// comparing with 1.
		dest.writeInt(CanSendReceipt ? 1 : 0);
	}

	public PaymentResultModel(Parcel src) {
		readFromParcel(src);
	}

	public PaymentResultModel() {

	}

	/**
	 * Android finds this field by the name CREATOR when unparceling, so it must stay public
	 * static.
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {

		@Override
		public PaymentResultModel createFromParcel(Parcel source) {
			return new PaymentResultModel(source);
		}

		@Override
		public PaymentResultModel[] newArray(int size) {
			return new PaymentResultModel[size];
		}

	};

	/**
	 * Reads must mirror writeToParcel field for field and type for type; changing the order on one
	 * side alone shifts every later value.
	 */
	private void readFromParcel(Parcel source) {
		AccountMask = source.readString();
		Amount = source.readDouble();
		CustomerNumber = source.readString();
		EmailAddress = source.readString();

		EPayBankId = source.readInt();
		EPayCustomerId = source.readInt();
		ErrorCode = source.readInt();
		ErrorCodeFlag = source.readString();
		ItemNumber = source.readLong();
		Message = source.readString();

		PayDate = source.readString();
		Status = source.readInt();
		StatusFlag = source.readString();
		CanSendReceipt = source.readInt() == 1;
	}

}
