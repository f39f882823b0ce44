/*
 * Gson fills these string fields from the keys in SerializedName, and the getters only read them.
 * A missing key leaves its field null. The amounts are text and must be parsed before arithmetic.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the inquiry of one university invoice.
 */
public class University_Inquiery_One_By_One_DTO {

    @SerializedName("Code")
    @Expose
    private String Code;

    @SerializedName("Message")
    @Expose
    private String Message;

    @SerializedName("EducationYear")
    @Expose
    private String EducationYear;

    @SerializedName("Amount")
    @Expose
    private String Amount;

    @SerializedName("AddedMoney")
    @Expose
    private String AddedMoney;

    /**
     * Here the total comes under TotalWithAddedMoney, not TotalAmount as in the full university
     * inquiry, so the two answers cannot share a getter for it.
     */
    @SerializedName("TotalWithAddedMoney")
    @Expose
    private String TotalWithAddedMoney;

    /**
     * DefaultAmount is a separate key from Amount; both are kept as sent.
     */
    @SerializedName("DefaultAmount")
    @Expose
    private String DefaultAmount;

    @SerializedName("RequestIdInquiry")
    @Expose
    private String RequestIdInquiry;

    public String getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public String getEducationYear() {
        return EducationYear;
    }

    public String getAmount() {
        return Amount;
    }

    public String getAddedMoney() {
        return AddedMoney;
    }

    public String getTotalWithAddedMoney() {
        return TotalWithAddedMoney;
    }

    public String getDefaultAmount() {
        return DefaultAmount;
    }

    public String getRequestIdInquiry() {
        return RequestIdInquiry;
    }
}
