/*
 * Request body built in one constructor call from thirteen strings covering login, center,
 * account, bill and inquiry details. It has no getters or setters, so its package-private fields
 * are reached by reflection, as a Gson serializer does, or by code in the same package.
 */
package com.mivotra.newapp.Modules;

public class UniversityOneByOneRequest {


    String Usernm;
    String Password;
    String CenterID;
    String Account_number;
    String Service_id;
    String billRecId;
    String paymentRefInfo;
    String AccountName;
    String Address;
    String Bill_Number_val;
    String billingAccount;
    String request_id_inquiry;
    String sequences;

    /**
     * The parameters are positional and all strings, so swapping two arguments still compiles;
     * call sites must keep this exact order.
     */
    public UniversityOneByOneRequest(String usernm, String password, String centerID, String account_number, String service_id,
     String billRecId,String paymentRefInfo, String accountName, String address, String bill_Number_val,
                                     String billingAccount, String request_id_inquiry,String sequences) {
        Usernm = usernm;
        Password = password;
        CenterID = centerID;
        Account_number = account_number;
        Service_id = service_id;
        this.billRecId=billRecId;
        this.paymentRefInfo=paymentRefInfo;
        AccountName = accountName;
        Address = address;
        Bill_Number_val = bill_Number_val;
        this.billingAccount = billingAccount;
        this.request_id_inquiry = request_id_inquiry;
        this.sequences=sequences;
    }
}
