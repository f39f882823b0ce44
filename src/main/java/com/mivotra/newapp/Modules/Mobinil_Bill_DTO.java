/*
 * Holds a bill response read by Gson: result code and message, and center, service, user and
 * request ids. It also carries the customer code, invoice number, mobile number, amounts, time,
 * and the balance after the call. All values, ids included, are Strings, so they keep whatever
 * text the server sent and read null when absent. Every field has a getter and a setter, so code
 * can also build or adjust an instance by hand.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Mobinil_Bill_DTO {

    @SerializedName("Message")
    @Expose
    private String Message;
    @SerializedName("Code")
    @Expose
    private String Code;
    /**
     * CenterID and UserId are text here, unlike the int ids in Login_DTO. A JSON number such as 42
     * arrives as "42", so comparing it with those ints needs a conversion.
     */
    @SerializedName("CenterID")
    @Expose
    private String CenterID;
    @SerializedName("ServId")
    @Expose
    private String ServId;
    @SerializedName("UserId")
    @Expose
    private String UserId;
    @SerializedName("Request_id")
    @Expose
    private String Request_id;
    @SerializedName("Customer_Code")
    @Expose
    private String Customer_Code;
    @SerializedName("Invoice_num")
    @Expose
    private String Invoice_num;
    @SerializedName("Mobile")
    @Expose
    private String Mobile;
    /**
     * Total_Amount, Amount and AddedMoney are separate keys, each stored as sent; no field here is
     * computed from the others.
     */
    @SerializedName("Total_Amount")
    @Expose
    private String Total_Amount;
    @SerializedName("Amount")
    @Expose
    private String Amount;
    @SerializedName("AddedTime")
    @Expose
    private String AddedTime;
    @SerializedName("AddedMoney")
    @Expose
    private String AddedMoney;
    @SerializedName("BalanceNow")
    @Expose
    private String BalanceNow;
    /**
     * Read from the lower-case key totalWithAddedMoney. A response that sends TotalWithAddedMoney,
     * as MLI_Inquiry expects, would leave this field null, because Gson matches keys
     * case-sensitively.
     */
    @SerializedName("totalWithAddedMoney")
    @Expose
    private String totalWithAddedMoney;

    public String getCode() {
        return Code;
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

    public String getServId() {
        return ServId;
    }

    public void setServId(String servId) {
        ServId = servId;
    }

}
