/*
 * Holds one invoice line as Gson reads it from JSON. Each field takes the value under the key
 * named in its @SerializedName. @Expose marks the field for a Gson instance built to handle only
 * exposed fields. Every value, amounts included, stays a String, so any arithmetic or formatting
 * is left to the caller. The class implements Serializable so an instance can be passed whole, and
 * toString gives a one-line dump of all seven fields.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Invoices implements Serializable {

    /**
     * The first four fields are public and can be written directly, bypassing the setters; the
     * last three can be reached only through the accessors.
     */
    @SerializedName("shortDescEN")
    @Expose
    public String shortDescEN;
    @SerializedName("amount")
    @Expose
    public String amount;
    @SerializedName("shortDescAR")
    @Expose
    public String shortDescAR;
    @SerializedName("paymentMode")
    @Expose
    public String paymentMode;
    @SerializedName("minAmount")
    @Expose
    private String minAmount;
    @SerializedName("sequence")
    @Expose
    private String sequence;
    @SerializedName("currentCode")
    @Expose
    private String currentCode;

    public String getShortDescEN() {
        return shortDescEN;
    }

    public void setShortDescEN(String shortDescEN) {
        this.shortDescEN = shortDescEN;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getShortDescAR() {
        return shortDescAR;
    }

    public void setShortDescAR(String shortDescAR) {
        this.shortDescAR = shortDescAR;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(String minAmount) {
        this.minAmount = minAmount;
    }

    public String getSequence() {
        return sequence;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public String getCurrentCode() {
        return currentCode;
    }

    public void setCurrentCode(String currentCode) {
        this.currentCode = currentCode;
    }

    /**
     * Prints "null" for any field that was never set, and labels the dump ClassPojo rather than
     * using the class name.
     */
    @Override
    public String toString() {
        return "ClassPojo [shortDescEN = " + shortDescEN + ", amount = " + amount + ", shortDescAR = " + shortDescAR + ", paymentMode = " + paymentMode + ", minAmount = " + minAmount + ", sequence = " + sequence + ", currentCode = " + currentCode + "]";
    }

}
