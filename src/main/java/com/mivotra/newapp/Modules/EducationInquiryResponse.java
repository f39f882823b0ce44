/*
 * Extends BaseRespones with six String fields that Gson fills from the keys AddedMoney, Amount,
 * BillInfo, BillerStatus, InquiryId and TotalAmount. Gson also binds the fields declared in the
 * superclass, so one JSON object populates both levels. A field here with the same serialized name
 * as one in the superclass would make Gson reject the type.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mivotra.newapp.generalClasses.BaseRespones;

public class EducationInquiryResponse extends BaseRespones {
    @Expose
    @SerializedName("AddedMoney")
    private String AddedMoney;
    @Expose
    @SerializedName("Amount")
    private String Amount;
    /**
     * BillInfo is a single String; if the payload sends a JSON object or array under this key,
     * Gson's String adapter throws instead of flattening it.
     */
    @Expose
    @SerializedName("BillInfo")
    private String BillInfo;
    @Expose
    @SerializedName("BillerStatus")
    private String BillerStatus;
    @Expose
    @SerializedName("InquiryId")
    private String InquiryId;
    @Expose
    @SerializedName("TotalAmount")
    private String TotalAmount;

    public String getAddedMoney() {
        return AddedMoney;
    }

    public void setAddedMoney(String addedMoney) {
        AddedMoney = addedMoney;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getInquiryId() {
        return InquiryId;
    }

    public void setInquiryId(String inquiryId) {
        InquiryId = inquiryId;
    }

    public String getBillerStatus() {
        return BillerStatus;
    }

    public void setBillerStatus(String billerStatus) {
        BillerStatus = billerStatus;
    }

    public String getBillInfo() {
        return BillInfo;
    }

    public void setBillInfo(String billInfo) {
        BillInfo = billInfo;
    }

    public String getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        TotalAmount = totalAmount;
    }
}
