/*
 * Holds an inquiry response of seventeen String fields that Gson binds to JSON keys, with
 * accessors for callers. The keys mix styles, for example AccountName, Bill_Number, customerCode
 * and account_number, and each is matched exactly, so a payload using other casing leaves the
 * field null. Absent keys also leave fields null, and JSON numbers are stored as their text.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ElectricityCardInquiry {
    @Expose
    @SerializedName("AccountName")
    private String AccountName;

    @Expose
    @SerializedName("Bill_Number")
    private String Bill_Number;

    @Expose
    @SerializedName("customerCode")
    private String customerCode;
    /**
     * No setter pairs with this getter, so customerCode is filled only when Gson reads a payload
     * with the exact key customerCode; an instance made with new returns null here.
     */
    public String getCustomerCode() {
        return customerCode;
    }
    @Expose
    @SerializedName("minAmount")
    private String minAmount;

    @Expose
    @SerializedName("prepaidAmount")
    private String prepaidAmount;

    public String getPrepaidAmount() {
        return prepaidAmount;
    }

    /**
     * this. is needed since the parameter name equals the field name; without it the field would
     * keep its previous value.
     */
    public void setPrepaidAmount(String prepaidAmount) {
        this.prepaidAmount = prepaidAmount;
    }

    public void setMinAmount(String minAmount) {
    }

    public void setTotalWithAddedMoney(String totalWithAddedMoney) {
    }

    public void setBillingAccount(String billingAccount) {
    }

    @Expose
    @SerializedName("billingAccount")
    private String billingAccount;

    @Expose
    @SerializedName("Ref_Info")
    private String Ref_Info;

    @Expose
    @SerializedName("Code")
    private String Code;
    @Expose
    @SerializedName("Message")
    private String Message;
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
     * This key and Request_id_inquiry below match the keys in ElectricityCardCalculateFees, so
     * values read here can be passed to that class's setters without renaming.
     */
    @Expose
    @SerializedName("EPay_Bill_Record_ID")
    private String EPay_Bill_Record_ID;

    @Expose
    @SerializedName("Request_id_inquiry")
    private String Request_id_inquiry;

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

    /**
     * Bound to the snake_case key account_number, separate from billingAccount above; Gson fills
     * each only from its own key.
     */
    @Expose
    @SerializedName("account_number")
    private String account_number;

    public String getAccount_number() {
        return account_number;
    }

    public void setAccount_number(String account_number) {
        this.account_number = account_number;
    }

    public String getBill_Number() {
        return Bill_Number;
    }

    public void setBill_Number(String bill_Number) {
        Bill_Number = bill_Number;
    }

    public String getEPay_Bill_Record_ID() {
        return EPay_Bill_Record_ID;
    }

    public void setEPay_Bill_Record_ID(String ePay_Bill_Record_ID) {
        EPay_Bill_Record_ID = ePay_Bill_Record_ID;
    }

    public String getRequest_id_inquiry() {
        return Request_id_inquiry;
    }

    public void setRequest_id_inquiry(String request_id_inquiry) {
        Request_id_inquiry = request_id_inquiry;
    }

    public String getRef_Info() {
        return Ref_Info;
    }

    public void setRef_Info(String ref_Info) {
        Ref_Info = ref_Info;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getTotalDeducts() {
        return TotalDeducts;
    }

    public void setTotalDeducts(String totalDeducts) {
        TotalDeducts = totalDeducts;
    }

    public String getTotal_Amount() {
        return Total_Amount;
    }

    public void setTotal_Amount(String total_Amount) {
        Total_Amount = total_Amount;
    }

    public String getTotalWithAddedMoney() {
        return totalWithAddedMoney;
    }

    public String getAccountName() {
        return AccountName;
    }

    public void setAccountName(String accountName) {
        AccountName = accountName;
    }

    public String getBillingAccount() {
        return billingAccount;
    }

    public String getMinAmount() {
        return minAmount;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
