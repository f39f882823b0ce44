/*
 * Holds a government-service payment reply as Gson reads it from JSON. There is one public String
 * field per @SerializedName key, plus a plain setter and getter for each. No value is parsed or
 * checked: balances, amounts and times come back as text, and any key the reply lacks leaves its
 * field null. Unlike the inquiry reply, it has no invoice list. It reads the capitalised keys
 * "BillingAccount" and "TotalWithAddedMoney", and adds keys such as "Invoice_num",
 * "Request_id_payment" and "ProviderPaymentID".
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GovServiceByIdPaymentResponse {




    /**
     * The setters come before the fields they assign. Java resolves field names across the whole
     * class body, so this order does not affect compiling or Gson's name mapping.
     */
    @SerializedName("BalanceNow")
    @Expose
    public  String BalanceNow;

    public void setBalanceNow(String balanceNow) {
        BalanceNow = balanceNow;
    }

    public void setAddedTime(String addedTime) {
        AddedTime = addedTime;
    }

    public void setCenterID(String centerID) {
        CenterID = centerID;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setInvoice_num(String invoice_num) {
        Invoice_num = invoice_num;
    }

    public void setRequest_id_payment(String request_id_payment) {
        Request_id_payment = request_id_payment;
    }

    public void setAddedMoney(String addedMoney) {
        AddedMoney = addedMoney;
    }

    public void setTotal_Amount(String total_Amount) {
        Total_Amount = total_Amount;
    }

    public void setTotalWithAddedMoney(String totalWithAddedMoney) {
        TotalWithAddedMoney = totalWithAddedMoney;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setProviderPaymentID(String providerPaymentID) {
        ProviderPaymentID = providerPaymentID;
    }

    public void setBillingAccount(String billingAccount) {
        BillingAccount = billingAccount;
    }

    /**
     * The parameter shadows the field of the same name, so this. is needed for the value to reach
     * the field.
     */
    public void setEPay_Bill_Record_ID(String EPay_Bill_Record_ID) {
        this.EPay_Bill_Record_ID = EPay_Bill_Record_ID;
    }

    public void setBill_Number(String bill_Number) {
        Bill_Number = bill_Number;
    }

    public void setAccountName(String accountName) {
        AccountName = accountName;
    }

    public void setAccount_number(String account_number) {
        Account_number = account_number;
    }

    public void setTest(String test) {
        Test = test;
    }

    @SerializedName("AddedTime")
    @Expose
    public  String AddedTime;

    @SerializedName("CenterID")
    @Expose
    public  String CenterID;
    @SerializedName("UserId")
    @Expose
    public  String UserId;
    @SerializedName("Invoice_num")
    @Expose
    public  String Invoice_num;
    /**
     * This key differs from the inquiry reply's "Request_id_inquiry". The field
     * GovServicesPaymntDto sends is named after the inquiry one, not this one.
     */
    @SerializedName("Request_id_payment")
    @Expose
    public  String Request_id_payment;
    @SerializedName("AddedMoney")
    @Expose
    public  String AddedMoney;
    @SerializedName("Total_Amount")
    @Expose
    public  String Total_Amount;
    /**
     * The key starts with a capital T here, whereas GovServiceByIdInquiryResponse reads
     * "totalWithAddedMoney". Changing the case would leave the field null without any error.
     */
    @SerializedName("TotalWithAddedMoney")
    @Expose
    public  String TotalWithAddedMoney;
    @SerializedName("Message")
    @Expose
    public  String Message;
    @SerializedName("Code")
    @Expose
    public  String Code;
    @SerializedName("ProviderPaymentID")
    @Expose
    public  String ProviderPaymentID;
    /**
     * Capitalised "BillingAccount" here, against lower-case "billingAccount" in the inquiry reply.
     */
    @SerializedName("BillingAccount")
    @Expose
    public  String BillingAccount;
    @SerializedName("EPay_Bill_Record_ID")
    @Expose
    public  String EPay_Bill_Record_ID;
    @SerializedName("Bill_Number")
    @Expose
    public  String Bill_Number;
    @SerializedName("AccountName")
    @Expose
    public  String AccountName;
    @SerializedName("Account_number")
    @Expose
    public  String Account_number;
    @SerializedName("Test")
    @Expose
    public  String Test;

    public  String getBalanceNow() {
        return BalanceNow;
    }


    public  String getAddedTime() {
        return AddedTime;
    }


    public  String getCenterID() {
        return CenterID;
    }

    public  String getUserId() {
        return UserId;
    }

    public  String getInvoice_num() {
        return Invoice_num;
    }

    public  String getRequest_id_payment() {
        return Request_id_payment;
    }

    public  String getAddedMoney() {
        return AddedMoney;
    }

    public  String getTotal_Amount() {
        return Total_Amount;
    }

    public  String getTotalWithAddedMoney() {
        return TotalWithAddedMoney;
    }

    public  String getMessage() {
        return Message;
    }

    public  String getCode() {
        return Code;
    }

    public  String getProviderPaymentID() {
        return ProviderPaymentID;
    }

    public  String getBillingAccount() {
        return BillingAccount;
    }

    public  String getEPay_Bill_Record_ID() {
        return EPay_Bill_Record_ID;
    }

    public  String getBill_Number() {
        return Bill_Number;
    }

    public  String getAccountName() {
        return AccountName;
    }

    public  String getAccount_number() {
        return Account_number;
    }

    public  String getTest() {
        return Test;
    }




}
