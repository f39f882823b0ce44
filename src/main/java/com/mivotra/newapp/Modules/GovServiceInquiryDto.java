/*
 * Carries the parameters of a government-service inquiry. When Gson serializes it, the four
 * annotated fields become the JSON keys "ChannelId", "serviceId", "billingAccount" and "billType".
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GovServiceInquiryDto {
    @SerializedName("ChannelId")
    @Expose
    private String ChannelId;

    @SerializedName("serviceId")
    @Expose
    private String serviceId;

    @SerializedName("billingAccount")
    @Expose
    private String billingAccount;

    @SerializedName("billType")
    @Expose
    private String billType;

    private String SerialNumber;

    public String getSerialNumber() {
        return SerialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        SerialNumber = serialNumber;
    }

    public GovServiceInquiryDto(String channelId, String serviceId, String billingAccount, String billType) {
        ChannelId = channelId;
        this.serviceId = serviceId;
        this.billingAccount = billingAccount;
        this.billType = billType;
    }

    /**
     * Same as the four-argument constructor, but also sets SerialNumber, which the other form
     * leaves null until setSerialNumber is called.
     */
    public GovServiceInquiryDto(String channelId, String serviceId, String billingAccount, String billType, String serialNumber) {
        ChannelId = channelId;
        this.serviceId = serviceId;
        this.billingAccount = billingAccount;
        this.billType = billType;
        SerialNumber = serialNumber;
    }

    @Override
    public String toString() {
        // Leaves out SerialNumber and puts a comma right after the brace. For example,
        // ("1","20","123","B") gives GovServiceInquiryDto{, ChannelId='1', serviceId='20',
        // billingAccount='123', billType='B'}, and null values print as null.
        return "GovServiceInquiryDto{" +
                ", ChannelId='" + ChannelId + '\'' +
                ", serviceId='" + serviceId + '\'' +
                ", billingAccount='" + billingAccount + '\'' +
                ", billType='" + billType + '\'' +
                '}';
    }
}
