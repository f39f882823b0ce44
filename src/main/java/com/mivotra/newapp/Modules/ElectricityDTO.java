/*
 * Holds one JSON record as String fields plus a list of Invoices entries. Gson maps each field
 * through its @SerializedName key, and the accessors only read or assign. Every field carries
 * @Expose, so the class parses the same way whether or not Gson is limited to exposed fields. No
 * getter converts or checks its value: absent keys leave fields null, and a missing or null
 * Invoices key makes getInvoices return null rather than an empty list. The class also implements
 * Serializable, and toString renders every field.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this object also writes the Invoices list. The list and each element in it
 * must therefore be serializable, or writeObject throws NotSerializableException.
 */
public class ElectricityDTO implements Serializable
{
    @Expose
    @SerializedName("Invoice_num")
    private String Invoice_num;

    /**
     * Bills_Count is a string, so nothing here ties a count such as "3" to the size of the
     * Invoices list. Callers comparing the two must parse it and allow for null.
     */
    @Expose
    @SerializedName("Bills_Count")
    private String Bills_Count;

    /**
     * Bill_Number_val and Bill_Number are read from two different keys into two fields. A JSON
     * body carrying only one of them leaves the other null.
     */
    @Expose
    @SerializedName("Bill_Number_val")
    private String Bill_Number_val;

    @Expose
    @SerializedName("Code")
    private String Code;

    /**
     * The key is billingAccount with a lowercase b, while ElectricityCardPayment reads
     * BillingAccount. Gson matches keys case-sensitively, so the same JSON object does not fill
     * both.
     */
    @Expose
    @SerializedName("billingAccount")
    private String billingAccount;

    /**
     * Request_id_payment and Request_id_inquiry are separate keys and fields, and setting one
     * never changes the other.
     */
    @Expose
    @SerializedName("Request_id_payment")
    private String Request_id_payment;

    @Expose
    @SerializedName("BalanceNow")
    private String BalanceNow;

    /**
     * Default_Amount, AlleNex_Fees, Amount, Total_Amount and AddedMoney are kept as the strings
     * received. Nothing here parses or adds them, so callers must handle null or non-numeric text.
     */
    @Expose
    @SerializedName("Default_Amount")
    private String Default_Amount;

    @Expose
    @SerializedName("AlleNex_Fees")
    private String AlleNex_Fees;

    @Expose

    @SerializedName("Bill_Number")
    private String Bill_Number;

    @Expose

    @SerializedName("Account_number")
    private String Account_number;

    @Expose
    @SerializedName("EPay_Bill_Record_ID")
    private String EPay_Bill_Record_ID;

    @Expose
    @SerializedName("Amount")
    private String Amount;

    @Expose
    @SerializedName("CenterID")
    private String CenterID;

    @Expose
    @SerializedName("Message")
    private String Message;

    /**
     * Due_Date and AddedTime are stored as the received text; no date parsing or time zone
     * handling takes place in this class.
     */
    @Expose
    @SerializedName("Due_Date")
    private String Due_Date;

    @Expose
    @SerializedName("UserId")
    private String UserId;

    @Expose

        @SerializedName("Total_Amount")
    private String Total_Amount;

    /**
     * Gson builds this list from the JSON array under Invoices, creating one Invoices object per
     * element. setInvoices stores the caller's list reference as it is, so later changes to that
     * list show through getInvoices.
     */
    @Expose
        @SerializedName("Invoices")
    private List<Invoices> Invoices;

    @Expose
    @SerializedName("AddedTime")
    private String AddedTime;

    @Expose
    @SerializedName("Address")
    private String Address;

    @Expose
    @SerializedName("AccountName")
    private String AccountName;


    /**
     * Lowercase key totalWithAddedMoney, while ElectricityCardPayment maps the capitalized
     * TotalWithAddedMoney, so a single JSON body fills only one of the two.
     */
    @Expose
    @SerializedName("totalWithAddedMoney")
    private String totalWithAddedMoney;
    @Expose
    @SerializedName("Ref_Info")
    private String Ref_Info;

    @Expose
    @SerializedName("AddedMoney")
    private String AddedMoney;

    @Expose
    @SerializedName("Request_id_inquiry")
    private String Request_id_inquiry;

    public String getInvoice_num() {
        return Invoice_num;
    }

    public void setInvoice_num(String invoice_num) {
        Invoice_num = invoice_num;
    }

    public String getBills_Count() {
        return Bills_Count;
    }

    public void setBills_Count(String bills_Count) {
        Bills_Count = bills_Count;
    }

    public String getBill_Number_val() {
        return Bill_Number_val;
    }

