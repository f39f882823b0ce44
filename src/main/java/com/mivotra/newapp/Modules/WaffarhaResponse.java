/*
 * Gson fills the fields from the keys in SerializedName, and the getters only read them. Code and
 * Brn are int, so a missing key gives 0, not null, and a value that is not a number makes parsing
 * fail. The other fields are strings and stay null when absent.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the Waffarha coupon check and activation. Code is a number (200 on success).
 * Startdate and Enddate hold a date and a time separated by a space.
 */
public class WaffarhaResponse {

    /**
     * Being an int, Code is compared as a number, for example getCode() == 200, not as the text
     * "200" that other answers use.
     */
    @SerializedName("Code")
    @Expose
    private int Code;

    @SerializedName("Message")
    @Expose
    private String Message;

    @SerializedName("Amount")
    @Expose
    private String Amount;

    @SerializedName("Offername")
    @Expose
    private String Offername;

    @SerializedName("Coupontype")
    @Expose
    private String Coupontype;

    @SerializedName("Startdate")
    @Expose
    private String Startdate;

    @SerializedName("Enddate")
    @Expose
    private String Enddate;

    @SerializedName("Brn")
    @Expose
    private int Brn;

    @SerializedName("TransactionId")
    @Expose
    private String TransactionId;

    /**
     * ServerDate is kept as the text sent; no date parsing happens here.
     */
    @SerializedName("ServerDate")
    @Expose
    private String ServerDate;

    public int getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public String getAmount() {
        return Amount;
    }

    public String getOffername() {
        return Offername;
    }

    public String getCoupontype() {
        return Coupontype;
    }

    public String getStartdate() {
        return Startdate;
    }

    public String getEnddate() {
        return Enddate;
    }

    public int getBrn() {
        return Brn;
    }

    public String getTransactionId() {
        return TransactionId;
    }

    public String getServerDate() {
        return ServerDate;
    }
}
