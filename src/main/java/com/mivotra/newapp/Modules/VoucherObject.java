/*
 * Holds one voucher, either as Gson reads it from the answer or as built in code. The getters only
 * read, so the values do not change after construction.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One bought voucher of VoucherList.Vouchers: its PIN, serial number and transaction ids.
 * Serializable because PrintingData carries a list of them.
 */
public class VoucherObject implements Serializable {

    @SerializedName("Pin")
    @Expose
    private String Pin;

    @SerializedName("Serial")
    @Expose
    private String Serial;

    @SerializedName("TransactionId")
    @Expose
    private String TransactionId;

    /**
     * The key is spelled provicerTransactionId and must match the JSON exactly. The constructor
     * does not set it, so it is null on objects built in code.
     */
    @SerializedName("provicerTransactionId")
    @Expose
    private String provicerTransactionId;

    public VoucherObject(String pin, String serial, String transactionId) {
        Pin = pin;
        Serial = serial;
        TransactionId = transactionId;
    }

    public String getPin() {
        return Pin;
    }

    public String getSerial() {
        return Serial;
    }

    public String getTransactionId() {
        return TransactionId;
    }

    public String getProvicerTransactionId() {
        return provicerTransactionId;
    }
}
