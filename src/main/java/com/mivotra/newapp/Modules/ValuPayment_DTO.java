/*
 * Read-only Gson model: each private String field is filled by reflection from the JSON key named
 * in its @SerializedName, and each getter hands the raw text back. There are no setters or
 * constructor, so apart from Gson parsing nothing here assigns these fields, and a key missing
 * from the JSON leaves its getter returning null.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValuPayment_DTO {


    @SerializedName("UserId")
    @Expose
    private String UserId;
    @SerializedName("CenterID")
    @Expose
    private String CenterID;
    @SerializedName("Message")
    @Expose
    private String Message;
    @SerializedName("Code")
    @Expose
    private String Code;
    @SerializedName("InvoiceNum")
    @Expose
    private String InvoiceNum;
    @SerializedName("BalanceNow")
    @Expose
    private String BalanceNow;
    @SerializedName("AddedTime")
    @Expose
    private String AddedTime;
    @SerializedName("TotalAmount")
    @Expose
    private String TotalAmount;
    @SerializedName("AddedMoney")
    @Expose
    private String AddedMoney;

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
}
