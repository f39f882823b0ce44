/*
 * Payment request built from a billing account, bill number, record ID, payment reference, service
 * ID, an inquiry request ID and a date range, all strings. The two constructors differ only in
 * SerialNumber. Apart from SerialNumber, the fields have no accessors and are package-private, so
 * only code in this package can change them after construction.
 */
package com.mivotra.newapp.models.requests;

public class PayEmergencyServiceRq {
    String BillingAccount;
     String Bill_Number_val;
     String EPay_Bill_Record_ID;
     String paymentRefInfo;
     String ServiceID;
     String Request_id_inquiry;
     String DateFrom;
     String DateTo;
    /**
     * Private, unlike the other fields, so code in this package can reach it only through the
     * accessor pair.
     */
    private String SerialNumber;

    public String getSerialNumber() {
        return SerialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        SerialNumber = serialNumber;
    }

    /**
     * Leaves SerialNumber null; it can be set later through the setter, or it is left out of the
     * JSON under Gson's default null handling.
     */
    public PayEmergencyServiceRq(String billingAccount, String bill_Number_val, String EPay_Bill_Record_ID, String paymentRefInfo, String serviceID, String request_id_inquiry, String dateFrom, String dateTo) {
        BillingAccount = billingAccount;
        Bill_Number_val = bill_Number_val;
        this.EPay_Bill_Record_ID = EPay_Bill_Record_ID;
        this.paymentRefInfo = paymentRefInfo;
        ServiceID = serviceID;
        Request_id_inquiry = request_id_inquiry;
        DateFrom = dateFrom;
        DateTo = dateTo;
    }

    /**
     * Same as the eight-argument form, but also sets SerialNumber.
     */
    public PayEmergencyServiceRq(String billingAccount, String bill_Number_val, String EPay_Bill_Record_ID, String paymentRefInfo, String serviceID, String request_id_inquiry, String dateFrom, String dateTo, String serialNumber) {
        BillingAccount = billingAccount;
        Bill_Number_val = bill_Number_val;
        this.EPay_Bill_Record_ID = EPay_Bill_Record_ID;
        this.paymentRefInfo = paymentRefInfo;
        ServiceID = serviceID;
        Request_id_inquiry = request_id_inquiry;
        DateFrom = dateFrom;
        DateTo = dateTo;
        SerialNumber = serialNumber;
    }

    /**
     * Leaves every field null.
     */
    public PayEmergencyServiceRq() {
    }


}
