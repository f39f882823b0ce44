/*
 * Holds a fee-calculation response of fourteen String fields, each with a getter and setter. Gson
 * maps all of them except BalanceNow through @SerializedName keys. Fields and accessors are
 * interleaved rather than grouped. Missing keys leave fields null, and numeric JSON values arrive
 * as their literal text.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Amounts, fees and deductions are all Strings. No arithmetic between Default_Amount,
 * AlleNex_Fees, TotalDeducts and the totals happens in this class, so callers parse and combine
 * them.
 */
public class ElectricityCardCalculateFees {

    @Expose
    @SerializedName("Default_Amount")
    private String Default_Amount;
    @Expose
    @SerializedName("AlleNex_Fees")
    private String AlleNex_Fees;

    @Expose
    @SerializedName("Request_id_inquiry")
    private String Request_id_inquiry;

    @Expose
    @SerializedName("Code")
    private String Code;
    @Expose
    @SerializedName("Message")
    private String Message;
    /**
     * The key is lower-case amount; Gson matches keys exactly, so a payload that sends Amount
     * leaves this field null.
     */
    @Expose
    @SerializedName("amount")
    private String amount;
    @Expose
    @SerializedName("TotalDeducts")
    private String TotalDeducts;
    @Expose
    @SerializedName("CenterID")
    private String CenterID;
    @Expose
    @SerializedName("UserId")
    private String UserId;
    @Expose
    @SerializedName("Total_Amount")
    private String Total_Amount;
    @Expose
    @SerializedName("totalWithAddedMoney")
    private String totalWithAddedMoney;

    /**
     * Returns EPay_Bill_Record_ID, which is declared further down; Java lets a method body use a
     * field declared later in the class.
     */
    public String getEPay_Bill_Record_ID() {
        return EPay_Bill_Record_ID;
    }

    public void setEPay_Bill_Record_ID(String ePay_Bill_Record_ID) {
        EPay_Bill_Record_ID = ePay_Bill_Record_ID;
    }

    @Expose
    @SerializedName("EPay_Bill_Record_ID")
    private String EPay_Bill_Record_ID;

    public String getDefault_Amount() {
        return Default_Amount;
    }

    public void setDefault_Amount(String default_Amount) {
        Default_Amount = default_Amount;
    }

    public String getAlleNex_Fees() {
        return AlleNex_Fees;
    }

    /**
     * this is needed because the parameter has exactly the field's name; a bare assignment would
     * assign the parameter to itself.
     */
    public void setAlleNex_Fees(String AlleNex_Fees) {
        this.AlleNex_Fees = AlleNex_Fees;
    }

    public String getRequest_id_inquiry() {
        return Request_id_inquiry;
    }

    public void setRequest_id_inquiry(String request_id_inquiry) {
        Request_id_inquiry = request_id_inquiry;
    }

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

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTotal_Amount() {
        return Total_Amount;
    }

    public void setTotal_Amount(String total_Amount) {
        Total_Amount = total_Amount;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getCenterID() {
        return CenterID;
    }

    public void setCenterID(String centerID) {
        CenterID = centerID;
    }

    public String getTotalWithAddedMoney() {
        return totalWithAddedMoney;
    }

    public void setTotalWithAddedMoney(String totalWithAddedMoney) {
        this.totalWithAddedMoney = totalWithAddedMoney;
    }

    public String getTotalDeducts() {
        return TotalDeducts;
    }

    public void setTotalDeducts(String totalDeducts) {
        TotalDeducts = totalDeducts;
    }

    @Expose
    @SerializedName("CardAmount")
    private String CardAmount;

    public String getCardAmount() {
        return CardAmount;
    }

    public void setCardAmount(String cardAmount) {
        CardAmount = cardAmount;
    }
    private String BalanceNow;

    public String getBalanceNow() {
        return BalanceNow;
    }

    public void setBalanceNow(String balanceNow) {
        BalanceNow = balanceNow;
    }
}
