/*
 * Holds a card payment result as Gson maps it from JSON. Each field is filled from the key in its
 * @SerializedName, and the getters and setters only read and write those fields, with no checks or
 * conversion. Every value, including amounts, times and balances, stays a String, so arithmetic or
 * date handling must parse it first. A key missing from the JSON leaves its field null. Members of
 * BaseRespones come along through inheritance.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mivotra.newapp.generalClasses.BaseRespones;

public class OneCardPayment_DTO extends BaseRespones {
    @SerializedName("Serial")
    @Expose
    private String Serial;
    @SerializedName("Secret")
    @Expose
    private String Secret;
    @SerializedName("Amount")
    @Expose
    private String Amount;
    @SerializedName("AddedMoney")
    @Expose
    private String AddedMoney;
    /**
     * Total_Amount and totalWithAddedMoney come from separate keys, and nothing here derives
     * either one from Amount and AddedMoney. With Amount "100" and AddedMoney "5", both totals
     * still hold whatever text the JSON carried, not a computed "105".
     */
    @SerializedName("Total_Amount")
    @Expose
    private String Total_Amount;
    @SerializedName("Mobile")
    @Expose
    private String Mobile;
    @SerializedName("Request_id")
    @Expose
    private String Request_id;
    @SerializedName("Invoice_num")
    @Expose
    private String Invoice_num;
    @SerializedName("UserId")
    @Expose
    private String UserId;
    @SerializedName("CenterID")
    @Expose
    private String CenterID;
    @SerializedName("totalWithAddedMoney")
    @Expose
    private String totalWithAddedMoney;
    @SerializedName("AddedTime")
    @Expose
    private String AddedTime;
    /**
     * Setting BalanceNow changes only this object; nothing else reads it here.
     */
    @SerializedName("BalanceNow")
    @Expose
    private String BalanceNow;
    public String getSerial() {
        return Serial;
    }

    public void setSerial(String serial) {
        Serial = serial;
    }

    public String getSecret() {
        return Secret;
    }

    public void setSecret(String secret) {
        Secret = secret;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getAddedMoney() {
        return AddedMoney;
    }

    public void setAddedMoney(String addedMoney) {
        AddedMoney = addedMoney;
    }

    public String getTotal_Amount() {
        return Total_Amount;
    }

    public void setTotal_Amount(String total_Amount) {
        Total_Amount = total_Amount;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getRequest_id() {
        return Request_id;
    }

    public void setRequest_id(String request_id) {
        Request_id = request_id;
    }

    public String getInvoice_num() {
        return Invoice_num;
    }

    public void setInvoice_num(String invoice_num) {
        Invoice_num = invoice_num;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getCenterID() {
        return CenterID;
    }

    public void setCenterID(String centerID) {
        CenterID = centerID;
    }

    public String getTotalWithAddedMoney() {
        return totalWithAddedMoney;
    }

    public void setTotalWithAddedMoney(String totalWithAddedMoney) {
        this.totalWithAddedMoney = totalWithAddedMoney;
    }

    public String getAddedTime() {
        return AddedTime;
    }

    public void setAddedTime(String addedTime) {
        AddedTime = addedTime;
    }

    public String getBalanceNow() {
        return BalanceNow;
    }

    public void setBalanceNow(String balanceNow) {
        BalanceNow = balanceNow;
    }
}
