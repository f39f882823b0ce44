/*
 * Builds the body of a channel payment request: the constructors fill every field, Gson writes the
 * seven @Expose fields under their @SerializedName keys, and toString prints those seven for
 * logging. Key case matters on the wire, so paymentRefInfo goes out with a lowercase first letter
 * while the others start uppercase. SerialNumber has no annotations and is written under its field
 * name only when the Gson instance does not limit output to @Expose fields.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestChannelPayment {

    @Override
    public String toString() {
        return "RequestChannelPayment{" +
              ", ChannelId='" + ChannelId + '\'' +
               ", BillingAccount='" + BillingAccount + '\'' +
              ", Bill_Number_val='" + Bill_Number_val + '\'' +
               ", paymentRefInfo='" + paymentRefInfo + '\'' +
                ", ServiceID='" + ServiceID + '\'' +
                ", Request_id_inquiry='" + Request_id_inquiry + '\'' +
              ", EPay_Bill_Record_ID='" + EPay_Bill_Record_ID + '\'' +
            '}';
    }

    @Expose
    @SerializedName("ChannelId")
    private String ChannelId;

    @Expose
    @SerializedName("BillingAccount")
    private String BillingAccount ;

    @Expose
    @SerializedName("Bill_Number_val")
    private String Bill_Number_val;

    @Expose
    @SerializedName("paymentRefInfo")
    private String paymentRefInfo ;

    @Expose
    @SerializedName("ServiceID")
    private String ServiceID;

    @Expose
    @SerializedName("EPay_Bill_Record_ID")
    private String EPay_Bill_Record_ID;


    @Expose
    @SerializedName("Request_id_inquiry")
    private String Request_id_inquiry;

    private String SerialNumber;

    public String getSerialNumber() {
        return SerialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        SerialNumber = serialNumber;
    }

    /**
     * Stores all seven arguments. The parameter order differs from the field declaration order, so
     * callers must follow this signature, in which request_id_inquiry comes before
     * EPay_Bill_Record_ID.
     */
    public RequestChannelPayment(String channelId, String billingAccount, String bill_Number_val, String paymentRefInfo, String serviceID, String request_id_inquiry, String EPay_Bill_Record_ID) {

        ChannelId = channelId;
        BillingAccount =billingAccount;
        Bill_Number_val=bill_Number_val;
        this.paymentRefInfo =paymentRefInfo;
        ServiceID=serviceID;
        this.EPay_Bill_Record_ID=EPay_Bill_Record_ID;
        Request_id_inquiry =request_id_inquiry;

    }

    /**
     * Makes the same seven assignments as the shorter form, then stores serialNumber.
     */
    public RequestChannelPayment(String channelId, String billingAccount, String bill_Number_val, String paymentRefInfo, String serviceID, String request_id_inquiry, String EPay_Bill_Record_ID, String serialNumber) {
        ChannelId = channelId;
        BillingAccount =billingAccount;
        Bill_Number_val=bill_Number_val;
        this.paymentRefInfo =paymentRefInfo;
        ServiceID=serviceID;
        this.EPay_Bill_Record_ID=EPay_Bill_Record_ID;
        Request_id_inquiry =request_id_inquiry;
        SerialNumber = serialNumber;
    }
}
