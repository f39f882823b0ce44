/*
 * Holds a government-service inquiry reply as Gson reads it from JSON. Each @SerializedName key
 * fills the public field of the same spelling. The nested Invoices type holds one element of the
 * "Invoices" array. Every value stays a String, including amounts, balances and times, so any
 * arithmetic or date handling is left to the caller. A key missing from the reply leaves its field
 * null. The getters and setters only read and write the fields, and no method here checks or
 * converts a value.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GovServiceByIdInquiryResponse {




    /**
     * In this type position Invoices names the nested class below. In expressions, such as the
     * setter body, the same bare name refers to this field.
     */
    @SerializedName("Invoices")
    @Expose
    public List<Invoices> Invoices;

    /**
     * Returns the same list object Gson filled, not a copy, so changes made through it show in
     * this response. It is null when the reply has no "Invoices" key.
     */
    public List<GovServiceByIdInquiryResponse.Invoices> getInvoices() {
        return Invoices;
    }

    public  String getAddedMoney() {
        return AddedMoney;
    }

    /**
     * Reads the top-level "minAmount". Each invoice carries its own "minAmount" in
     * Invoices.getMinAmount, and the two are filled independently from different JSON levels.
     */
    public  String getMinAmount() {
        return minAmount;
    }

    public  String getBalanceNow() {
        return BalanceNow;
    }

    public  String getAddedTime() {
        return AddedTime;
    }

    public  String getTotalWithAddedMoney() {
        return totalWithAddedMoney;
    }

    public  String getCenterID() {
        return CenterID;
    }

    public  String getUserId() {
        return UserId;
    }

    public  String getTotal_Amount() {
        return Total_Amount;
    }

    public  String getRemainingLateDuesAfterPay() {
        return RemainingLateDuesAfterPay;
    }

    public  String getProgramName() {
        return ProgramName;
    }

    public  String getCovergeEndDate() {
        return CovergeEndDate;
    }

    public  String getMessage() {
        return Message;
    }

    public  String getCode() {
        return Code;
    }

    public  String getDefault_Amount() {
        return Default_Amount;
    }

    public  String getRef_Info() {
        return Ref_Info;
    }

    public  String getRequest_id_inquiry() {
        return Request_id_inquiry;
    }

    public  String getAlleNex_Fees() {
        return AlleNex_Fees;
    }

    public  String getBillingAccount() {
        return billingAccount;
    }

    public  String getAccountName() {
        return AccountName;
    }

    public  String getAccount_number() {
        return Account_number;
    }

    public  String getEPay_Bill_Record_ID() {
        return EPay_Bill_Record_ID;
    }

    public  String getBill_Number() {
        return Bill_Number;
    }

    public  String getTest() {
        return Test;
    }

    /**
     * Static, so instances need no enclosing response object. All its values are kept as unparsed
     * text, for example an "amount" of "150.00" stays the String "150.00".
     */
    public static class Invoices{
        @SerializedName("amount")
        @Expose
        public String amount;
        @SerializedName("currentCode")
        @Expose
        public String currentCode;
        @SerializedName("minAmount")
        @Expose
        public String minAmount;
        @SerializedName("paymentMode")
        @Expose
        public String paymentMode;
        /**
         * Kept as a String, so sorting invoices by it compares text, and "10" sorts before "9".
         */
        @SerializedName("sequence")
        @Expose
        public String sequence;
        @SerializedName("shortDescAR")
        @Expose
        public String shortDescAR;
        @SerializedName("shortDescEN")
        @Expose
        public String shortDescEN;

        public String getShortDescEN() {
            return shortDescEN;
        }

        public void setShortDescEN(String shortDescEN) {
            this.shortDescEN = shortDescEN;
        }

        public String getShortDescAR() {
            return shortDescAR;
        }

        public void setShortDescAR(String shortDescAR) {
            this.shortDescAR = shortDescAR;
        }

        public String getSequence() {
            return sequence;
        }

        public void setSequence(String sequence) {
            this.sequence = sequence;
        }

        public String getPaymentMode() {
            return paymentMode;
        }

        public void setPaymentMode(String paymentMode) {
            this.paymentMode = paymentMode;
        }

        public String getMinAmount() {
            return minAmount;
        }

        public void setMinAmount(String minAmount) {
            this.minAmount = minAmount;
        }

        public String getCurrentCode() {
            return currentCode;
        }

        public void setCurrentCode(String currentCode) {
            this.currentCode = currentCode;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }




    /**
     * The top-level keys below mix casings, such as "AddedMoney", "minAmount" and "Total_Amount".
     * Gson matches names case-sensitively and skips keys it does not know without error, so a
     * casing slip silently leaves a field null.
     */
    @SerializedName("AddedMoney")
    @Expose
    public  String AddedMoney;
    @SerializedName("minAmount")
    @Expose
    public  String minAmount;
    @SerializedName("BalanceNow")
    @Expose
    public  String BalanceNow;
    @SerializedName("AddedTime")
    @Expose
    public  String AddedTime;
    @SerializedName("totalWithAddedMoney")
    @Expose
    public  String totalWithAddedMoney;
    @SerializedName("CenterID")
    @Expose
    public  String CenterID;
    @SerializedName("UserId")
    @Expose
    public  String UserId;
    @SerializedName("Total_Amount")
    @Expose
    public  String Total_Amount;
    @SerializedName("RemainingLateDuesAfterPay")
    @Expose
    public  String RemainingLateDuesAfterPay;
    @SerializedName("ProgramName")
    @Expose
    public  String ProgramName;
    @SerializedName("CovergeEndDate")
    @Expose
    public  String CovergeEndDate;
    @SerializedName("Message")
    @Expose
    public  String Message;
    @SerializedName("Code")
    @Expose
    public  String Code;

    @SerializedName("Default_Amount")
    @Expose
    public  String Default_Amount;
    @SerializedName("Ref_Info")
    @Expose
    public  String Ref_Info;
    @SerializedName("Request_id_inquiry")
    @Expose
    public  String Request_id_inquiry;
    @SerializedName("AlleNex_Fees")
    @Expose
    public  String AlleNex_Fees;



    /**
     * The key here is lower-case "billingAccount", while GovServiceByIdPaymentResponse reads
     * "BillingAccount", so one JSON shape cannot fill both fields.
     */
    @SerializedName("billingAccount")
    @Expose
    public  String billingAccount;


    @SerializedName("AccountName")
    @Expose
    public  String AccountName;
    @SerializedName("Account_number")
    @Expose
    public  String Account_number;
    @SerializedName("EPay_Bill_Record_ID")
    @Expose
    public  String EPay_Bill_Record_ID;
    @SerializedName("Bill_Number")
    @Expose
    public  String Bill_Number;
    @SerializedName("Test")
    @Expose
    public  String Test;


    /**
     * Writes the field, not the parameter, because the parameter is lower-case invoices and the
     * bare name Invoices resolves to the field.
     */
    public void setInvoices(List<Invoices> invoices) {
        Invoices = invoices;
    }

    public void setAddedMoney(String addedMoney) {
        AddedMoney = addedMoney;
    }

    public void setMinAmount(String minAmount) {
        this.minAmount = minAmount;
    }

    public void setBalanceNow(String balanceNow) {
        BalanceNow = balanceNow;
    }

    public void setAddedTime(String addedTime) {
        AddedTime = addedTime;
    }

    public void setTotalWithAddedMoney(String totalWithAddedMoney) {
        this.totalWithAddedMoney = totalWithAddedMoney;
    }

    public void setCenterID(String centerID) {
        CenterID = centerID;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setTotal_Amount(String total_Amount) {
        Total_Amount = total_Amount;
    }

    public void setRemainingLateDuesAfterPay(String remainingLateDuesAfterPay) {
        RemainingLateDuesAfterPay = remainingLateDuesAfterPay;
    }

    public void setProgramName(String programName) {
        ProgramName = programName;
    }

    public void setCovergeEndDate(String covergeEndDate) {
        CovergeEndDate = covergeEndDate;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setDefault_Amount(String default_Amount) {
        Default_Amount = default_Amount;
    }

    public void setRef_Info(String ref_Info) {
        Ref_Info = ref_Info;
    }

    public void setRequest_id_inquiry(String request_id_inquiry) {
        Request_id_inquiry = request_id_inquiry;
    }

    /**
     * The parameter has the field's exact name, so the this. prefix is required. Without it the
     * assignment would copy the parameter onto itself and leave the field unchanged.
     */
    public void setAlleNex_Fees(String AlleNex_Fees) {
        this.AlleNex_Fees = AlleNex_Fees;
    }

    public void setBillingAccount(String billingAccount) {
        this.billingAccount = billingAccount;
    }

    public void setAccountName(String accountName) {
        AccountName = accountName;
    }

    public void setAccount_number(String account_number) {
        Account_number = account_number;
    }

    /**
     * The same rule applies here: the parameter shadows the field, so this. is what makes the
     * assignment reach the field.
     */
    public void setEPay_Bill_Record_ID(String EPay_Bill_Record_ID) {
        this.EPay_Bill_Record_ID = EPay_Bill_Record_ID;
    }

    public void setBill_Number(String bill_Number) {
        Bill_Number = bill_Number;
    }

    public void setTest(String test) {
        Test = test;
    }
}
