/*
 * Keeps one JSON record as String fields that Gson fills or writes by each @SerializedName key,
 * exposed through accessors that only read or assign. Every field has @Expose, so parsing does not
 * depend on whether Gson excludes unexposed fields. Nothing converts or validates the amounts,
 * codes or ids: missing keys leave nulls, and numeric text stays text.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ElgameyaResponse {

    @Expose

    @SerializedName("AddedMoney")
    private String AddedMoney;

    /**
     * AddedMoney, Total_Amount and totalWithAddedMoney are independent fields, and no method here
     * computes one from the others. A response with Total_Amount "50" and AddedMoney "2" leaves
     * totalWithAddedMoney null unless its own key is present.
     */
    @Expose

    @SerializedName("Total_Amount")
    private String Total_Amount;

    @Expose

    @SerializedName("ServId")
    private String ServId;

    @Expose

    @SerializedName("BalanceNow")
    private String BalanceNow;

    /**
     * The key is totalWithAddedMoney with a lowercase t, so Gson will not fill this field from a
     * TotalWithAddedMoney key.
     */
    @Expose

    @SerializedName("totalWithAddedMoney")
    private String totalWithAddedMoney;

    @Expose

    @SerializedName("Invoice_num")
    private String Invoice_num;

    @Expose

    @SerializedName("Code")
    private String Code;

    /**
     * TransactionId, Request_id and Invoice_num come from three distinct keys, and none is copied
     * into another.
     */
    @Expose

    @SerializedName("TransactionId")
    private String TransactionId;

    @Expose

    @SerializedName("Message")
    private String Message;

    @Expose

    @SerializedName("CenterID")
    private String CenterID;

    @Expose

    @SerializedName("AddedTime")
    private String AddedTime;

    /**
     * Mobile and Customer_Code are both free text from the JSON; no format or length is enforced.
     */
    @Expose

    @SerializedName("Mobile")
    private String Mobile;

    @Expose

    @SerializedName("UserId")
    private String UserId;

    @Expose

    @SerializedName("Amount")
    private String Amount;

    /**
     * ServId and ServName are set separately, so nothing keeps a name matched to an id.
     */
    @Expose

    @SerializedName("ServName")
    private String ServName;

    @Expose

    @SerializedName("Customer_Code")
    private String Customer_Code;

    @Expose

    @SerializedName("Request_id")
    private String Request_id;

    public String getTotalWithAddedMoney() {
        return totalWithAddedMoney;
    }

    public void setTotalWithAddedMoney(String totalWithAddedMoney) {
        this.totalWithAddedMoney = totalWithAddedMoney;
    }

    public String getAddedMoney() {
        return AddedMoney;
    }

    public void setAddedMoney(String addedMoney) {
        this.AddedMoney = addedMoney;
    }

    public String getServName ()
    {
        return ServName;
    }

    public void setServName (String ServName)
    {
        this.ServName = ServName;
    }

    public String getRequest_id ()
    {
        return Request_id;
    }

    public void setRequest_id (String Request_id)
    {
        this.Request_id = Request_id;
    }

    public String getMessage ()
    {
        return Message;
    }

    public void setMessage (String Message)
    {
        this.Message = Message;
    }

    public String getTotal_Amount ()
    {
        return Total_Amount;
    }

    public void setTotal_Amount (String Total_Amount)
    {
        this.Total_Amount = Total_Amount;
    }

    public String getAmount ()
    {
        return Amount;
    }

    public void setAmount (String Amount)
    {
        this.Amount = Amount;
    }

    public String getAddedTime ()
    {
        return AddedTime;
    }

    public void setAddedTime (String AddedTime)
    {
        this.AddedTime = AddedTime;
    }

    /**
     * Code is returned exactly as parsed, so callers that branch on it must handle null when the
     * key is missing.
     */
    public String getCode ()
    {
        return Code;
    }

    public void setCode (String Code)
    {
        this.Code = Code;
    }

    public String getCustomer_Code ()
    {
        return Customer_Code;
    }

    public void setCustomer_Code (String Customer_Code)
    {
        this.Customer_Code = Customer_Code;
    }

    public String getMobile ()
    {
        return Mobile;
    }

    public void setMobile (String Mobile)
    {
        this.Mobile = Mobile;
    }

    public String getTransactionId ()
    {
        return TransactionId;
    }

    public void setTransactionId (String TransactionId)
    {
        this.TransactionId = TransactionId;
    }

    public String getBalanceNow ()
    {
        return BalanceNow;
    }

    public void setBalanceNow (String BalanceNow)
    {
        this.BalanceNow = BalanceNow;
    }

    public String getUserId ()
    {
        return UserId;
    }

    public void setUserId (String UserId)
    {
        this.UserId = UserId;
    }

    public String getServId ()
    {
        return ServId;
    }

    public void setServId (String ServId)
    {
        this.ServId = ServId;
    }

    /**
     * Invoice_num and CenterID accessors assign through this, as the rest do, so a null argument
     * simply clears the field.
     */
    public String getInvoice_num() {
        return Invoice_num;
    }

    public void setInvoice_num(String invoice_num) {
        this.Invoice_num = invoice_num;
    }

    public String getCenterID(){
        return CenterID;
    }

    public void setCenterID(String centerID) {
        this.CenterID = centerID;
    }
}
