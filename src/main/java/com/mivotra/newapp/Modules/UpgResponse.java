/*
 * Gson-mapped reply whose fields are public and also have getters and setters, so code may read a
 * value either way and both use the same storage. Most values, amounts, balance and dates
 * included, are strings taken as sent; only IsPaid is typed, as a boxed Boolean. Fields are
 * declared in two groups around the first accessors, which does not affect mapping because Gson
 * matches by key, not position.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpgResponse {

    @SerializedName("Message")
    @Expose
    public String Message;
    @SerializedName("Code")
    @Expose
    public String Code;
    /**
     * ISOQR is kept as one opaque string; nothing here parses or checks it.
     */
    @SerializedName("ISOQR")
    @Expose
    public String ISOQR;
    @SerializedName("MerchantReference")
    @Expose
    public String MerchantReference;
    @SerializedName("AddedMoney")
    @Expose
    public String AddedMoney;
    @SerializedName("CenterId")
    @Expose
    public String CenterId;
    @SerializedName("Payer")
    @Expose
    public String Payer;
    @SerializedName("PayerName")
    @Expose
    public String PayerName;
    @SerializedName("AmountTrxn")
    @Expose
    public String AmountTrxn;
    @SerializedName("AddedTime")
    @Expose
    public String AddedTime;

    /**
     * Boxed rather than primitive, so an absent or null "IsPaid" stays null; unboxing getPaid()
     * straight into a boolean would then throw NullPointerException, so test for null or use
     * Boolean.TRUE.equals.
     */
    @SerializedName("IsPaid")
    @Expose
    public Boolean IsPaid;
    /**
     * Named getPaid rather than getIsPaid, so tools that derive property names from getters see
     * "paid", not "IsPaid"; the JSON key is unaffected because it comes from the annotation.
     */
    public Boolean getPaid() {
        return IsPaid;
    }

    public void setPaid(Boolean paid) {
        IsPaid = paid;
    }


    public String getAddedTime() {
        return AddedTime;
    }

    public void setAddedTime(String addedTime) {
        AddedTime = addedTime;
    }

    @SerializedName("TrxnDate")
    @Expose
    public String TrxnDate;
    @SerializedName("InvoiceID")
    @Expose
    public String InvoiceID;
    @SerializedName("SystemReference")
    @Expose
    public String SystemReference;
    @SerializedName("Balance")
    @Expose
    public String Balance;
    /**
     * TotalWithAddedMoney, AddedMoney and AmountTrxn are separate keys; no method sums them, so
     * the total is only what the server sent.
     */
    @SerializedName("TotalWithAddedMoney")
    @Expose
    public String TotalWithAddedMoney;

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getISOQR() {
        return ISOQR;
    }

    public void setISOQR(String ISOQR) {
        this.ISOQR = ISOQR;
    }

    public String getMerchantReference() {
        return MerchantReference;
    }

    public void setMerchantReference(String merchantReference) {
        MerchantReference = merchantReference;
    }

    public String getCenterId() {
        return CenterId;
    }

    public void setCenterId(String centerId) {
        CenterId = centerId;
    }

    public String getPayer() {
        return Payer;
    }

    public void setPayer(String payer) {
        Payer = payer;
    }

    public String getPayerName() {
        return PayerName;
    }

    public void setPayerName(String payerName) {
        PayerName = payerName;
    }

    public String getAmountTrxn() {
        return AmountTrxn;
    }

    public void setAmountTrxn(String amountTrxn) {
        AmountTrxn = amountTrxn;
    }

    public String getTrxnDate() {
        return TrxnDate;
    }

    public void setTrxnDate(String trxnDate) {
        TrxnDate = trxnDate;
    }

    public String getInvoiceID() {
        return InvoiceID;
    }

    public void setInvoiceID(String invoiceID) {
        InvoiceID = invoiceID;
    }

    public String getSystemReference() {
        return SystemReference;
    }

    public void setSystemReference(String systemReference) {
        SystemReference = systemReference;
    }

    public String getBalance() {
        return Balance;
    }

    public void setBalance(String balance) {
        Balance = balance;
    }

    public String getAddedMoney() {
        return AddedMoney;
    }

    public void setAddedMoney(String addedMoney) {
        AddedMoney = addedMoney;
    }

    public String getTotalWithAddedMoney() {
        return TotalWithAddedMoney;
    }

    public void setTotalWithAddedMoney(String totalWithAddedMoney) {
        TotalWithAddedMoney = totalWithAddedMoney;
    }

}
