/*
 * Mutable Gson model for a single voucher result that pairs voucher number and serial with
 * service, amount, balance and message text. Each String field binds to the JSON key in its
 * @SerializedName and has a getter and a setter that pass the value through unchanged. The similar
 * pairs val/Value and serv_name/Service_name come from different keys and are stored separately.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Voucher {

    @SerializedName("AddedTime")
    @Expose
    private String AddedTime;

    /**
     * Bound to the key "provicerTransactionId", which starts with a lower-case letter. Gson
     * matches keys case-sensitively, so any other spelling of the key leaves this field null.
     */
    @SerializedName("provicerTransactionId")
    @Expose
    private String ProvicerTransactionId;

    @SerializedName("BalanceNow")
    @Expose
    private String BalanceNow;

    /**
     * val and Value are different keys, and Gson fills each only from its own key, so one can be
     * set while the other stays null.
     */
    @SerializedName("val")
    @Expose
    private String val;

    @SerializedName("Message")
    @Expose
    private String Message;

    @SerializedName("serv_name")
    @Expose
    private String serv_name;

    @SerializedName("Voucher_num")
    @Expose
    private String Voucher_num;

    @SerializedName("Serial")
    @Expose
    private String Serial;

    @SerializedName("Code")
    @Expose
    private String Code;

    @SerializedName("Mobile")
    @Expose
    private String Mobile;

    @SerializedName("Value")
    @Expose
    private String Value;

    @SerializedName("Service_name")
    @Expose
    private String Service_name;

    @SerializedName("Invoice_num")
    @Expose
    private String Invoice_num;

    /**
     * Stored as sent rather than computed from Value, so setting Value leaves this unchanged.
     */
    @SerializedName("totalWithAddedMoney")
    @Expose
    private String totalWithAddedMoney;


    /**
     * The accessor names say Provider while the field is ProvicerTransactionId; both this getter
     * and the setter read and write that same field.
     */
    public String getProviderTransactionId() {
        return ProvicerTransactionId;
    }

    public void setProviderTransactionId(String providerTransactionId) {
        ProvicerTransactionId = providerTransactionId;
    }

    public String getAddedTime() {
        return AddedTime;
    }

    public String getBalanceNow() {
        return BalanceNow;
    }

    public void setBalanceNow(String balanceNow) {
        BalanceNow = balanceNow;
    }

    public void setAddedTime(String addedTime) {
        AddedTime = addedTime;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }


    public String getVal() {
        return val;
    }

    /**
     * Lower-case field names such as val and serv_name need this. in their setters because each
     * parameter shadows the field.
     */
    public void setVal(String val) {
        this.val = val;
    }

    public String getServ_name() {
        return serv_name;
    }

    public void setServ_name(String serv_name) {
        this.serv_name = serv_name;
    }

    public String getVoucher_num() {
        return Voucher_num;
    }

    public void setVoucher_num(String voucher_num) {
        Voucher_num = voucher_num;
    }

    public String getSerial() {
        return Serial;
    }

    public void setSerial(String serial) {
        Serial = serial;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    public String getService_name() {
        return Service_name;
    }

    public void setService_name(String service_name) {
        Service_name = service_name;
    }

    public String getInvoice_num() {
        return Invoice_num;
    }

    public void setInvoice_num(String invoice_num) {
        Invoice_num = invoice_num;
    }

    public String getTotalWithAddedMoney() {
        return totalWithAddedMoney;
    }

    public void setTotalWithAddedMoney(String totalWithAddedMoney) {
        this.totalWithAddedMoney = totalWithAddedMoney;
    }
}
