/*
 * Holds the result of a channel bill payment as Gson decodes it. It carries the payment request
 * id, the total, the balance after payment, the added money and time, the invoice number, bill and
 * account identifiers, a provider payment id, a message and a code. All values are Strings, taken
 * from the JSON without parsing, and absent keys leave nulls. Many keys match those in
 * ChannelsInquiery_DTO, but some differ in case, such as "TotalWithAddedMoney" and
 * "BillingAccount".
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChannelsPayment_DTO {

    /**
     * The payment id comes under "Request_id_payment". An inquiry id in the same JSON is ignored,
     * because no field here maps that key.
     */
    @SerializedName("Request_id_payment")
    @Expose
    private String Request_id_payment;
    @SerializedName("Total_Amount")
    @Expose
    private String Total_Amount;
    @SerializedName("BalanceNow")
    @Expose
    private String BalanceNow;
    @SerializedName("AddedTime")
    @Expose
    private String AddedTime;
    @SerializedName("AddedMoney")
    @Expose
    private String AddedMoney;
    /**
     * This key has a capital T, unlike "totalWithAddedMoney" in the inquiry class, so a reply
     * using the lowercase key leaves this field null.
     */
    @SerializedName("TotalWithAddedMoney")
    @Expose
    private String TotalWithAddedMoney;
    @SerializedName("UserId")
    @Expose
    private String UserId;
    @SerializedName("CenterID")
    @Expose
    private String CenterID;
    /**
     * The key "Invoice_num" differs from "InvoiceNum" in CashU_TopUpResponsePay, so neither class
     * can read the other's invoice key.
     */
    @SerializedName("Invoice_num")
    @Expose
    private String Invoice_num;
    /**
     * Test is text; a JSON boolean arrives as "true" or "false".
     */
    @SerializedName("Test")
    @Expose
    private String Test;
    @SerializedName("EPay_Bill_Record_ID")
    @Expose
    private String EPay_Bill_Record_ID;
    @SerializedName("Account_number")
    @Expose
    private String Account_number;
    @SerializedName("Bill_Number")
    @Expose
    private String Bill_Number;
    @SerializedName("AccountName")
    @Expose
    private String AccountName;
    @SerializedName("Message")
    @Expose
    private String Message;

    public String getBalanceNow() {
        return BalanceNow;
    }

    public void setBalanceNow(String balanceNow) {
        BalanceNow = balanceNow;
    }

    public String getAddedTime() {
        return AddedTime;
    }

    public void setAddedTime(String addedTime) {
        AddedTime = addedTime;
    }

    public String getCenterID() {
        return CenterID;
    }

    public void setCenterID(String centerID) {
        CenterID = centerID;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    /**
     * These three fields sit after several accessors; Gson binds by key, not by position, so
     * moving them changes nothing.
     */
    @SerializedName("Code")
    @Expose
    private String Code;
    /**
     * ProviderPaymentID appears only in this payment class, not in ChannelsInquiery_DTO.
     */
    @SerializedName("ProviderPaymentID")
    @Expose
    private String ProviderPaymentID;

    /**
     * The key has a capital B here, versus "billingAccount" in the inquiry class. JSON keys are
     * case-sensitive, so the casing must match the reply.
     */
    @SerializedName("BillingAccount")
    @Expose
    private String BillingAccount;


    public String getInvoice_num() {
        return Invoice_num;
    }

    public void setInvoice_num(String Invoice_num) {
        this.Invoice_num = Invoice_num;
    }

    public String getRequest_id_payment() {
        return Request_id_payment;
    }

    public void setRequest_id_payment(String Request_id_payment) {
        this.Request_id_payment = Request_id_payment;
    }

    public String getAddedMoney() {
        return AddedMoney;
    }

    public void setAddedMoney(String addedMoney) {
        this.AddedMoney = addedMoney;
    }

    public String getTotal_Amount() {
        return Total_Amount;
    }

    public void setTotal_Amount(String Total_Amount) {
        this.Total_Amount = Total_Amount;
    }

    public String getTotalWithAddedMoney() {
        return TotalWithAddedMoney;
    }

    public void setTotalWithAddedMoney(String totalWithAddedMoney) {
        this.TotalWithAddedMoney = totalWithAddedMoney;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getProviderPaymentID() {
        return ProviderPaymentID;
    }

    public void setProviderPaymentID(String ProviderPaymentID) {
        this.ProviderPaymentID = ProviderPaymentID;
    }

    public String getBillingAccount() {
        return BillingAccount;
    }

    public void setBillingAccount(String BillingAccount) {
        this.BillingAccount = BillingAccount;
    }

    public String getEPay_Bill_Record_ID() {
        return EPay_Bill_Record_ID;
    }

    public void setEPay_Bill_Record_ID(String EPay_Bill_Record_ID) {
        this.EPay_Bill_Record_ID = EPay_Bill_Record_ID;
    }

    public String getBill_Number() {
        return Bill_Number;
    }

    public void setBill_Number(String Bill_Number) {
        this.Bill_Number = Bill_Number;
    }

    public String getAccountName() {
        return AccountName;
    }

    public void setAccountName(String AccountName) {
        this.AccountName = AccountName;
    }

    public String getAccount_number() {
        return Account_number;
    }

    public void setAccount_number(String Account_number) {
        this.Account_number = Account_number;
    }

    public String getTest() {
        return Test;
    }

    /**
     * The parameter is lowercase, so the plain assignment reaches the field Test without needing
     * this.
     */
    public void setTest(String test) {
        Test = test;
    }
}
