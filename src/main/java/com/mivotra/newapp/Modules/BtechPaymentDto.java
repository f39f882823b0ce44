package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the B.Tech installment payment (Btech/BTechPayment, Btech/OneByOnePayment).
 * CustomerData is one text with the customer's labelled fields; both getCustomerData and
 * getCutomerData return it. AddedTime holds a date and a time separated by a space.
 */
public class BtechPaymentDto {

    @SerializedName("Code")
    @Expose
    private String Code;

    @SerializedName("Message")
    @Expose
    private String Message;

    @SerializedName("InvoiceNumber")
    @Expose
    private String InvoiceNumber;

    @SerializedName("CustomerData")
    @Expose
    private String CustomerData;

    @SerializedName("AddedTime")
    @Expose
    private String AddedTime;

    @SerializedName("Amount")
    @Expose
    private String Amount;

    @SerializedName("AddedMoney")
    @Expose
    private String AddedMoney;

    @SerializedName("TotalAmount")
    @Expose
    private String TotalAmount;

    public String getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public String getInvoiceNumber() {
        return InvoiceNumber;
    }

    public String getCustomerData() {
        return CustomerData;
    }

    public String getCutomerData() {
        return CustomerData;
    }

    public String getAddedTime() {
        return AddedTime;
    }

    public String getAmount() {
        return Amount;
    }

    public String getAddedMoney() {
        return AddedMoney;
    }

    public String getTotalAmount() {
        return TotalAmount;
    }
}
