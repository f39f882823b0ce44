/*
 * Mutable Gson model for a bill payment exchange: each String field is bound to the JSON key in
 * its @SerializedName, and each has a getter and a setter. Because of the setters, code can fill
 * an instance for Gson to serialize, or read one that Gson parsed. No field depends on another, so
 * nothing is computed or checked here, and amounts, balance and time all stay as text.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Vodafone_Bill_DTO {


    @SerializedName("Code")
    @Expose
    private String Code;
    @SerializedName("Customer_Code")
    @Expose
    private String Customer_Code;
    @SerializedName("Amount")
    @Expose
    private String Amount;
    @SerializedName("Message")
    @Expose
    private String Message;
    @SerializedName("Mobile")
    @Expose
    private String Mobile;
    /**
     * Total_Amount, Amount and AddedMoney are independent strings. Setting one through its setter
     * does not change the others.
     */
    @SerializedName("Total_Amount")
    @Expose
    private String Total_Amount;
    @SerializedName("AddedMoney")
    @Expose
    private String AddedMoney;
    @SerializedName("Request_id")
    @Expose
    private String Request_id;
    /**
     * This is the only key here written in lower case. Gson matches keys case-sensitively, so a
     * JSON key spelled "Brn" would leave this field null.
     */
    @SerializedName("brn")
    @Expose
    private String brn;
    @SerializedName("ServId")
    @Expose
    private String ServId;
    @SerializedName("Invoice_num")
    @Expose
    private String Invoice_num;
    @SerializedName("UserId")
    @Expose
    private String UserId;
    @SerializedName("CenterID")
    @Expose
    private String CenterID;

    @SerializedName("BalanceNow")
    @Expose
    private String BalanceNow;
    @SerializedName("AddedTime")
    @Expose
    private String AddedTime;


    public String getCode() {
        return Code;
    }

    public String getBalanceNow() {
        return BalanceNow;
    }

    /**
     * Each setter stores the reference exactly as given, including null. Under Gson's default
     * settings a null field is left out of the serialized output.
     */
    public void setBalanceNow(String balanceNow) {
        BalanceNow = balanceNow;
    }

    public String getAddedTime() {
        return AddedTime;
    }

    public void setAddedTime(String addedTime) {
        AddedTime = addedTime;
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

    public String getCustomer_Code() {
        return Customer_Code;
    }

    public void setCustomer_Code(String customer_Code) {
        Customer_Code = customer_Code;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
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

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getRequest_id() {
        return Request_id;
    }

    public void setRequest_id(String request_id) {
        Request_id = request_id;
    }


    public String getInvoice_num() {
        return Invoice_num;
    }

    public void setInvoice_num(String invoice_num) {
        Invoice_num = invoice_num;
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

    public String getBrn() {
        return brn;
    }

    /**
     * this.brn is required because the parameter has the same name as the field. The other setters
     * assign capitalized fields, so they need no qualifier.
     */
    public void setBrn(String brn) {
        this.brn = brn;
    }

    public String getServId() {
        return ServId;
    }

    public void setServId(String servId) {
        ServId = servId;
    }
}
