/*
 * Carries the parameters of a government-service payment, which Gson writes under the keys given
 * in each @SerializedName. Several values share names with fields of
 * GovServiceByIdInquiryResponse: billing account, EPay_Bill_Record_ID, Request_id_inquiry and the
 * bill number. Their keys differ in spelling or case, such as "BillingAccount" here against
 * "billingAccount" there, and "Bill_Number_val" here against "Bill_Number" there.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GovServicesPaymntDto {
    @SerializedName("ChannelId")
    @Expose
    private String ChannelId;

    @SerializedName("BillingAccount")
    @Expose
    private String BillingAccount;


    /**
     * The key is "Bill_Number_val", not "Bill_Number" as in the reply classes, so the same value
     * goes out under a different name than it came in.
     */
    @SerializedName("Bill_Number_val")
    @Expose
    private String Bill_Number_val;

    @SerializedName("EPay_Bill_Record_ID")
    @Expose
    private String EPay_Bill_Record_ID;

    @SerializedName("PaymentRefInfo")
    @Expose
    private String PaymentRefInfo;

    @SerializedName("ServiceID")
    @Expose
    private String ServiceID;

    @SerializedName("Request_id_inquiry")
    @Expose
    private String Request_id_inquiry;

    private String SerialNumber;

    public String getSerialNumber() {
        return SerialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        SerialNumber = serialNumber;
    }

    /**
     * This form leaves SerialNumber null. All seven arguments are Strings, so the compiler cannot
     * catch two of them passed in swapped order.
     */
    public GovServicesPaymntDto(String channelId, String billingAccount, String bill_Number_val, String EPay_Bill_Record_ID, String paymentRefInfo, String serviceID, String request_id_inquiry) {
        ChannelId = channelId;
        BillingAccount = billingAccount;
        Bill_Number_val = bill_Number_val;
        // The parameter shadows the field, so this. is what assigns the field.
        this.EPay_Bill_Record_ID = EPay_Bill_Record_ID;
        PaymentRefInfo = paymentRefInfo;
        ServiceID = serviceID;
        Request_id_inquiry = request_id_inquiry;
    }

    public GovServicesPaymntDto(String channelId, String billingAccount, String bill_Number_val, String EPay_Bill_Record_ID, String paymentRefInfo, String serviceID, String request_id_inquiry, String serialNumber) {
        ChannelId = channelId;
        BillingAccount = billingAccount;
        Bill_Number_val = bill_Number_val;
        this.EPay_Bill_Record_ID = EPay_Bill_Record_ID;
        PaymentRefInfo = paymentRefInfo;
        ServiceID = serviceID;
        Request_id_inquiry = request_id_inquiry;
        SerialNumber = serialNumber;
    }

    @Override
    public String toString() {
        // Omits SerialNumber and, like GovServiceInquiryDto.toString, opens with "{, " before the
        // first field. A null value prints as null.
        return "GovServicesPaymntDto{" +
                ", ChannelId='" + ChannelId + '\'' +
                ", BillingAccount='" + BillingAccount + '\'' +
                ", Bill_Number_val='" + Bill_Number_val + '\'' +
                ", EPay_Bill_Record_ID='" + EPay_Bill_Record_ID + '\'' +
                ", PaymentRefInfo='" + PaymentRefInfo + '\'' +
                ", ServiceID='" + ServiceID + '\'' +
                ", Request_id_inquiry='" + Request_id_inquiry + '\'' +
                '}';
    }
}
