/*
 * Carries a response as eleven String fields mapped by Gson from JSON keys, with a getter and
 * setter per field and no computation. Beyond the eight keys that CompanyContract_DTO also binds,
 * it adds totalWithAddedMoney, serv_name and val. Service_name and serv_name, like Value and val,
 * are separate fields on separate keys, so Gson fills whichever the payload contains and leaves
 * the other null. Absent keys stay null, and JSON numbers are kept as their text.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DepositDTO {


    @Expose
    @SerializedName("AddedTime")
    private String AddedTime;
    @Expose
    @SerializedName("BalanceNow")
    private String BalanceNow;
    @Expose
    @SerializedName("Code")
    private String Code;
    @Expose
    @SerializedName("Invoice_num")
    private String Invoice_num;
    @Expose
    @SerializedName("Message")
    private String Message;
    @Expose
    @SerializedName("Mobile")
    private String Mobile;
    @Expose
    @SerializedName("Service_name")
    private String Service_name;
    @Expose
    @SerializedName("Value")
    private String Value;
    /**
     * The key starts lower-case while its neighbours start upper-case; Gson matches keys exactly,
     * so a payload sending TotalWithAddedMoney leaves this field null.
     */
    @Expose
    @SerializedName("totalWithAddedMoney")
    private String totalWithAddedMoney;

    /**
     * Independent of Service_name: nothing copies one into the other, so getService_name returns
     * null when the payload only has serv_name, and the reverse.
     */
    @Expose
    @SerializedName("serv_name")
    private String serv_name;

    @Expose
    @SerializedName("val")
    private String val;

    public String getVal() {
        return val;
    }

    /**
     * this is required because the parameter shares the field's name; without it the parameter
     * would be assigned to itself and the field would stay unchanged.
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

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getInvoice_num() {
        return Invoice_num;
    }

    public void setInvoice_num(String invoice_num) {
        Invoice_num = invoice_num;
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
