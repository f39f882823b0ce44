/*
 * Carries a bill response as Gson maps it from JSON. It holds Code and Message, customer code and
 * name, amount, added money and totals, four contact-number fields, request and invoice ids, user
 * and center ids, a time and a balance. Every field is a String bound to its @SerializedName key,
 * and the accessors read and write without checks, so absent keys read as null. Some fields are
 * declared after the methods that use them, which Java allows, and Gson matches by key, not by
 * position.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrangeReseller_Bill_DTO {
    @SerializedName("Code")
    @Expose
    private String Code;
    @SerializedName("Message")
    @Expose
    private String Message;
    @SerializedName("Customer_Code")
    @Expose
    private String Customer_Code;
    @SerializedName("Customer_name")
    @Expose
    private String Customer_name;
    /**
     * Amount, AddedMoney, Total_Amount and totalWithAddedMoney are separate keys, and none is
     * computed here. Amount "50" with AddedMoney "2" leaves both totals exactly as the JSON sent
     * them.
     */
    @SerializedName("Amount")
    @Expose
    private String Amount;
    @SerializedName("AddedMoney")
    @Expose
    private String AddedMoney;
    @SerializedName("Total_Amount")
    @Expose
    private String Total_Amount;
    /**
     * Mobile, Phone, Tele_code and Tele_number are four independent keys, and setting one never
     * updates another. Code that shows a number must choose which of them to read.
     */
    @SerializedName("Mobile")
    @Expose
    private String Mobile;
    @SerializedName("Request_id")
    @Expose
    private String Request_id;
    @SerializedName("Invoice_num")
    @Expose
    private String Invoice_num;
    @SerializedName("UserId")
    @Expose
    private String UserId;
    @SerializedName("CenterID")
    @Expose
    private String CenterID;
    @SerializedName("totalWithAddedMoney")
    @Expose
    private String totalWithAddedMoney;
    @SerializedName("AddedTime")
    @Expose
    private String AddedTime;
    @SerializedName("BalanceNow")
    @Expose
    private String BalanceNow;

    public String getAddedTime() {
        return AddedTime;
    }

    public String getBalanceNow() {
        return BalanceNow;
    }

    public void setBalanceNow(String balanceNow) {
        BalanceNow = balanceNow;
    }

    public void setAddedTime(String addedTime) {
        AddedTime = addedTime;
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

    public String getCustomer_Code() {
        return Customer_Code;
    }

    public void setCustomer_Code(String customer_Code) {
        Customer_Code = customer_Code;
    }

    public String getCustomer_name() {
        return Customer_name;
    }

    public void setCustomer_name(String customer_name) {
        Customer_name = customer_name;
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

    /**
     * Returns a field declared further down the class; declaration position has no effect on
     * access.
     */
    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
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

    @SerializedName("Phone")
    @Expose
    private String Phone;

    public String getTele_code() {
        return Tele_code;
    }

    public void setTele_code(String tele_code) {
        Tele_code = tele_code;
    }

    public String getTele_number() {
        return Tele_number;
    }

    public void setTele_number(String tele_number) {
        Tele_number = tele_number;
    }

    @SerializedName("Tele_code")
    @Expose
    private String Tele_code;
    @SerializedName("Tele_number")
    @Expose
    private String Tele_number;


    public String getTotalWithAddedMoney() {
        return totalWithAddedMoney;
    }

    public void setTotalWithAddedMoney(String totalWithAddedMoney) {
        this.totalWithAddedMoney = totalWithAddedMoney;
    }
}
