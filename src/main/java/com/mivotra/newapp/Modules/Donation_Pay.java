/*
 * Models a payment response of fifteen String fields that Gson fills from JSON keys and that
 * callers read or write through getters and setters. Amount, AddedMoney, Total_Amount and
 * totalWithAddedMoney are separate text values and nothing here derives one from another. A caller
 * who needs a sum must parse and add them itself: Amount "100" and AddedMoney "2.5" give 102.5
 * only after parsing. A key absent from the payload leaves its field null, so any getter can
 * return null.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Donation_Pay {
    /**
     * The key is ServName in Pascal case, whereas DepositDTO binds Service_name and serv_name, so
     * JSON for one class does not fill this field in the other without remapping.
     */
    @Expose
    @SerializedName("ServName")
    private String ServName;

    @Expose
    @SerializedName("Code")
    private String Code;
    @Expose
    @SerializedName("Message")
    private String Message;

    @Expose
    @SerializedName("Request_id")
    private String Request_id;

    @Expose
    @SerializedName("Customer_Code")
    private String Customer_Code;
    @Expose
    @SerializedName("UserId")
    private String UserId;
    @Expose
    @SerializedName("CenterID")
    private String CenterID;

    @Expose
    @SerializedName("Mobile")
    private String Mobile;


    @Expose
    @SerializedName("AddedTime")
    private String AddedTime;
    @Expose
    @SerializedName("BalanceNow")
    private String BalanceNow;
    /**
     * Its first letter is lower-case, unlike Total_Amount below; both fields exist side by side,
     * and Gson fills each only from its own exact key.
     */
    @Expose
    @SerializedName("totalWithAddedMoney")
    private String totalWithAddedMoney;
    @Expose
    @SerializedName("AddedMoney")
    private String AddedMoney;
    @Expose
    @SerializedName("Total_Amount")
    private String Total_Amount;
    @Expose
    @SerializedName("Amount")
    private String Amount;
    @Expose
    @SerializedName("Invoice_num")
    private String Invoice_num;

    public String getServName() {
        return ServName;
    }

    public void setServName(String servName) {
        ServName = servName;
    }

    public String getCode() {
        return Code;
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
