/*
 * Carries the parsed result of a payment call: Gson maps each @SerializedName key onto a private
 * String field, and plain getters and setters expose them. Code and Message hold the server's
 * status pair. The balance, added-money and total fields arrive as text and are never computed or
 * checked here. The nested BillInfo type also serves PetroTradeInquiryResponse for its bill lines.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PetroTradePaymentResponse{
	public String getFCRN() {
		return FCRN;
	}

	public void setFCRN(String FCRN) {
		this.FCRN = FCRN;
	}

	@Expose
	@SerializedName("FCRN")

	private String FCRN;
	public String getAccountName() {
		return AccountName;
	}

	public void setAccountName(String accountName) {
		AccountName = accountName;
	}

	@Expose
	@SerializedName("AccountName")

	private String AccountName;

	public String getInvoice_num() {
		return Invoice_num;
	}

	public void setInvoice_num(String invoice_num) {
		Invoice_num = invoice_num;
	}

	@Expose
	@SerializedName("Invoice_num")
	private String Invoice_num;
	/**
	 * Filled only by deserialization since no setter exists; it stays null when the reply has no
	 * BillInfo array.
	 */
	@Expose
	@SerializedName("BillInfo")
	private List<BillInfo> listBillInfo;
	@Expose
	@SerializedName("BalanceNow")
	private String BalanceNow;
	@Expose
	@SerializedName("AddedTime")
	private String AddedTime;
	@Expose
	@SerializedName("Message")
	private String Message;
	@Expose
	@SerializedName("Code")
	private String Code;
	@Expose
	@SerializedName("AddedMoney")
	private String AddedMoney;
	@Expose
	@SerializedName("Total_Amount")
	private String Total_Amount;
	@Expose
	@SerializedName("TotalWithAddedMoney")
	private String TotalWithAddedMoney;

	public String getBalanceNow() {
		return BalanceNow;
	}

	public void setBalanceNow(String balanceNow) {
		BalanceNow = balanceNow;
	}

	public String getAddedTime() {
		return AddedTime;
	}

	public void setAddedTime(String addedTime) {
		AddedTime = addedTime;
	}

	public String getMessage() {
		return Message;
	}

	public void setMessage(String message) {
		Message = message;
	}

	public String getCode() {
		return Code;
	}

	public void setCode(String code) {
		Code = code;
	}

	public String getAddedMoney() {
		return AddedMoney;
	}

	public void setAddedMoney(String addedMoney) {
		AddedMoney = addedMoney;
	}

	public String getTotal_Amount() {
		return Total_Amount;
	}

	public void setTotal_Amount(String total_Amount) {
		Total_Amount = total_Amount;
	}

	public String getTotalWithAddedMoney() {
		return TotalWithAddedMoney;
	}

	public void setTotalWithAddedMoney(String totalWithAddedMoney) {
		TotalWithAddedMoney = totalWithAddedMoney;
	}

	/**
	 * Returns the stored list reference, so changes a caller makes to it show up in this object.
	 */
	public List<BillInfo> getListBillInfo() {
		return listBillInfo;
	}




    public class BillInfo{
        String Item;
        String Value;

        public String getItem() {
            return Item;
        }

        public String getValue() {
            return Value;
        }
    }
}
