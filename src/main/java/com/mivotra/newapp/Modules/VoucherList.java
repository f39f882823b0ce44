/*
 * Gson model for a response that carries several vouchers at once: shared service, amount, balance
 * and status text sit beside a Vouchers list of VoucherObject entries. Fields bind to the keys in
 * their @SerializedName, and getters and setters pass values through unchanged. A twelve-argument
 * constructor lets code build a complete instance directly.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VoucherList {

    /**
     * Error is a separate key from Message and Code. A parse can set any mix of them, and none of
     * them is checked here.
     */
    @SerializedName("Error")
    @Expose
    private String Error;

    @SerializedName("AddedTime")
    @Expose
    private String AddedTime;

    @SerializedName("BalanceNow")
    @Expose
    private String BalanceNow;

    @SerializedName("val")
    @Expose
    private String val;

    @SerializedName("Message")
    @Expose
    private String Message;

    @SerializedName("serv_name")
    @Expose
    private String serv_name;

    @SerializedName("Code")
    @Expose private String Code;

    @SerializedName("Mobile")
    @Expose
    private String Mobile;

    @SerializedName("Value")
    @Expose
    private String Value;

    @SerializedName("Service_name")
    @Expose
    private String Service_name;

    @SerializedName("totalWithAddedMoney")
    @Expose
    private String totalWithAddedMoney;

    /**
     * This is null, not an empty list, when the JSON has no "Vouchers" key, so guard against null
     * before iterating. The list Gson builds is stored as is.
     */
    @SerializedName("Vouchers")
    @Expose
    private List<VoucherObject> Vouchers;

    public List<VoucherObject> getVouchers() {
        return Vouchers;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list show
     * through getVouchers.
     */
    public void setVouchers(List<VoucherObject> vouchers) {
        Vouchers = vouchers;
    }

    public void setError(String error) {
        Error = error;
    }

    public String getAddedTime() {
        return AddedTime;
    }

    public String getError() {
        return Error;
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

    public void setVal(String val) {
        this.val = val;
    }

    public String getServ_name() {
        return serv_name;
    }

    public void setServ_name(String serv_name) {
        this.serv_name = serv_name;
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

    /**
     * The parameter order differs from the field declaration order, and eleven of the twelve
     * parameters are Strings, so swapping two String arguments still compiles and stores values in
     * the wrong fields. Gson does not run this constructor when parsing: with no no-argument
     * constructor, it allocates the object without a constructor and sets the fields directly.
     */
    public VoucherList(String Message, String val, String serv_name, String Code, String Mobile, String Value,String Service_name,String totalWithAddedMoney,String AddedTime,String BalanceNow,String Error, List<VoucherObject> Vouchers) {
        this.Message = Message;
        this.val = val;
        this.serv_name = serv_name;
        this.Code = Code;
        // Two assignments share this line, so both Mobile and Value are set here.
        this.Mobile = Mobile;        this.Value= Value;
        this.Service_name = Service_name;
        this.totalWithAddedMoney = totalWithAddedMoney;
        this.AddedTime = AddedTime;
        this.BalanceNow = BalanceNow;
        this.Error = Error;
        this.Vouchers = Vouchers;

    }
}
