/*
 * Holds one response record as eight String fields that Gson fills from JSON keys spelled exactly
 * as in each @SerializedName, with plain getters and setters and no logic or validation. Renaming
 * a Java field leaves the JSON mapping unchanged, but changing an annotation value breaks it. A
 * key missing from the payload leaves its field null, and a JSON number under any key is stored as
 * its literal text, so 150.5 becomes "150.5".
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompanyContract_DTO {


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

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getInvoice_num() {
        return Invoice_num;
    }

    public String getBalanceNow() {
        return BalanceNow;
    }

    public void setBalanceNow(String balanceNow) {
        BalanceNow = balanceNow;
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

    public String getAddedTime() {
        return AddedTime;
    }

    public void setAddedTime(String addedTime) {
        AddedTime = addedTime;
    }
}
