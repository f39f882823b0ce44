/*
 * Holds another bill response read by Gson, close to Mobinil_Bill_DTO but with a customer name and
 * a Phone value alongside Mobile. It has no service id and no total-with-added-money field. Every
 * value is a String set from the key in its @SerializedName, and it reads null when the key is
 * absent. Each field has a getter and a setter, so the object can be filled by Gson or by hand.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Mobinil_DSL_Bill_DTO {

    @SerializedName("Message")
    @Expose
    private String Message;
    @SerializedName("Code")
    @Expose
    private String Code;
    /**
     * CenterID and UserId are Strings, so a JSON number such as 7 is kept as "7".
     */
    @SerializedName("CenterID")
    @Expose
    private String CenterID;
    @SerializedName("UserId")
    @Expose
    private String UserId;
    /**
     * Mobile and Phone come from two separate keys and are kept independently; setting one leaves
     * the other unchanged.
     */
    @SerializedName("Mobile")
    @Expose
    private String Mobile;
    @SerializedName("Request_id")
    @Expose
    private String Request_id;
    /**
     * The key Customer_name uses a lower-case n while Customer_Code uses an upper-case C; each
     * must match the JSON exactly.
     */
    @SerializedName("Customer_name")
    @Expose
    private String Customer_name;
    @SerializedName("Customer_Code")
    @Expose
    private String Customer_Code;
    @SerializedName("Invoice_num")
    @Expose
    private String Invoice_num;
    /**
     * As in Mobinil_Bill_DTO, Total_Amount, Amount and AddedMoney are kept as the text sent, for
     * example "150.00", and must be parsed before any arithmetic.
     */
    @SerializedName("Total_Amount")
    @Expose
    private String Total_Amount;
    @SerializedName("Amount")
    @Expose
    private String Amount;
    @SerializedName("Phone")
    @Expose
    private String Phone;
    @SerializedName("AddedTime")
    @Expose
    private String AddedTime;
    @SerializedName("AddedMoney")
    @Expose
    private String AddedMoney;
    @SerializedName("BalanceNow")
    @Expose
    private String BalanceNow;

    public String getCode() {
        return Code;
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

    public void setCode(String code) {
        Code = code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getCustomer_Code() {
        return Customer_Code;
    }

    public void setCustomer_Code(String customer_Code) {
        Customer_Code = customer_Code;
    }

    public String getCustomer_name() {
        return Customer_name;
    }

    public void setCustomer_name(String customer_name) {
        Customer_name = customer_name;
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

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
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
}
