/*
 * Holds the result of a channel bill inquiry as Gson decodes it: request id, reference info, fees,
 * default, minimum and total amounts, balance, account and bill identifiers, a message and code,
 * and a list of invoices. Every scalar is a String, so amounts such as Total_Amount and
 * totalWithAddedMoney must be parsed by callers, and this class checks no relation between them.
 * The Invoices list holds one Invoices object per JSON array element, in array order. Absent keys
 * leave fields null. The class has no superclass, so Message and Code are its own fields.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChannelsInquiery_DTO {

    /**
     * The inquiry id is stored as received. ChannelsPayment_DTO reads a separate
     * "Request_id_payment" key, so neither id fills the other.
     */
    @SerializedName("Request_id_inquiry")
    @Expose
    private String Request_id_inquiry;
    @SerializedName("Ref_Info")
    @Expose
    private String Ref_Info;
    /**
     * Fees, like every amount here, stay text; "0" and "0.00" are different strings, so compare
     * them only after parsing.
     */
    @SerializedName("AlleNex_Fees")
    @Expose
    private String AlleNex_Fees;
    @SerializedName("Default_Amount")
    @Expose
    private String Default_Amount;
    /**
     * This top-level "minAmount" key is distinct from the one inside each invoice element; Gson
     * fills each from its own level of the JSON.
     */
    @SerializedName("minAmount")
    @Expose
    private String minAmount;
    /**
     * The key starts with a lowercase t here, while ChannelsPayment_DTO reads
     * "TotalWithAddedMoney". JSON keys are case-sensitive, so each class reads only its own
     * spelling.
     */
    @SerializedName("totalWithAddedMoney")
    @Expose
    private String totalWithAddedMoney;
    @SerializedName("CovergeEndDate")
    @Expose
    private String CovergeEndDate;
    @SerializedName("RemainingLateDuesAfterPay")
    @Expose
    private String RemainingLateDuesAfterPay;
    @SerializedName("ProgramName")
    @Expose
    private String ProgramName;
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
    @SerializedName("UserId")
    @Expose
    private String UserId;
    @SerializedName("CenterID")
    @Expose
    private String CenterID;
    /**
     * Test is read as text; a JSON true or false arrives as the string "true" or "false", not a
     * boolean.
     */
    @SerializedName("Test")
    @Expose
    private String Test;
    @SerializedName("Bill_Number")
    @Expose
    private String Bill_Number;
    @SerializedName("EPay_Bill_Record_ID")
    @Expose
    private String EPay_Bill_Record_ID;
    @SerializedName("Account_number")
    @Expose
    private String Account_number;
    @SerializedName("AccountName")
    @Expose
    private String AccountName;
    /**
     * The key is lowercase "billingAccount" here but "BillingAccount" in ChannelsPayment_DTO; each
     * class accepts only its own casing.
     */
    @SerializedName("billingAccount")
    @Expose
    private String billingAccount;



    /**
     * The field and the nested type share the name Invoices. Java keeps field and type names
     * apart, so List<Invoices> still names the nested class. A missing key leaves the list null,
     * while an empty JSON array gives an empty list, so callers must handle both cases before
     * iterating.
     */
    @SerializedName("Invoices")
    @Expose
    private List<Invoices> Invoices;

    /**
     * Returns the field itself, so changes made through the returned list alter this object.
     */
    public List<ChannelsInquiery_DTO.Invoices> getInvoices() {
        return Invoices;
    }

    public void setInvoices(List<ChannelsInquiery_DTO.Invoices> invoices) {
        Invoices = invoices;
    }

    /**
     * Declared static so Gson can create each element without an enclosing ChannelsInquiery_DTO
     * instance. Each element holds one invoice's descriptions, sequence, payment mode and amounts.
     */
    public static class Invoices {



        /**
         * The English and Arabic descriptions arrive under two keys and are stored side by side;
         * neither falls back to the other when missing.
         */
        @SerializedName("shortDescEN")
        @Expose
        private String shortDescEN;
        @SerializedName("shortDescAR")
        @Expose
        private String shortDescAR;
        /**
         * sequence is text, so sorting by it orders lexically: "10" sorts before "9" unless the
         * values are parsed first.
         */
        @SerializedName("sequence")
        @Expose
        private String sequence;

        @SerializedName("paymentMode")
        @Expose
        private String paymentMode;

        @SerializedName("minAmount")
        @Expose
        private String minAmount;
        /**
         * amount and minAmount are two independent strings per invoice. Parse both before
         * comparing them, since a text comparison ranks "100" below "20".
         */
        @SerializedName("amount")
        @Expose
        private String amount;
        @SerializedName("currentCode")
        @Expose
        private String currentCode;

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




    public String getAddedMoney() {
        return AddedMoney;
    }

    public void setAddedMoney(String addedMoney) {
        this.AddedMoney = addedMoney;
    }

    public String getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(String minAmount) {
        this.minAmount = minAmount;
    }

    public String getBalanceNow() {
        return BalanceNow;
    }

    public void setBalanceNow(String BalanceNow) {
        this.BalanceNow = BalanceNow;
    }

    public String getAddedTime() {
        return AddedTime;
    }

    public void setAddedTime(String AddedTime) {
        this.AddedTime = AddedTime;
    }

    public String getTotalWithAddedMoney() {
        return totalWithAddedMoney;
    }

    public void setTotalWithAddedMoney(String totalWithAddedMoney) {
        this.totalWithAddedMoney = totalWithAddedMoney;
    }

    public String getCenterID() {
        return CenterID;
    }

    public void setCenterID(String CenterID) {
        this.CenterID = CenterID;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getTotal_Amount() {
        return Total_Amount;
    }

    public void setTotal_Amount(String Total_Amount) {
        this.Total_Amount = Total_Amount;
    }

    public String getRemainingLateDuesAfterPay() {
        return RemainingLateDuesAfterPay;
    }

    public void setRemainingLateDuesAfterPay(String RemainingLateDuesAfterPay) {
        this.RemainingLateDuesAfterPay = RemainingLateDuesAfterPay;
    }

    public String getProgramName() {
        return ProgramName;
    }

    public void setProgramName(String ProgramName) {
        this.ProgramName = ProgramName;
    }

    public String getCovergeEndDate() {
        return CovergeEndDate;
    }

    public void setCovergeEndDate(String CovergeEndDate) {
        this.CovergeEndDate = CovergeEndDate;
    }

    /**
     * Message and Code are declared after most accessors; Gson matches by key, so their position
     * has no effect on decoding.
     */
    @SerializedName("Message")
    @Expose
    private String Message;
    @SerializedName("Code")
    @Expose
    private String Code;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getDefault_Amount() {
        return Default_Amount;
    }

    public void setDefault_Amount(String Default_Amount) {
        this.Default_Amount = Default_Amount;
    }

    public String getRef_Info() {
        return Ref_Info;
    }

    public void setRef_Info(String Ref_Info) {
        this.Ref_Info = Ref_Info;
    }

    public String getRequest_id_inquiry() {
        return Request_id_inquiry;
    }

    public void setRequest_id_inquiry(String Request_id_inquiry) {
        this.Request_id_inquiry = Request_id_inquiry;
    }

    public String getAlleNex_Fees() {
        return AlleNex_Fees;
    }

    public void setAlleNex_Fees(String AlleNex_Fees) {
        this.AlleNex_Fees = AlleNex_Fees;
    }

    public String getBillingAccount() {
        return billingAccount;
    }

    public void setBillingAccount(String billingAccount) {
        this.billingAccount = billingAccount;
    }

    public String getAccountName() {
        return AccountName;
    }

    public void setAccountName(String accountName) {
        AccountName = accountName;
    }

    public String getAccount_number() {
        return Account_number;
    }

    public void setAccount_number(String account_number) {
        Account_number = account_number;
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

    public void setBill_Number(String bill_Number) {
        Bill_Number = bill_Number;
    }

    public String getTest() {
        return Test;
    }

    public void setTest(String test) {
        Test = test;
    }
}
