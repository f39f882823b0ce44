/*
 * Gson fills the fields from the JSON keys named in SerializedName, and there are no setters, so
 * only parsing sets them. Every field is a string, amounts included, so callers parse them before
 * doing arithmetic. A key missing from the answer leaves its field null.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the B.Tech installment inquiry (Btech/BTechInquiry, Btech/OneByOneInquiry). BillInfo is
 * one text; with several bills its parts are separated by ';'.
 */
public class BtechInquiryDto {

    @SerializedName("Code")
    @Expose
    private String Code;

    @SerializedName("Message")
    @Expose
    private String Message;

    @SerializedName("InquiryId")
    @Expose
    private String InquiryId;

    /**
     * BillInfo stays one unsplit string here; splitting it on ';' is left to the caller.
     */
    @SerializedName("BillInfo")
    @Expose
    private String BillInfo;

    @SerializedName("Amount")
    @Expose
    private String Amount;

    @SerializedName("AddedMoney")
    @Expose
    private String AddedMoney;

    @SerializedName("TotalAmount")
    @Expose
    private String TotalAmount;

    public String getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public String getInquiryId() {
        return InquiryId;
    }

    public String getBillInfo() {
        return BillInfo;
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
}
