/*
 * Builds the body of a channel bill inquiry. Gson writes ChannelId, ServiceID, BillingAccount and
 * BillType under their @SerializedName keys, and toString prints those same four for logging.
 * SerialNumber has no annotations, so it is written under its field name only when the Gson
 * instance does not limit output to @Expose fields. The ChannelId field is read and written
 * through getImei and setImei.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestChannelInquiery {

    @Override
    public String toString() {
        return "RequestChannelInquiery{" +
                ", ChannelId='" + ChannelId + '\'' +
                ", ServiceID='" + ServiceID + '\'' +
                ", BillingAccount='" + BillingAccount + '\'' +
                ", BillType='" + BillType + '\'' +
                '}';
    }

    @Expose
    @SerializedName("ChannelId")
    private String ChannelId;

    @Expose
    @SerializedName("ServiceID")
    private String ServiceID;

    @Expose
    @SerializedName("BillingAccount")
    private String BillingAccount;

    @Expose
    @SerializedName("BillType")
    private String BillType;

    private String SerialNumber;

    public String getSerialNumber() {
        return SerialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        SerialNumber = serialNumber;
    }

    /**
     * Stores serviceID, billingAccount and billType in their fields; ChannelId gets its value
     * through setImei.
     */
    public RequestChannelInquiery( String channelId, String serviceID, String billingAccount, String billType) {
        ServiceID = serviceID;
        BillingAccount = billingAccount;
        BillType = billType;
    }

    /**
     * Does the same as the four-argument form, then also stores serialNumber.
     */
    public RequestChannelInquiery(String channelId, String serviceID, String billingAccount, String billType, String serialNumber) {
        ServiceID = serviceID;
        BillingAccount = billingAccount;
        BillType = billType;
        SerialNumber = serialNumber;
    }

    /**
     * Reads the ChannelId field; setImei below writes that same field, so both accessors act on
     * the ChannelId key sent to the server.
     */
    public String getImei() {
        return ChannelId;
    }

    public void setImei(String imei) {
        this.ChannelId = imei;
    }

    public String getServiceID() {
        return ServiceID;
    }

    public void setServiceID(String serviceID) {
        ServiceID = serviceID;
    }

    public String getBillingAccount() {
        return BillingAccount;
    }

    public void setBillingAccount(String billingAccount) {
        BillingAccount = billingAccount;
    }

    public String getBillType() {
        return BillType;
    }

    public void setBillType(String billType) {
        BillType = billType;
    }
}
