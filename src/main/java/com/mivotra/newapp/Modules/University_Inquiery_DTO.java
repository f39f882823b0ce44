/*
 * Gson maps each field to the key in its SerializedName. Because the object also travels between
 * screens as JSON, the same keys are used for writing it, so renaming a key changes both the
 * parsing and that hand-over. Fields have getters only. All values are strings except Invoices, so
 * amounts and BillsCount need parsing before use, and a key absent from the answer leaves its
 * field null.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the university fees inquiry. It is handed to the payment screen as JSON, whose inquiry
 * of one invoice and payment send back AccountNumber, EPayBillRecordID, RefInfo, BillNumber,
 * BillNumberVal, BillingAccount, RequestIdInquiry and AlleNexFees. Each of the Invoices has an
 * amount and a sequence. AddedTime holds a date and a time separated by a space.
 */
public class University_Inquiery_DTO {

    /**
     * Every field carries Expose, so it is kept even by a Gson built to include only exposed
     * fields.
     */
    @SerializedName("Code")
    @Expose
    private String Code;

    @SerializedName("Message")
    @Expose
    private String Message;

    @SerializedName("AccountName")
    @Expose
    private String AccountName;

    @SerializedName("AccountNumber")
    @Expose
    private String AccountNumber;

    /**
     * The key is spelled CollageName and must stay so, since Gson matches keys by exact text.
     */
    @SerializedName("CollageName")
    @Expose
    private String CollageName;

    @SerializedName("AddedTime")
    @Expose
    private String AddedTime;

    @SerializedName("Amount")
    @Expose
    private String Amount;

    @SerializedName("AddedMoney")
    @Expose
    private String AddedMoney;

    /**
     * This answer names its total TotalAmount, while the one-invoice inquiry and the payment call
     * it TotalWithAddedMoney.
     */
    @SerializedName("TotalAmount")
    @Expose
    private String TotalAmount;

    @SerializedName("EPayBillRecordID")
    @Expose
    private String EPayBillRecordID;

    @SerializedName("RefInfo")
    @Expose
    private String RefInfo;

    @SerializedName("BillNumber")
    @Expose
    private String BillNumber;

    @SerializedName("BillNumberVal")
    @Expose
    private String BillNumberVal;

    @SerializedName("BillingAccount")
    @Expose
    private String BillingAccount;

    @SerializedName("RequestIdInquiry")
    @Expose
    private String RequestIdInquiry;

    /**
     * BillsCount is a count held as text and is separate from the Invoices list, which Gson fills
     * on its own.
     */
    @SerializedName("BillsCount")
    @Expose
    private String BillsCount;

    @SerializedName("AlleNexFees")
    @Expose
    private String AlleNexFees;

    /**
     * The list is null when the answer has no Invoices key, and empty for an empty array.
     */
    @SerializedName("Invoices")
    @Expose
    private List<Invoices> Invoices;

    public String getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public String getAccountName() {
        return AccountName;
    }

    public String getAccountNumber() {
        return AccountNumber;
    }

    public String getCollageName() {
        return CollageName;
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

    public String getEPayBillRecordID() {
        return EPayBillRecordID;
    }

    public String getRefInfo() {
        return RefInfo;
    }

    public String getBillNumber() {
        return BillNumber;
    }

    public String getBillNumberVal() {
        return BillNumberVal;
    }

    public String getBillingAccount() {
        return BillingAccount;
    }

    public String getRequestIdInquiry() {
        return RequestIdInquiry;
    }

    public String getBillsCount() {
        return BillsCount;
    }

    public String getAlleNexFees() {
        return AlleNexFees;
    }

    public List<Invoices> getInvoices() {
        return Invoices;
    }
}
