/*
 * Carries one JSON record as plain String fields. Gson fills or writes each one through the key in
 * its @SerializedName, and the getters and setters only read or assign a field, never parsing,
 * trimming or checking a value. No field holds a number, so amounts, ids and times stay exactly as
 * the JSON text gave them, and a key absent from the JSON leaves its field null. The object keeps
 * no other state and needs no call order: any setter may run at any time, and the last write wins.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ElectricityCardPayment
{
    @Expose

    @SerializedName("Bill_Number")
    private String Bill_Number;

    @Expose

    @SerializedName("Account_number")
    private String Account_number;

    @Expose

    @SerializedName("AccountName")
    private String AccountName;

    @Expose

    @SerializedName("BillingAccount")
    private String BillingAccount;


    @Expose

    @SerializedName("ProviderPaymentID")
    private String ProviderPaymentID;

    @Expose

    @SerializedName("EPay_Bill_Record_ID")
    private String EPay_Bill_Record_ID;

    @Expose

    @SerializedName("Request_id_payment")
    private String Request_id_payment;

    @Expose

    @SerializedName("CardData")
    private String CardData;

    /**
     * Code and Message are kept as the raw strings from the JSON. Nothing in this class compares
     * or interprets them, so any check on their values happens in callers.
     */
    @Expose
    @SerializedName("Code")
    private String Code;


    @Expose
    @SerializedName("Message")
    private String Message;

    /**
     * The JSON key Total_Amount differs from the field name, so Gson reads {"Total_Amount":"150"}
     * into this field and getTotalAmount returns "150". Renaming the field is harmless, but
     * changing the annotation breaks the mapping.
     */
    @Expose

    @SerializedName("Total_Amount")
    private String TotalAmount;

    @Expose
    @SerializedName("Invoice_num")
    private String Invoice_num;
    /**
     * This key starts with a capital T, while ElectricityDTO maps its field of this name from the
     * key totalWithAddedMoney. Gson matches keys case-sensitively, so one JSON body fills only one
     * of the two.
     */
    @Expose
    @SerializedName("TotalWithAddedMoney")
    private String TotalWithAddedMoney;
    @Expose
    @SerializedName("AddedMoney")
    private String AddedMoney;

    @Expose
    @SerializedName("CenterID")
    private String CenterID;

    @Expose
    @SerializedName("AddedTime")
    private String AddedTime;

    @Expose
    @SerializedName("MivotraPaymentId")
    private String MivotraPaymentId;

    private String BalanceNow;

    public String getAccount_number() {
        return Account_number;
    }

    public void setAccount_number(String account_number) {
        Account_number = account_number;
    }

    public String getProviderPaymentID() {
        return ProviderPaymentID;
    }

    public void setProviderPaymentID(String providerPaymentID) {
        ProviderPaymentID = providerPaymentID;
    }

    public String getBalanceNow() {
        return BalanceNow;
    }

    public void setBalanceNow(String balanceNow) {
        BalanceNow = balanceNow;
    }

    /**
     * Reads the same Account_number field as getAccount_number, so both getters return one value
     * and a write through either setter is seen by both.
     */
    public String getAccount_numbe ()
    {
        return Account_number;
    }

    public void setAccount_numbe (String Account_number)
    {
        this.Account_number = Account_number;
    }

    public String getAccountName ()
    {
        return AccountName;
    }

    public void setAccountName (String AccountName)
    {
        this.AccountName = AccountName;
    }

    public String getBill_Number ()
    {
        return Bill_Number;
    }

    public void setBill_Number (String Bill_Number)
    {
        this.Bill_Number = Bill_Number;
    }

    public String getEPay_Bill_Record_ID ()
    {
        return EPay_Bill_Record_ID;
    }

    public void setEPay_Bill_Record_ID (String EPay_Bill_Record_ID)
    {
        this.EPay_Bill_Record_ID = EPay_Bill_Record_ID;
    }

    public String getBillingAccount ()
    {
        return BillingAccount;
    }

    public void setBillingAccount (String BillingAccount)
    {
        this.BillingAccount = BillingAccount;
    }

    /**
     * Shares ProviderPaymentID with getProviderPaymentID and setProviderPaymentID; the two
     * spellings reach one field, not two ids.
     */
    public String getProviderPaymentId ()
    {
        return ProviderPaymentID;
    }

    public void setProviderPaymentId (String ProviderPaymentID)
    {
        this.ProviderPaymentID = ProviderPaymentID;
    }

    public String getCardData ()
    {
        return CardData;
    }

    public void setCardData (String CardData)
    {
        this.CardData = CardData;
    }

    public String getCode ()
    {
        return Code;
    }

    public void setCode (String Code)
    {
        this.Code = Code;
    }

    public String getMessage ()
    {
        return Message;
    }

    public void setMessage (String Message)
    {
        this.Message = Message;
    }

    public String getTotalWithAddedMoney() {
        return TotalWithAddedMoney;
    }

    public void setTotalWithAddedMoney(String totalWithAddedMoney) {
        this.TotalWithAddedMoney = totalWithAddedMoney;
    }

    public String getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.TotalAmount = totalAmount;
    }

    public String getAddedMoney() {
        return AddedMoney;
    }

    public void setAddedMoney(String addedMoney) {
        AddedMoney = addedMoney;
    }

    /**
     * Same field as getRequest_id_payment below, so setRequest_id_paymen and setRequest_id_payment
     * overwrite each other's value.
     */
    public String getRequest_id_paymen() {
        return Request_id_payment;
    }

    public void setRequest_id_paymen(String request_id_payment) {
        this.Request_id_payment = request_id_payment;
    }


    public String getInvoice_num() {
        return Invoice_num;
    }

    public void setInvoice_num(String invoice_num) {
        this.Invoice_num = invoice_num;
    }

    public String getCenterID() {
        return CenterID;
    }

    public void setCenterID(String centerID) {
        this.CenterID = centerID;
    }

    public String getAddedTime() {
        return AddedTime;
    }

    public void setAddedTime(String addedTime) {
        this.AddedTime = addedTime;
    }

    public String getMivotraPaymentId() {
        return MivotraPaymentId;
    }

    public void setMivotraPaymentId(String mivotraPaymentId) {
        MivotraPaymentId = mivotraPaymentId;
    }

    public String getRequest_id_payment() {
        return Request_id_payment;
    }

    public void setRequest_id_payment(String request_id_payment) {
        Request_id_payment = request_id_payment;
    }
}
