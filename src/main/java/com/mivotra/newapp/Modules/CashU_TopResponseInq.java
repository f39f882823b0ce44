/*
 * Carries the reply to an inquiry step as Gson fills it from JSON: an inquiry request id, the
 * added time, amounts, a holder name, and the user and center ids. It extends BaseRespones, and
 * Gson also fills any fields declared in that superclass from the same JSON object. Every field
 * here is a String, so amounts arrive as text and must be parsed before any arithmetic. A key
 * absent from the JSON leaves its field null.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mivotra.newapp.generalClasses.BaseRespones;

public class CashU_TopResponseInq extends BaseRespones {

    @SerializedName("RequestIdInquiry") @Expose
    private String RequestIdInquiry;
    @SerializedName("AddedTime") @Expose
    private String AddedTime;
    @SerializedName("TotalAmount") @Expose
    private String TotalAmount;
    @SerializedName("AddedMoney") @Expose
    private String AddedMoney;
    @SerializedName("HolderName") @Expose
    private String HolderName;
    @SerializedName("AmountUSD") @Expose
    private String AmountUSD;
    @SerializedName("AmountEGP") @Expose
    private String AmountEGP;
    @SerializedName("UserId") @Expose
    private String UserId;
    @SerializedName("CenterID") @Expose
    private String CenterID;

    public void setRequestIdInquiry(String RequestIdInquiry) {
        this.RequestIdInquiry = RequestIdInquiry;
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

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public void setCenterID(String CenterID) {
        this.CenterID = CenterID;
    }

    public String getRequestIdInquiry() {
        return RequestIdInquiry;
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

    public String getUserId() {
        return UserId;
    }

    public String getCenterID() {
        return CenterID;
    }
}
