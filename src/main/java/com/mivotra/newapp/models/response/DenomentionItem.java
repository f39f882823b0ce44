/*
 * Gson-mapped description of a denomination entry. Each private field has @Expose and a
 * @SerializedName equal to its own name, so it is filled from the JSON key of the same spelling,
 * even by a Gson instance that only reads exposed fields. Keys absent from the JSON leave fields
 * at Java defaults: 0 for numbers, false for Inquirable and null for Strings. There are no
 * setters, so the code shown never changes an instance after mapping.
 */
package com.mivotra.newapp.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DenomentionItem {

    /**
     * The JSON key comes from the annotation string, not the field name, so renaming a field keeps
     * its mapping but editing the string changes which key is read.
     */
    @Expose
    @SerializedName("Name")
    private String Name;
    /**
     * MaxValue and MinValue are separate doubles, and nothing here checks that MinValue does not
     * exceed MaxValue.
     */
    @Expose
    @SerializedName("MaxValue")
    private double MaxValue;
    @Expose
    @SerializedName("MinValue")
    private double MinValue;
    @Expose
    @SerializedName("APIValue")
    private double APIValue;
    @Expose
    @SerializedName("CurrencyID")
    private int CurrencyID;
    @Expose
    @SerializedName("Status")
    private int Status;
    @Expose
    @SerializedName("PaymentModeID")
    private int PaymentModeID;
    @Expose
    @SerializedName("OldDenominationID")
    private String OldDenominationID;
    @Expose
    @SerializedName("ServiceID")
    private int ServiceID;
    @Expose
    @SerializedName("Value")
    private double Value;
    @Expose
    @SerializedName("ID")
    private int ID;
    @Expose
    @SerializedName("Interval")
    private int Interval;
    /**
     * Its getter uses the is prefix, isInquirable, rather than get.
     */
    @Expose
    @SerializedName("Inquirable")
    private boolean Inquirable;
    @Expose
    @SerializedName("BillPaymentModeID")
    private int BillPaymentModeID;
    @Expose
    @SerializedName("PathClass")
    private String PathClass;

    /**
     * Empty constructor to be used to populate details.
     */
    public DenomentionItem() {
    }

    public String getPathClass() {
        return PathClass;
    }

    public int getBillPaymentModeID() {
        return BillPaymentModeID;
    }

    public boolean isInquirable() {
        return Inquirable;
    }

    public int getInterval() {
        return Interval;
    }

    public double getMaxValue() {
        return MaxValue;
    }

    public double getMinValue() {
        return MinValue;
    }

    public double getAPIValue() {
        return APIValue;
    }

    public int getCurrencyID() {
        return CurrencyID;
    }

    public int getStatus() {
        return Status;
    }

    public int getPaymentModeID() {
        return PaymentModeID;
    }

    public String getOldDenominationID() {
        return OldDenominationID;
    }

    public int getServiceID() {
        return ServiceID;
    }

    public double getValue() {
        return Value;
    }

    public String getName() {
        return Name;
    }

    public int getID() {
        return ID;
    }
}
