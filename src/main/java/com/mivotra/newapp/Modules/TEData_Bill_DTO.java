/*
 * Holds a bill reply as Gson reads it from JSON through each field's @SerializedName key, with
 * getters and setters for most fields. Every value, including dates, totals and balances, stays a
 * String exactly as sent, so nothing here compares expiry dates or adds addedmoney to
 * invoiceTotal. Key matching is case-sensitive and the keys mix naming styles, so a new field must
 * copy the server's exact spelling.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TEData_Bill_DTO {
    @Expose
    @SerializedName("lastActiveADSLExpiryDate")
    private String lastActiveADSLExpiryDate;

    @Expose
    @SerializedName("period")
    private String period;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("phoneNumber")
    private String phoneNumber;

    @Expose
    @SerializedName("accountName")
    private String accountName;

    @Expose
    @SerializedName("invoiceTotal")
    private String invoiceTotal;

    @Expose
    @SerializedName("returnMessage")
    private String returnMessage;

    @Expose
    @SerializedName("returnCode")
    private String returnCode;

    @Expose
    @SerializedName("Tele_number")
    private String Tele_number;

    @Expose
    @SerializedName("Tele_code")
    private String Tele_code;

    @Expose
    @SerializedName("brn")
    private String brn;

    @Expose
    @SerializedName("invoice_num")
    private String invoice_num;

    /**
     * newExpiryDateAfterRenewal has its setter and getter declared above the field; both simply
     * store or return the reference.
     */
    public void setNewExpiryDateAfterRenewal(String newExpiryDateAfterRenewal) {
        this.newExpiryDateAfterRenewal = newExpiryDateAfterRenewal;
    }

    public String getNewExpiryDateAfterRenewal() {

        return newExpiryDateAfterRenewal;
    }

    @Expose
    @SerializedName("newExpiryDateAfterRenewal")
    private String newExpiryDateAfterRenewal;

    /**
     * The key totalWithAddedMoney is camel case while addedmoney is all lowercase, so a reply that
     * sends AddedMoney, as the other responses in this package read it, would leave addedmoney
     * null here.
     */
    @Expose
    @SerializedName("totalWithAddedMoney")
    private String totalWithAddedMoney;

    @Expose
    @SerializedName("addedmoney")
    private String addedmoney;

    /**
     * BalanceNow and AddedTime use uppercase keys, unlike most keys above, and are read through
     * getBalanceNow and getAddedTime.
     */
    @Expose
    @SerializedName("BalanceNow")
    private String BalanceNow;

    @Expose
    @SerializedName("AddedTime")
    private String AddedTime;

    /**
     * ServId is read only under the exact key ServId; its accessors sit at the end of the class.
     */
    @Expose
    @SerializedName("ServId")
    private String ServId;


    /**
     * Returns the date text as received; no parsing, or comparison with the renewal date, happens
     * here.
     */
    public String getLastActiveADSLExpiryDate() {
        return lastActiveADSLExpiryDate;
    }

    public void setLastActiveADSLExpiryDate(String lastActiveADSLExpiryDate) {
        this.lastActiveADSLExpiryDate = lastActiveADSLExpiryDate;
    }

    /**
     * returnCode has its setter further down, after the Request_id accessors; returnCode and
     * returnMessage come from keys separate from message.
     */
    public String getReturnCode() {
        return returnCode;
    }

    /**
     * Request_id is declared among the accessors; its key keeps the underscore and the uppercase
     * R, and a key spelled differently leaves it null.
     */
    @Expose
    @SerializedName("Request_id")
    private String Request_id;

    public String getRequest_id() {
        return Request_id;
    }

    public void setRequest_id(String request_id) {
        Request_id = request_id;
    }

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

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getReturnMessage() {
        return returnMessage;
    }

    public void setReturnMessage(String returnMessage) {
        this.returnMessage = returnMessage;
    }

    /**
     * Returns the invoiceTotal text unchanged; it is null when the reply left out the key.
     */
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

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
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

    public String getTele_code() {
        return Tele_code;
    }

    public void setTele_code(String tele_code) {
        Tele_code = tele_code;
    }

    public String getTele_number() {
        return Tele_number;
    }

    public void setTele_number(String tele_number) {
        Tele_number = tele_number;
    }

    public String getTotalWithAddedMoney() {
        return totalWithAddedMoney;
    }

    public void setTotalWithAddedMoney(String totalWithAddedMoney) {
        this.totalWithAddedMoney = totalWithAddedMoney;
    }

    public String getAddedmoney() {
        return addedmoney;
    }

    public void setAddedmoney(String addedmoney) {
        this.addedmoney = addedmoney;
    }

    public String getServId() {
        return ServId;
    }

    public void setServId(String servId) {
        ServId = servId;
    }
}
