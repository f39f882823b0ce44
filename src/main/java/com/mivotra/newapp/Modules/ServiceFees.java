/*
 * Holds a fee quote that Gson reads from the keys Code, Message, Fees, Amount, TotalAmount and
 * CenterID, all as text. The fields are public, so callers can read them directly or through the
 * getters. Nothing adds Fees to Amount here; TotalAmount is exactly what the server sent.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiceFees {

	@Expose
	@SerializedName("Code")
	public String Code;

	@Expose
	@SerializedName("Message")
	public String Message;

	@Expose
	@SerializedName("Fees")
	public String Fees;

	@Expose
	@SerializedName("Amount")
	public String Amount;

	@Expose
	@SerializedName("TotalAmount")
	public String TotalAmount;

	@Expose
	@SerializedName("CenterID")
	public String CenterID;


	public String getMessage() {
		return Message;
	}

	public String getCode() {
		return Code;
	}

	public String getTotalAmount() {
		return TotalAmount;
	}

	public String getAmount() {
		return Amount;
	}

	public String getFees() {
		return Fees;
	}

	public String getCenterID() {
		return CenterID;
	}
}
