/*
 * Holds a fee payment response mapped by Gson: Code and Message, total amount and added money,
 * center and user ids, invoice number, added time and BalanceNow. All fields are Strings with
 * plain accessors, so missing keys read as null and amounts must be parsed before any arithmetic.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrmanSchoolPayment_DTO {
    /**
     * TotalAmount and AddedMoney come from separate keys; neither is derived from the other here.
     */
    @SerializedName("TotalAmount")
    @Expose
    private String TotalAmount ;
    @SerializedName("AddedMoney")
    @Expose
    private String AddedMoney ;
    @SerializedName("CenterID")
    @Expose
    private String CenterID ;
    @SerializedName("UserId")
    @Expose
    private String UserId ;
    /**
     * InvoiceNum has no underscore, unlike Invoice_num in the other responses, so each class reads
     * only its own key.
     */
    @SerializedName("InvoiceNum")
    @Expose
    private String InvoiceNum ;
    @SerializedName("AddedTime")
    @Expose
    private String AddedTime ;
    @SerializedName("Code")
    @Expose
    private String Code ;
    @SerializedName("Message")
    @Expose
    private String Message ;
    @SerializedName("BalanceNow")
    @Expose
    private String BalanceNow ;
    public String getUserId() {
        return UserId;
    }

    public String getCenterID() {
        return CenterID;
    }

    public String getMessage() {
        return Message;
    }

    public String getCode() {
        return Code;
    }

    public String getInvoiceNum() {
        return InvoiceNum;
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

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setCenterID(String centerID) {
        CenterID = centerID;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setInvoiceNum(String invoiceNum) {
        InvoiceNum = invoiceNum;
    }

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
}
