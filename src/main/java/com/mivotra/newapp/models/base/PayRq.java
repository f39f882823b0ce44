/*
 * Builds the payment request body: account, amount, date, brn, an optional SerialNumber, count,
 * MobileNumber and PairData, with version and servicelistVersion defaulting to "1" and
 * MobileNumber to "". A request is made either through one of several constructors, each setting a
 * different subset and leaving the rest null, or through PayRqBuilder, whose chained setters
 * collect values that build() copies into the private constructor. The builder has no SerialNumber
 * setter, so a built request carries a null SerialNumber unless setSerialNumber is called
 * afterwards.
 */
package com.mivotra.newapp.models.base;

import com.mivotra.newapp.models.requests.PairData;

import java.util.List;

public class PayRq {

    String version = "1", servicelistVersion = "1", MobileNumber="",
           brn, billingAccount, amount, localDate,count;
    public List<PairData> Data;

    /**
     * Copies every builder field, including version, servicelistVersion and MobileNumber, so the
     * builder's defaults replace this class's defaults one for one.
     */
    private PayRq(PayRqBuilder builder) {
        this.brn = builder.brn;
        this.billingAccount = builder.billingAccount;
        this.amount = builder.amount;
        this.localDate = builder.localDate;
        this.Data = builder.Data;
        this.version = builder.version;
        this.servicelistVersion = builder.servicelistVersion;
        this.MobileNumber = builder.MobileNumber;
        this.count = builder.count;
    }

    public PayRq(String billingAccount, String amount,
                 String localDate) {
        this.billingAccount = billingAccount;
        this.amount = amount;
        this.localDate = localDate;
    }
    public PayRq(String brn, String billingAccount, String amount,
                 String localDate) {
        this.brn = brn;
        this.billingAccount = billingAccount;
        this.amount = amount;
        this.localDate = localDate;
    }
    String SerialNumber;
    /**
     * This argument order puts SerialNumber second; PayRqWithSerial passes its values in this
     * order.
     */
    public PayRq(String brn, String SerialNumber, String billingAccount, String amount,
                 String localDate) {
        this.brn = brn;
        this.billingAccount = billingAccount;
        this.amount = amount;
        this.localDate = localDate;
        this.SerialNumber = SerialNumber;
    }

    /**
     * Here serialNumber comes fourth, after amount, unlike the five-argument constructor above;
     * because all the arguments are strings, swapping them still compiles.
     */
    public PayRq(String brn, String billingAccount, String amount, String serialNumber,
                 String localDate, List<PairData> data) {
        this.brn = brn;
        this.billingAccount = billingAccount;
        this.amount = amount;
        this.localDate = localDate;
        this.SerialNumber = serialNumber;
        this.Data = data;
    }

    public PayRq(String brn, String billingAccount, String amount, String localDate, List<PairData> data) {
        this.brn = brn;
        this.billingAccount = billingAccount;
        this.amount = amount;
        this.localDate = localDate;
        this.Data = data;
    }


    public PayRq(String brn, String amount, String localDate, List<PairData> data) {
        this.brn = brn;
        this.amount = amount;
        this.localDate = localDate;
        this.Data = data;
    }
    /**
     * No brn or localDate argument is taken, so brn and localDate stay null; count and
     * MobileNumber are set only by this constructor and the builder.
     */
    public PayRq(String billingAccount,  String amount, String count, List<PairData> data,
                 String MobileNumber) {
        this.brn = brn;
        this.billingAccount = billingAccount;
        this.amount = amount;
        this.count = count;
        this.MobileNumber = MobileNumber;
        this.Data = data;
    }

    public String getSerialNumber() {
        return SerialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        SerialNumber = serialNumber;
    }

/**
 * Each setter returns the same builder, so calls chain, e.g. new
 * PayRqBuilder().brn("1").amount("10").build(); unset fields keep null or the defaults listed
 * below.
 */
public static class PayRqBuilder {

    String version = "1", servicelistVersion = "1", MobileNumber="",
            brn, billingAccount, amount, localDate,count;
    public List<PairData> Data;

    public PayRqBuilder brn(String brn){
        this.brn=brn;
        return this;
    }
    public PayRqBuilder billingAccount(String billingAccount){
        this.billingAccount =billingAccount;
        return this;
    }
    public PayRqBuilder amount(String amount){
        this.amount=amount;
        return this;
    }


    public PayRqBuilder localDate(String localDate){
        this.localDate=localDate;
        return this;
    }
    public PayRqBuilder data(List<PairData> data){
        this.Data=data;
        return this;
    }
    public PayRqBuilder version(String version){
        this.version=version;
        return this;
    }
    public PayRqBuilder servicelistVersion(String servicelistVersion){
        this.servicelistVersion=servicelistVersion;
        return this;
    }
    public PayRqBuilder MobileNumber(String MobileNumber){
        this.MobileNumber=MobileNumber;
        return this;
    }
    public PayRqBuilder count(String count){
        this.count=count;
        return this;
    }

    public PayRq build() {
        return new PayRq(this);
    }
}
}
