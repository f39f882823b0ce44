/*
 * Models an inquiry response: result code and message, the Serv object, account name, time,
 * request id, balance after the call, and totals for the whole response. The Invoices list repeats
 * those totals per invoice, each with its own reference. Gson fills every field from the key in
 * its @SerializedName, including the nested Serv object and the list of Invoice objects. Amounts
 * and times are Strings kept as the server sends them; nothing here sums or checks them.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MLI_Inquiry implements Serializable {

    @SerializedName("Invoice_num")
    @Expose
    private String invoiceNum;
    @SerializedName("Code")
    @Expose
    private String code;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Serv")
    @Expose
    private Serv serv;
    @SerializedName("AccountName")
    @Expose
    private String accountName;
    @SerializedName("AddedTime")
    @Expose
    private String addedTime;
    /**
     * Gson matches keys case-sensitively, so Total_Amount and TotalWithAddedMoney must keep this
     * exact casing. Mobinil_Bill_DTO reads a lower-case totalWithAddedMoney key instead.
     */
    @SerializedName("Total_Amount")
    @Expose
    private String totalAmount;
    @SerializedName("AddedMoney")
    @Expose
    private String addedMoney;
    @SerializedName("TotalWithAddedMoney")
    @Expose
    private String totalWithAddedMoney;
    @SerializedName("RequestId")
    @Expose
    private String requestId;
    @SerializedName("BalanceNow")
    @Expose
    private String balanceNow;
    /**
     * Set to null explicitly, so a response without an Invoices key leaves no list at all and
     * callers must check for null before iterating. An empty JSON array gives an empty list.
     */
    @SerializedName("Invoices")
    @Expose
    private List<Invoice> invoices = null;

    public List<Invoice> getInvoices() {
        return invoices;
    }

    public void setInvoices(List<Invoice> invoices) {
        this.invoices = invoices;
    }

    public String getInvoiceNum() {
        return invoiceNum;
    }

    public void setInvoiceNum(String invoiceNum) {
        this.invoiceNum = invoiceNum;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAddedTime() {
        return addedTime;
    }

    public void setAddedTime(String addedTime) {
        this.addedTime = addedTime;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getBalanceNow() {
        return balanceNow;
    }

    public void setBalanceNow(String balanceNow) {
        this.balanceNow = balanceNow;
    }

    public Serv getServ() {
        return serv;
    }

    public void setServ(Serv serv) {
        this.serv = serv;
    }

    public String getTotalWithAddedMoney() {
        return totalWithAddedMoney;
    }

    public void setTotalWithAddedMoney(String totalWithAddedMoney) {
        this.totalWithAddedMoney = totalWithAddedMoney;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getAddedMoney() {
        return addedMoney;
    }

    public void setAddedMoney(String addedMoney) {
        this.addedMoney = addedMoney;
    }

    /**
     * A non-static inner class, so each instance holds a reference to an MLI_Inquiry. Java
     * serialization writes that reference as well, which works because MLI_Inquiry is itself
     * Serializable.
     */
    public class Serv implements Serializable {

        @SerializedName("Name")
        @Expose
        private String name;
        @SerializedName("ID")
        @Expose
        private String iD;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getID() {
            return iD;
        }

        public void setID(String iD) {
            this.iD = iD;
        }

    }

    /**
     * One entry of the Invoices list: its own Reference plus the same three amount keys as the top
     * level, read per invoice rather than for the whole response. Like Serv, it is an inner class
     * tied to an MLI_Inquiry.
     */
    public class Invoice implements Serializable {

        @SerializedName("AddedMoney")
        @Expose
        private String addedMoney;
        @SerializedName("Total_Amount")
        @Expose
        private String totalAmount;
        @SerializedName("Reference")
        @Expose
        private String reference;
        @SerializedName("TotalWithAddedMoney")
        @Expose
        private String totalWithAddedMoney;

        public String getTotalWithAddedMoney() {
            return totalWithAddedMoney;
        }

        public void setTotalWithAddedMoney(String totalWithAddedMoney) {
            this.totalWithAddedMoney = totalWithAddedMoney;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getAddedMoney() {
            return addedMoney;
        }

        public void setAddedMoney(String addedMoney) {
            this.addedMoney = addedMoney;
        }

        public String getReference() {
            return reference;
        }

        public void setReference(String reference) {
            this.reference = reference;
        }

    }
}
