/*
 * Gson fills the string fields from the keys in SerializedName. There are no setters, and a key
 * missing from the answer leaves its field null. Amounts are text, so callers parse them before
 * arithmetic.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the university payment. AddedTime holds a date and a time separated by a space.
 */
public class University_Payment_DTO {

    @SerializedName("Code")
    @Expose
    private String Code;

    @SerializedName("Message")
    @Expose
    private String Message;

    /**
     * The invoice number comes as InvoiceNum, not InvoiceNumber as in the B.Tech payment answer.
     */
    @SerializedName("InvoiceNum")
    @Expose
    private String InvoiceNum;

    @SerializedName("ProviderTransactionId")
    @Expose
    private String ProviderTransactionId;

    @SerializedName("AddedTime")
    @Expose
    private String AddedTime;

    /**
     * AccountName and AccountNumber come back here under the same keys as in the university
     * inquiry.
     */
    @SerializedName("AccountName")
    @Expose
    private String AccountName;

    @SerializedName("AccountNumber")
    @Expose
    private String AccountNumber;

    /**
     * This answer has no Amount key: the base amount is DefaultAmount and the total is
     * TotalWithAddedMoney, the same keys the one-invoice inquiry uses.
     */
    @SerializedName("DefaultAmount")
    @Expose
    private String DefaultAmount;

    @SerializedName("AddedMoney")
    @Expose
    private String AddedMoney;

    @SerializedName("TotalWithAddedMoney")
    @Expose
    private String TotalWithAddedMoney;

    public String getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public String getInvoiceNum() {
        return InvoiceNum;
    }

    public String getProviderTransactionId() {
        return ProviderTransactionId;
    }

    public String getAddedTime() {
        return AddedTime;
    }

    public String getAccountName() {
        return AccountName;
    }

    public String getAccountNumber() {
        return AccountNumber;
    }

    public String getDefaultAmount() {
        return DefaultAmount;
    }

    public String getAddedMoney() {
        return AddedMoney;
    }

    public String getTotalWithAddedMoney() {
        return TotalWithAddedMoney;
    }
}