    public void setBill_Number_val(String bill_Number_val) {
        Bill_Number_val = bill_Number_val;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getBillingAccount() {
        return billingAccount;
    }

    public void setBillingAccount(String billingAccount) {
        this.billingAccount = billingAccount;
    }

    public String getRequest_id_payment() {
        return Request_id_payment;
    }

    public void setRequest_id_payment(String request_id_payment) {
        Request_id_payment = request_id_payment;
    }

    public String getBalanceNow() {
        return BalanceNow;
    }

    public void setBalanceNow(String balanceNow) {
        BalanceNow = balanceNow;
    }

    public String getDefault_Amount() {
        return Default_Amount;
    }

    public void setDefault_Amount(String default_Amount) {
        Default_Amount = default_Amount;
    }

    public String getAlleNex_Fees() {
        return AlleNex_Fees;
    }

    public void setAlleNex_Fees(String AlleNex_Fees) {
        this.AlleNex_Fees = AlleNex_Fees;
    }

    public String getBill_Number ()
    {
        return Bill_Number;
    }

    public void setBill_Number (String Bill_Number)
    {
        this.Bill_Number = Bill_Number;
    }

    public String getAccount_number ()
    {
        return Account_number;
    }

    public void setAccount_number (String Account_number)
    {
        this.Account_number = Account_number;
    }

    public String getEPay_Bill_Record_ID ()
    {
        return EPay_Bill_Record_ID;
    }

    public void setEPay_Bill_Record_ID (String EPay_Bill_Record_ID)
    {
        this.EPay_Bill_Record_ID = EPay_Bill_Record_ID;
    }

    public String getAmount ()
    {
        return Amount;
    }

    public void setAmount (String Amount)
    {
        this.Amount = Amount;
    }

    public String getCenterID ()
    {
        return CenterID;
    }

    public void setCenterID (String CenterID)
    {
        this.CenterID = CenterID;
    }

    public String getMessage ()
    {
        return Message;
    }

    public void setMessage (String Message)
    {
        this.Message = Message;
    }

    public String getDue_Date ()
    {
        return Due_Date;
    }

    public void setDue_Date (String Due_Date)
    {
        this.Due_Date = Due_Date;
    }

    public String getUserId ()
    {
        return UserId;
    }

    public void setUserId (String UserId)
    {
        this.UserId = UserId;
    }

    public String getTotal_Amount ()
    {
        return Total_Amount;
    }

    public void setTotal_Amount (String Total_Amount)
    {
        this.Total_Amount = Total_Amount;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes entries changes
     * this object's Invoices.
     */
    public List<Invoices> getInvoices ()
    {
        return Invoices;
    }

    public void setInvoices (List<Invoices> Invoices)
    {
        this.Invoices = Invoices;
    }

    public String getAddedTime ()
    {
        return AddedTime;
    }

    public void setAddedTime (String AddedTime)
    {
        this.AddedTime = AddedTime;
    }

    public String getAddress ()
    {
        return Address;
    }

    public void setAddress (String Address)
    {
        this.Address = Address;
    }

    public String getAccountName ()
    {
        return AccountName;
    }

    public void setAccountName (String AccountName)
    {
        this.AccountName = AccountName;
    }

    public String getTotalWithAddedMoney() {
        return totalWithAddedMoney;
    }

    public void setTotalWithAddedMoney(String totalWithAddedMoney) {
        this.totalWithAddedMoney = totalWithAddedMoney;
    }

    public String getRef_Info() {
        return Ref_Info;
    }

    public void setRef_Info(String ref_Info) {
        Ref_Info = ref_Info;
    }

    public String getAddedMoney() {
        return AddedMoney;
    }

    public void setAddedMoney(String addedMoney) {
        AddedMoney = addedMoney;
    }

    public String getRequest_id_inquiry() {
        return Request_id_inquiry;
    }

    public void setRequest_id_inquiry(String request_id_inquiry) {
        Request_id_inquiry = request_id_inquiry;
    }

    /**
     * Concatenates every field in declaration order inside a ClassPojo [...] wrapper. Null fields
     * print as "null", and the list prints through its own toString, so the output includes each
     * Invoices element's toString.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [Invoice_num = "+Invoice_num+", Bills_Count = "+Bills_Count+", Bill_Number_val = "+Bill_Number_val+", Code = "+Code+", billingAccount = "+billingAccount+", Request_id_payment = "+Request_id_payment+", BalanceNow = "+BalanceNow+", Default_Amount = "+Default_Amount+", AlleNex_Fees = "+AlleNex_Fees+", Bill_Number = "+Bill_Number+", Account_number = "+Account_number+", EPay_Bill_Record_ID = "+EPay_Bill_Record_ID+", Amount = "+Amount+", CenterID = "+CenterID+", Message = "+Message+", Due_Date = "+Due_Date+", UserId = "+UserId+", Total_Amount = "+Total_Amount+", Invoices = "+Invoices+", AddedTime = "+AddedTime+", Address = "+Address+", AccountName = "+AccountName+", totalWithAddedMoney = "+totalWithAddedMoney+", Ref_Info = "+Ref_Info+", AddedMoney = "+AddedMoney+", Request_id_inquiry = "+Request_id_inquiry+"]";
    }
}
