/*
 * Carries the reply to a payment step as Gson fills it. It has every field of CashU_TopResponseInq
 * except RequestIdInquiry, and adds BalanceNow and InvoiceNum. Like that class it extends
 * BaseRespones, so Gson fills inherited fields from the same JSON object. All values are Strings
 * and are stored without checks or conversion. Absent keys stay null.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mivotra.newapp.generalClasses.BaseRespones;

public class CashU_TopUpResponsePay extends BaseRespones {

    @SerializedName("TotalAmount") @Expose
    private String TotalAmount;
    /**
     * BalanceNow exists only in this payment reply and not in CashU_TopResponseInq, so code that
     * reads a balance must hold this type.
     */
    @SerializedName("BalanceNow") @Expose
    private String BalanceNow;
    /**
     * InvoiceNum is kept as text, so it is compared and shown as sent rather than parsed.
     */
    @SerializedName("InvoiceNum") @Expose
    private String InvoiceNum;
    @SerializedName("AddedMoney") @Expose
    private String AddedMoney;
    @SerializedName("HolderName") @Expose
    private String HolderName;
    @SerializedName("AmountUSD") @Expose
    private String AmountUSD;
    @SerializedName("AmountEGP") @Expose
    private String AmountEGP;
    /**
     * AddedTime is text as well; no date format is enforced here.
     */
    @SerializedName("AddedTime") @Expose
    private String AddedTime;
    @SerializedName("UserId") @Expose
    private String UserId;
    @SerializedName("CenterID") @Expose
    private String CenterID;

    public void setBalanceNow(String BalanceNow) {
        this.BalanceNow = BalanceNow;
    }

    public void setAddedTime(String AddedTime) {
        this.AddedTime = AddedTime;
    }

    public void setTotalAmount(String TotalAmount) {
        this.TotalAmount = TotalAmount;
    }

    public void setAddedMoney(String AddedMoney) {
        this.AddedMoney = AddedMoney;
    }

    public void setHolderName(String HolderName) {
        this.HolderName = HolderName;
    }

    public void setAmountUSD(String AmountUSD) {
        this.AmountUSD = AmountUSD;
    }

    public void setAmountEGP(String AmountEGP) {
        this.AmountEGP = AmountEGP;
    }

    public void setInvoiceNum(String InvoiceNum) {
        this.InvoiceNum = InvoiceNum;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public void setCenterID(String CenterID) {
        this.CenterID = CenterID;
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

    public String getHolderName() {
        return HolderName;
    }

    public String getAmountUSD() {
        return AmountUSD;
    }

    public String getAmountEGP() {
        return AmountEGP;
    }

    public String getInvoiceNum() {
        return InvoiceNum;
    }

    public String getUserId() {
        return UserId;
    }

    public String getCenterID() {
        return CenterID;
    }
}
