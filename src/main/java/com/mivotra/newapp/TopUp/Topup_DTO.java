/*
 * Holds a top-up response as Gson maps it: each field takes the JSON key named in its
 * @SerializedName, and @Expose marks it for a Gson set to skip unannotated fields. All values stay
 * strings, so callers must parse any amount, balance or time. Every field except serv_name has a
 * getter and a setter, and serv_name is private, so only Gson's reflection fills it.
 */
package com.mivotra.newapp.TopUp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mivotra.newapp.generalClasses.BaseRespones;

public class Topup_DTO extends BaseRespones {
    /**
     * JSON keys are case-sensitive: the response key must match 'BalanceNow' exactly, or the field
     * stays null.
     */
    @SerializedName("BalanceNow")
    @Expose
    private String BalanceNow;

    @SerializedName("ProviderTransactionId")
    @Expose
    private String ProviderTransactionId;

    /**
     * 'val' and 'Value' are separate keys in separate fields; Gson fills each only from its own
     * key.
     */
    @SerializedName("val")
    @Expose
    private String val;
    @SerializedName("Mobile")
    @Expose
    private String Mobile;
    @SerializedName("Value")
    @Expose
    private String Value;
    /**
     * 'Service_name' and 'serv_name' likewise map to two different fields.
     */
    @SerializedName("Service_name")
    @Expose
    private String Service_name;
    @SerializedName("totalWithAddedMoney")
    @Expose
    private String totalWithAddedMoney;
    @SerializedName("AddedTime")
    @Expose
    private String AddedTime;
    @SerializedName("Invoice_num")
    @Expose
    private String Invoice_num;
    @SerializedName("serv_name")
    @Expose
    private String serv_name;

    public String getBalanceNow() {
        return BalanceNow;
    }


    public String getProviderTransactionId() {
        return ProviderTransactionId;
    }

    public void setProviderTransactionId(String providerTransactionId) {
        ProviderTransactionId = providerTransactionId;
    }

    public void setBalanceNow(String balanceNow) {
        BalanceNow = balanceNow;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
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

    public String getInvoice_num() {
        return Invoice_num;
    }

    public void setInvoice_num(String invoice_num) {
        Invoice_num = invoice_num;
    }
}
