/*
 * Request body for a bill inquiry, holding a channel id, a payment code and an optional bill
 * count. Values are set only by a constructor, and no getters or setters exist.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BtechBillInquiryRequest {
    @SerializedName("ChannelId")
    @Expose
    private String ChannelId;

    @SerializedName("paymentCode")
    @Expose
    private String paymentCode;

    @SerializedName("billsCount")
    @Expose
    private String billsCount;

    public BtechBillInquiryRequest(String channelId, String paymentCode,String billsCount) {
        ChannelId = channelId;
        this.paymentCode = paymentCode;
        this.billsCount = billsCount;
    }
    /**
     * This form leaves billsCount null. With Gson's default setting, null fields are left out, so
     * the billsCount key is absent from the sent JSON.
     */
    public BtechBillInquiryRequest(String channelId, String paymentCode) {
        ChannelId = channelId;
        this.paymentCode = paymentCode;
    }

    @Override
    public String toString() {
        // Every field is printed, and an unset count shows as null.
        return "BtechBillInquiryRequest{" +
                ", ChannelId='" + ChannelId + '\'' +
                ", paymentCode='" + paymentCode + '\'' +
                ", billsCount='" + billsCount + '\'' +
                '}';
    }

}
