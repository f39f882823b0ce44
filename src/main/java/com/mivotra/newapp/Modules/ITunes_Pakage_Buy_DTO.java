/*
 * Holds the reply to buying an iTunes package as Gson reads it from JSON. Each of the sixteen
 * private String fields is filled from the @SerializedName key of the same spelling. Each field
 * has a setter and a getter that only assign or return it. The amounts in two currencies, the
 * validity date and the receipt text all stay unparsed text, so callers parse or format them
 * themselves. Any key the reply leaves out stays null.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ITunes_Pakage_Buy_DTO {

    /**
     * The setters and getters come before the fields they touch. Java resolves those names across
     * the whole class body, so this order changes nothing.
     */
    public void setBalanceNow(String balanceNow) {
        BalanceNow = balanceNow;
    }

    public void setAddedTime(String addedTime) {
        AddedTime = addedTime;
    }

    public void setTotalAmount(String totalAmount) {
        TotalAmount = totalAmount;
    }

    public void setAddedMoney(String addedMoney) {
        AddedMoney = addedMoney;
    }

    public void setInvoiceNum(String invoiceNum) {
        InvoiceNum = invoiceNum;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setValidTo(String validTo) {
        ValidTo = validTo;
    }

    public void setProviderTransactionId(String providerTransactionId) {
        ProviderTransactionId = providerTransactionId;
    }

    public void setSerial(String serial) {
        Serial = serial;
    }

    /**
     * Takes the receipt as a single String, not a list, so any splitting into lines is left to the
     * caller.
     */
    public void setReceiptLines(String receiptLines) {
        ReceiptLines = receiptLines;
    }

    public void setAmountUAE(String amountUAE) {
        AmountUAE = amountUAE;
    }

    public void setAmountEGP(String amountEGP) {
        AmountEGP = amountEGP;
    }

    public void setPin(String pin) {
        Pin = pin;
    }

    public void setCenterID(String centerID) {
        CenterID = centerID;
    }

    public String getBalanceNow() {
        return BalanceNow;
    }

    public String getAddedTime() {
        return AddedTime;
    }

    public String getTotalAmount() {
        return TotalAmount;
    }

    public String getAddedMoney() {
        return AddedMoney;
    }

    public String getInvoiceNum() {
        return InvoiceNum;
    }

    public String getUserId() {
        return UserId;
    }

    public String getMessage() {
        return Message;
    }

    public String getCode() {
        return Code;
    }

    public String getValidTo() {
        return ValidTo;
    }

    public String getProviderTransactionId() {
        return ProviderTransactionId;
    }

    public String getSerial() {
        return Serial;
    }

    public String getReceiptLines() {
        return ReceiptLines;
    }

    public String getAmountUAE() {
        return AmountUAE;
    }

    public String getAmountEGP() {
        return AmountEGP;
    }

    public String getPin() {
        return Pin;
    }

    public String getCenterID() {
        return CenterID;
    }

    @SerializedName("CenterID")
    @Expose
    private String CenterID;
    @SerializedName("UserId")
    @Expose
    private String UserId;
    @SerializedName("Message")
    @Expose
    private String Message;
    @SerializedName("Code")
    @Expose
    private String Code;
    @SerializedName("BalanceNow")
    @Expose
    private  String BalanceNow;
    @SerializedName("AddedTime")
    @Expose
    private  String AddedTime;
    @SerializedName("ProviderTransactionId")
    @Expose
    private  String ProviderTransactionId;
    @SerializedName("Serial")
    @Expose
    private  String Serial;
    @SerializedName("Pin")
    @Expose
    private  String Pin;
    /**
     * AmountEGP and AmountUAE arrive as separate text values, and this class does no conversion or
     * check between them.
     */
    @SerializedName("AmountEGP")
    @Expose
    private  String AmountEGP;
    @SerializedName("AmountUAE")
    @Expose
    private  String AmountUAE;
    /**
     * Stays text, so comparing it with a date first requires the caller to parse it.
     */
    @SerializedName("ValidTo")
    @Expose
    private  String ValidTo;
    @SerializedName("ReceiptLines")
    @Expose
    private  String ReceiptLines;
    @SerializedName("InvoiceNum")
    @Expose
    private  String InvoiceNum;
    @SerializedName("AddedMoney")
    @Expose
    private  String AddedMoney;
    /**
     * The key is "TotalAmount", unlike "Total_Amount" in the government-service replies, so those
     * classes cannot read this value.
     */
    @SerializedName("TotalAmount")
    @Expose
    private  String TotalAmount;

}
