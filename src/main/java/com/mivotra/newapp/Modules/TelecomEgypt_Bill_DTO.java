/*
 * Gson-mapped bill result: each private string field is filled from the JSON key named in its
 * @SerializedName, and callers read it through the getters. Every value, amounts and times
 * included, stays a string, so any sum or comparison has to parse it first. The setters let code
 * build or patch an instance by hand; nothing here checks fields or links them to one another.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TelecomEgypt_Bill_DTO {
    /**
     * Gson matches keys case-sensitively, and these keys mix styles ("message", "PhoneNumber",
     * "Tele_code", "returnCode"), so each annotation must keep the exact server spelling; renaming
     * only the Java field is harmless.
     */
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("PhoneNumber")
    @Expose
    private String PhoneNumber;
    @SerializedName("AddedTime")
    @Expose
    private String AddedTime;
    @SerializedName("BalanceNow")
    @Expose
    private String BalanceNow;
    @SerializedName("Tele_code")
    @Expose
    private String Tele_code;
    @SerializedName("Tele_number")
    @Expose
    private String Tele_number;

    /**
     * returnCode and returnMessage are separate keys from message, so a reply can carry any
     * combination of them; the class does not pick one.
     */
    @SerializedName("returnCode")
    @Expose
    private String returnCode;
    @SerializedName("returnMessage")
    @Expose
    private  String returnMessage;
    @SerializedName("invoiceTotal")
    @Expose
    private String invoiceTotal;
    @SerializedName("accountName")
    @Expose
    private String accountName;
    @SerializedName("invoice_num")
    @Expose
    private String invoice_num;
    @SerializedName("brn")
    @Expose
    private String brn;
    /**
     * addedmoney, invoiceTotal and totalWithAddedMoney are read independently; no getter adds
     * them, so totalWithAddedMoney is only whatever the JSON sent.
     */
    @SerializedName("addedmoney")
    @Expose
    private String addedmoney;
    @SerializedName("totalWithAddedMoney")
    @Expose
    private String totalWithAddedMoney;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public String getBalanceNow() {
        return BalanceNow;
    }

    public void setBalanceNow(String balanceNow) {
        this.BalanceNow = balanceNow;
    }

    public String getAddedTime() {
        return AddedTime;
    }

    public void setAddedTime(String addedTime) {
        this.AddedTime = addedTime;
    }

      /**
       * Sits apart from getPhoneNumber but writes the same field.
       */
      public void setPhoneNumber(String phoneNumber) {
        this.PhoneNumber = phoneNumber;
    }
    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getReturnMessage() {
        return returnMessage;
    }

    public void setReturnMessage(String returnMessage) {
        this.returnMessage = returnMessage;
    }

    public String getInvoiceTotal() {
        return invoiceTotal;
    }

    public void setInvoiceTotal(String invoiceTotal) {
        this.invoiceTotal = invoiceTotal;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getInvoice_num() {
        return invoice_num;
    }

    public void setInvoice_num(String invoice_num) {
        this.invoice_num = invoice_num;
    }

    public String getBrn() {
        return brn;
    }

    public void setBrn(String brn) {
        this.brn = brn;
    }

    public String getAddedmoney() {
        return addedmoney;
    }

    public void setAddedmoney(String addedmoney) {
        this.addedmoney = addedmoney;
    }

    public String getTotalWithAddedMoney() {
        return totalWithAddedMoney;
    }

    public void setTotalWithAddedMoney(String totalWithAddedMoney) {
        this.totalWithAddedMoney = totalWithAddedMoney;
    }

    public String getTele_code() {
        return Tele_code;
    }

    public void setTele_code(String val) {
        this.Tele_code = val;
    }
    public String getTele_number() {
        return Tele_number;
    }

    public void setTele_number(String val) {
        this.Tele_number = val;
    }

}
