/*
 * Holds a voucher payment result as Gson maps it from JSON, together with whatever BaseRespones
 * contributes. It covers the EGP amount, serial and PIN, provider transaction id, validity end,
 * user, invoice and center ids, added money, total, added time and balance. Each field binds to
 * its @SerializedName key, and the accessors copy values in and out without checks. With no
 * @Expose annotations, these fields are mapped under default Gson settings.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.SerializedName;
import com.mivotra.newapp.generalClasses.BaseRespones;

public class PaymentVoucher_Response extends BaseRespones{

    /**
     * AmountEGP, AddedMoney and TotalAmount are independent Strings. AmountEGP "50" and AddedMoney
     * "1" do not make TotalAmount "51" here; it holds what the JSON sent.
     */
    @SerializedName("AmountEGP")
    private String AmountEGP;
    @SerializedName("Serial")
    private String Serial;
    @SerializedName("ProviderTransactionId")
    private String ProviderTransactionId;
    /**
     * ValidTo keeps the JSON text, so comparing it to a date needs parsing in whatever format that
     * text uses.
     */
    @SerializedName("ValidTo")
    private String ValidTo;
    @SerializedName("UserId")
    private String UserId;
    @SerializedName("InvoiceNum")
    private String InvoiceNum;
    @SerializedName("AddedMoney")
    private String AddedMoney;
    @SerializedName("TotalAmount")
    private String TotalAmount;
    @SerializedName("AddedTime")
    private String AddedTime;
    @SerializedName("BalanceNow")
    private String BalanceNow;
    /**
     * Pin and Serial are held as plain Strings, like every other field.
     */
    @SerializedName("Pin")
    private String Pin;
    @SerializedName("CenterID")
    private String CenterID;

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

    public String getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        TotalAmount = totalAmount;
    }

    public String getAddedMoney() {
        return AddedMoney;
    }

    public void setAddedMoney(String addedMoney) {
        AddedMoney = addedMoney;
    }

    public String getInvoiceNum() {
        return InvoiceNum;
    }

    public void setInvoiceNum(String invoiceNum) {
        InvoiceNum = invoiceNum;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getValidTo() {
        return ValidTo;
    }

    public void setValidTo(String validTo) {
        ValidTo = validTo;
    }

    public String getProviderTransactionId() {
        return ProviderTransactionId;
    }

    public void setProviderTransactionId(String providerTransactionId) {
        ProviderTransactionId = providerTransactionId;
    }

    public String getSerial() {
        return Serial;
    }

    public void setSerial(String serial) {
        Serial = serial;
    }

    public String getAmountEGP() {
        return AmountEGP;
    }

    public void setAmountEGP(String amountEGP) {
        AmountEGP = amountEGP;
    }

    public String getPin() {
        return Pin;
    }

    public void setPin(String pin) {
        Pin = pin;
    }

    public String getCenterID() {
        return CenterID;
    }

    public void setCenterID(String centerID) {
        CenterID = centerID;
    }
}
