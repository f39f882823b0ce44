/*
 * Gson model of the response to a cash-in operation: fourteen public String fields with a getter
 * and setter for each. Amounts, times, ids and flags are all text, so callers parse or compare
 * strings. A key missing from the JSON leaves its field null.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CashInResponse {
    @SerializedName("ServId")
    @Expose
    public String ServId;
    @SerializedName("AddedMoney")
    @Expose
    public String AddedMoney;

    @SerializedName("Invoice_num")
    @Expose
    public String Invoice_num;

    @SerializedName("Message")
    @Expose
    public String Message;

    @SerializedName("Code")
    @Expose
    public String Code;

    @SerializedName("Total_Amount")
    @Expose
    public String Total_Amount;

    @SerializedName("AddedTime")
    @Expose
    public String AddedTime;

    /**
     * AllowPartial and AllowOpen are Strings rather than booleans. A check must compare their text
     * and handle null when the key is absent.
     */
    @SerializedName("AllowPartial")
    @Expose
    public String AllowPartial;

    @SerializedName("AccountName")
    @Expose
    public String AccountName;

    @SerializedName("RequestId")
    @Expose
    public String RequestId;

    @SerializedName("Ref_Info")
    @Expose
    public String Ref_Info;

    @SerializedName("BalanceNow")
    @Expose
    public String BalanceNow;

    /**
     * TotalWithAddedMoney is read as its own value and is not computed from Total_Amount and
     * AddedMoney. This object never checks that the three agree.
     */
    @SerializedName("TotalWithAddedMoney")
    @Expose
    public String TotalWithAddedMoney;


    @SerializedName("AllowOpen")
    @Expose
    public String AllowOpen;


    public String getServId() {
        return ServId;
    }

    /**
     * The setters assign the capitalised fields from lower-case parameters. Because the fields are
     * public, callers can also write them directly and skip these methods.
     */
    public void setServId(String servId) {
        ServId = servId;
    }

    public String getAllowOpen() {
        return AllowOpen;
    }

    public void setAllowOpen(String allowOpen) {
        AllowOpen = allowOpen;
    }

    public String getTotalWithAddedMoney() {
        return TotalWithAddedMoney;
    }

    public void setTotalWithAddedMoney(String totalWithAddedMoney) {
        TotalWithAddedMoney = totalWithAddedMoney;
    }

    public String getTotal_Amount() {
        return Total_Amount;
    }

    public void setTotal_Amount(String total_Amount) {
        Total_Amount = total_Amount;
    }

    public String getAddedMoney() {
        return AddedMoney;
    }

    public void setAddedMoney(String addedMoney) {
        AddedMoney = addedMoney;
    }

    public String getInvoice_num() {
        return Invoice_num;
    }

    public void setInvoice_num(String invoice_num) {
        Invoice_num = invoice_num;
    }

    public String getAddedTime() {
        return AddedTime;
    }

    public void setAddedTime(String addedTime) {
        AddedTime = addedTime;
    }

    public String getAllowPartial() {
        return AllowPartial;
    }

    public void setAllowPartial(String allowPartial) {
        AllowPartial = allowPartial;
    }

    public String getAccountName() {
        return AccountName;
    }

    public void setAccountName(String accountName) {
        AccountName = accountName;
    }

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

    public String getRef_Info() {
        return Ref_Info;
    }

    public void setRef_Info(String ref_Info) {
        Ref_Info = ref_Info;
    }

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    public String getBalanceNow() {
        return BalanceNow;
    }

    public void setBalanceNow(String balanceNow) {
        BalanceNow = balanceNow;
    }
}
