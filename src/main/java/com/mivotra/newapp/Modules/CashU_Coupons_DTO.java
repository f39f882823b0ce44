/*
 * Gson model of a coupon purchase response. It holds twelve String fields, such as balance,
 * amounts, fees, invoice, message, code and ids, plus a list of coupon entries. The nested Coupons
 * class describes each returned card with its number, dates, value and serial. Each has getters
 * and setters only, with no checks. A key missing from the JSON leaves the matching field null.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CashU_Coupons_DTO {

    @SerializedName("BalanceNow")
    @Expose
    private String BalanceNow;

    @SerializedName("AddedTime")
    @Expose
    private String AddedTime;

    @SerializedName("TotalAmount")
    @Expose
    private String TotalAmount;

    @SerializedName("AddedMoney")
    @Expose
    private String AddedMoney;

    @SerializedName("AmountEGP")
    @Expose
    private String AmountEGP;

    @SerializedName("InvoiceNum")
    @Expose
    private String InvoiceNum;

    @SerializedName("Fees")
    @Expose
    private String Fees;

    @SerializedName("Message")
    @Expose
    private String Message;

    @SerializedName("Code")
    @Expose
    private String Code;

    @SerializedName("ProviderOrderId")
    @Expose
    private String ProviderOrderId;

    /**
     * This field has the same name as the nested class. Java reads Coupons as the type inside
     * List<...> and as this field in method bodies, so renaming either one changes which is meant
     * where.
     */
    @SerializedName("Coupons")
    @Expose
    private List<Coupons> Coupons;

    @SerializedName("UserId")
    @Expose
    private String UserId;

    @SerializedName("CenterID")
    @Expose
    private String CenterID;

    public void setBalanceNow(String balanceNow) {
        BalanceNow = balanceNow;
    }

    public void setAddedTime(String addedTime) {
        AddedTime = addedTime;
    }

    public void setTotalAmount(String totalAmount) {
        TotalAmount = totalAmount;
    }

    public void setAddedMoney(String addedMoney) {
        AddedMoney = addedMoney;
    }

    public void setAmountEGP(String amountEGP) {
        AmountEGP = amountEGP;
    }

    public void setInvoiceNum(String invoiceNum) {
        InvoiceNum = invoiceNum;
    }

    public void setFees(String fees) {
        Fees = fees;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setProviderOrderId(String providerOrderId) {
        ProviderOrderId = providerOrderId;
    }

    /**
     * The list is stored as given, without a copy, so later changes to the caller's list show up
     * here.
     */
    public void setCoupons(List<Coupons> coupons) {
        Coupons = coupons;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setCenterID(String centerID) {
        CenterID = centerID;
    }

    public String getBalanceNow() {
        return BalanceNow;
    }

    public String getAddedTime() {
        return AddedTime;
    }

    public String getTotalAmount() {
        return TotalAmount;
    }

    public String getAddedMoney() {
        return AddedMoney;
    }

    public String getAmountEGP() {
        return AmountEGP;
    }

    public String getInvoiceNum() {
        return InvoiceNum;
    }

    public String getFees() {
        return Fees;
    }

    public String getMessage() {
        return Message;
    }

    public String getCode() {
        return Code;
    }

    public String getProviderOrderId() {
        return ProviderOrderId;
    }

    /**
     * It returns the stored list itself. The result is null when the JSON has no Coupons key, and
     * an empty list when the key holds an empty array.
     */
    public List<Coupons> getCoupons() {
        return Coupons;
    }

    public String getUserId() {
        return UserId;
    }

    public String getCenterID() {
        return CenterID;
    }

    /**
     * Declared static, so each coupon can be created without an outer CashU_Coupons_DTO, the way
     * Gson builds list elements.
     */
    public static class Coupons {
        @SerializedName("CardNumber")
        @Expose
        private String CardNumber;
        /**
         * The dates and the denomination value are kept as received text. Nothing here parses or
         * compares them.
         */
        @SerializedName("CreationDate")
        @Expose
        private String CreationDate;
        @SerializedName("DenominationValue")
        @Expose
        private String DenominationValue;
        @SerializedName("ExpirationDate")
        @Expose
        private String ExpirationDate;
        @SerializedName("Serial")
        @Expose
        private String Serial;

        public String getSerial() {
            return Serial;
        }

        public String getExpirationDate() {
            return ExpirationDate;
        }

        public String getDenominationValue() {
            return DenominationValue;
        }

        public String getCreationDate() {
            return CreationDate;
        }

        public String getCardNumber() {
            return CardNumber;
        }

        /**
         * The setters assign the capitalised fields from lower-case parameters. No values are
         * validated.
         */
        public void setSerial(String serial) {
            Serial = serial;
        }

        public void setExpirationDate(String expirationDate) {
            ExpirationDate = expirationDate;
        }

        public void setDenominationValue(String denominationValue) {
            DenominationValue = denominationValue;
        }

        public void setCreationDate(String creationDate) {
            CreationDate = creationDate;
        }

        public void setCardNumber(String cardNumber) {
            CardNumber = cardNumber;
        }
    }
}
