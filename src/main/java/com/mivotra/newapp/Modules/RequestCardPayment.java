/*
 * Bundles the ten values of a card payment request into private fields that the constructor sets
 * once.
 */
package com.mivotra.newapp.Modules;

public class RequestCardPayment {


    /**
     * Arguments are stored in the order given, with no checks, so swapping two String arguments
     * still compiles but puts values in the wrong fields. With no getters or setters, the fields
     * can afterwards be read only by reflection, such as by a serializer that uses field names as
     * keys.
     */
    public RequestCardPayment(String userName, String password, String centerID, String billerID, String EPay_Bill_Record_ID, String bill_Number_val, String request_id_inquiry,String PaymentRefInfo,String billingAccount,String CardType) {
        UserName = userName;
        Password = password;
        CenterID = centerID;
        BillerID = billerID;
        this.EPay_Bill_Record_ID = EPay_Bill_Record_ID;
        Bill_Number_val = bill_Number_val;
        Request_id_inquiry = request_id_inquiry;
        this.PaymentRefInfo = PaymentRefInfo;
        BillingAccount = billingAccount;
        this.CardType = CardType;
    }

    private String UserName;
    private String Password;
    private String CenterID;
    private String BillerID;
    private String EPay_Bill_Record_ID;
    private String Bill_Number_val;
    private String Request_id_inquiry;
    private String PaymentRefInfo;
    private String BillingAccount;
    private String CardType;


}
