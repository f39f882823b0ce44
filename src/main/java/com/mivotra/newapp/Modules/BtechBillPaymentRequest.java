/*
 * Request body for a bill payment, holding a channel id, payment code, request id and an optional
 * bill count. The values are fixed by one of two constructors, with no accessors.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BtechBillPaymentRequest {
    @SerializedName("ChannelId")
    @Expose
    private String ChannelId;

    @SerializedName("paymentCode")
    @Expose
    private String paymentCode;

    @SerializedName("requestId")
    @Expose
    private String requestId;
    /**
     * This key is capitalised "BillsCount", while the inquiry request uses "billsCount". Each
     * annotation sets its own key, so the two must be kept in step with the server separately.
     */
    @SerializedName("BillsCount")
    @Expose
    private String billCount;

    public BtechBillPaymentRequest(String channelId, String paymentCode, String requestId, String billcount) {
        ChannelId = channelId;
        this.paymentCode = paymentCode;
        this.requestId = requestId;
        this.billCount = billcount;
    }

    /**
     * This form leaves billCount null. With Gson's default settings the key is then left out of
     * the serialized body.
     */
    public BtechBillPaymentRequest(String channelId, String paymentCode, String requestId) {
        ChannelId = channelId;
        this.paymentCode = paymentCode;
        this.requestId = requestId;
    }

    @Override
    public String toString() {
        return "BtechBillPaymentRequest{" +
                ", ChannelId='" + ChannelId + '\'' +
                ", paymentCode='" + paymentCode + '\'' +
                ", requestId='" + requestId + '\'' +
                ", billCount='" + billCount + '\'' +
                '}';
    }
}
