package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Answer of the B.Tech installment payment (Btech/BTechPayment, Btech/OneByOnePayment).
 * CustomerData is one text with the customer's labelled fields (getCustomerData); CustomerDataList
 * holds the same fields one a line, as the receipt prints them (getCutomerData, as in Bills).
 * AddedTime holds a date and a time separated by a space.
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

    @SerializedName("CustomerDataList")
    @Expose
    private ArrayList<String> cutomerData;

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

    public ArrayList<String> getCutomerData() {
        return cutomerData;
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
