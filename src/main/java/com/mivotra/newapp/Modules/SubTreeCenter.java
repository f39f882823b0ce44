/*
 * One node of an account tree read by Gson; there are no setters, so values arrive only through
 * deserialization.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubTreeCenter {
	/**
	 * The numeric fields are primitives, so a key missing from the JSON leaves 0 or 0.0 rather
	 * than null, and a zero ChildCount looks the same as a missing one. A non-numeric value under
	 * these keys makes Gson throw rather than store text.
	 */
	@Expose
	@SerializedName("ChildCount")
	private int ChildCount;

	@Expose
	@SerializedName("RowNo")
	private int RowNo;

	@Expose
	@SerializedName("ColorCode")
	private String ColorCode;

	@Expose
	@SerializedName("AccountProfileID")
	private int AccountProfileID;

	@Expose
	@SerializedName("AccountTypeID")
	private int AccountTypeID;

	@Expose
	@SerializedName("TotalBalance")
	private double TotalBalance;

	@Expose
	@SerializedName("AccountName")
	private String AccountName;

	@Expose
	@SerializedName("AccountID")
	private int AccountID;

	public int getChildCount() {
		return ChildCount;
	}
	public int getRowNo() {
		return RowNo;
	}
	public String getColorCode() {
		return ColorCode;
	}
	public int getAccountProfileID() {
		return AccountProfileID;
	}
	public int getAccountTypeID() {
		return AccountTypeID;
	}
	public double getTotalBalance() {
		return TotalBalance;
	}
	public String getAccountName() {
		return AccountName;
	}
	public int getAccountID() {
		return AccountID;
	}
}
