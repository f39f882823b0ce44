/*
 * Holds one JSON record as String fields, mapped by Gson through each @SerializedName key, with
 * accessors that only read or assign a field. Every field carries @Expose, so it parses the same
 * under a Gson limited to exposed fields. No value is converted, validated or derived from
 * another, and absent keys leave their fields null.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Etisalat_Bill_DTO
{
    @Expose
    @SerializedName("Code")
    private String Code;

    /**
     * BalanceNow and AddedTime are stored as received text; nothing here parses a balance or a
     * time.
     */
    @Expose
    @SerializedName("BalanceNow")
    private String BalanceNow;

    @Expose
    @SerializedName("AddedTime")
    private String AddedTime;

    @Expose
    @SerializedName("Message")
    private String Message;

    @Expose
    @SerializedName("Customer_Code")
    private String Customer_Code;

    /**
     * Amount, AddedMoney, Total_Amount and totalWithAddedMoney are kept as raw text, and no method
     * produces a total from them. For Amount "40" and AddedMoney "1", Total_Amount and
     * totalWithAddedMoney hold only what their own keys supplied.
     */
    @Expose
    @SerializedName("Amount")
    private String Amount;

    @Expose
    @SerializedName("AddedMoney")
    private String AddedMoney;

    @Expose
    @SerializedName("Total_Amount")
    private String Total_Amount;

    @Expose
    @SerializedName("Mobile")
    private String Mobile;

    /**
     * Request_id, Invoice_num, UserId and CenterID are separate identifiers kept as strings, so
     * their values stay exactly as the JSON text gave them instead of passing through a numeric
     * type.
     */
    @Expose
    @SerializedName("Request_id")
    private String Request_id;

    @Expose
    @SerializedName("Invoice_num")
    private String Invoice_num;

    /**
     * Etisalat_num, Tele_code and Tele_number come from separate keys. Nothing here joins the code
     * and number or checks them against Etisalat_num.
     */
    @Expose
    @SerializedName("Etisalat_num")
    private String Etisalat_num;

    @Expose
    @SerializedName("ServId")
    private String ServId;

    @Expose
    @SerializedName("UserId")
    private String UserId;

    @Expose
    @SerializedName("CenterID")
    private String CenterID;

    @Expose
    @SerializedName("Tele_code")
    private String Tele_code;

    @Expose
    @SerializedName("Tele_number")
    private String Tele_number;

    /**
     * The key is totalWithAddedMoney with a lowercase t. This matches ElgameyaResponse and
     * ElectricityDTO but not ElectricityCardPayment, whose key starts with a capital T.
     */
    @Expose
    @SerializedName("totalWithAddedMoney")
    private String totalWithAddedMoney;

    /**
     * Returns the Code text unchanged, and a body without a Code key leaves it null. String
     * comparisons should start from a literal or check for null first.
     */
    public String getCode ()
    {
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

    public void setCode (String Code)
    {
        this.Code = Code;
    }

    public String getMessage ()
    {
        return Message;
    }

    public void setMessage (String Message)
    {
        this.Message = Message;
    }

    public String getCustomer_Code ()
    {
        return Customer_Code;
    }

    public void setCustomer_Code (String Customer_Code)
    {
        this.Customer_Code = Customer_Code;
    }

    public String getAmount ()
    {
        return Amount;
    }

    public void setAmount (String Amount)
    {
        this.Amount = Amount;
    }

    public String getAddedMoney ()
    {
        return AddedMoney;
    }

    public void setAddedMoney (String AddedMoney)
    {
        this.AddedMoney = AddedMoney;
    }

    public String getTotal_Amount ()
    {
        return Total_Amount;
    }

    public void setTotal_Amount (String Total_Amount)
    {
        this.Total_Amount = Total_Amount;
    }

    public String getMobile ()
    {
        return Mobile;
    }

    public void setMobile (String Mobile)
    {
        this.Mobile = Mobile;
    }

    public String getRequest_id ()
    {
        return Request_id;
    }

    public void setRequest_id (String Request_id)
    {
        this.Request_id = Request_id;
    }

    public String getInvoice_num ()
    {
        return Invoice_num;
    }

    public void setInvoice_num (String Invoice_num)
    {
        this.Invoice_num = Invoice_num;
    }

    public String getEtisalat_num ()
    {
        return Etisalat_num;
    }

    public void setEtisalat_num (String Etisalat_num)
    {
        this.Etisalat_num = Etisalat_num;
    }

    public String getUserId ()
    {
        return UserId;
    }

    public void setUserId (String UserId)
    {
        this.UserId = UserId;
    }

    public String getCenterID ()
    {
        return CenterID;
    }

    public void setCenterID (String CenterID)
    {
        this.CenterID = CenterID;
    }

    public String getTele_code ()
    {
        return Tele_code;
    }

    public void setTele_code (String Tele_code)
    {
        this.Tele_code = Tele_code;
    }

    public String getTele_number ()
    {
        return Tele_number;
    }

    public void setTele_number (String Tele_number)
    {
        this.Tele_number = Tele_number;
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
