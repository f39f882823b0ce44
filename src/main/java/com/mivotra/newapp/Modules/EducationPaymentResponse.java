/*
 * Receives a payment response as thirteen String fields bound by Gson to JSON keys and exposes
 * them through getters only. With no setters and no constructor, values enter only through Gson,
 * which sets the private fields reflectively, so an instance made with new stays all null. Its
 * invoice key is InvoiceNum, not the Invoice_num used by the other response classes here, so the
 * two spellings cannot be swapped.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EducationPaymentResponse {
    @Expose
    @SerializedName("Amount")
    private String Amount;
    /**
     * CustomerData is one String, so a nested JSON object under this key fails Gson parsing
     * instead of being stored.
     */
    @Expose
    @SerializedName("CustomerData")
    private String CustomerData;
    @Expose
    @SerializedName("PaymentCode")
    private String PaymentCode;
    @Expose
    @SerializedName("TotalAmount")
    private String TotalAmount;
    @Expose
    @SerializedName("AddedTime")
    private String AddedTime;
    @Expose
    @SerializedName("AddedMoney")
    private String AddedMoney;
    @Expose
    @SerializedName("BalanceNow")
    private String BalanceNow;
    @Expose
    @SerializedName("InvoiceNum")
    private String InvoiceNum;
    @Expose
    @SerializedName("Code")
    private String Code;
    @Expose
    @SerializedName("Message")
    private String Message;
    @Expose
    @SerializedName("CenterID")
    private String CenterID;
    @Expose
    @SerializedName("FCRN")
    private String FCRN;
    @Expose
    @SerializedName("UserId")
    private String UserId;

    public String getMessage() {
        return Message;
    }

    public String getCode() {
        return Code;
    }

    public String getFCRN() {
        return FCRN;
    }

    public String getUserId() {
        return UserId;
    }

    public String getCenterID() {
        return CenterID;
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

    public String getAmount() {
        return Amount;
    }

    public String getPaymentCode() {
        return PaymentCode;
    }

    public String getCustomerData() {
        return CustomerData;
    }
}
