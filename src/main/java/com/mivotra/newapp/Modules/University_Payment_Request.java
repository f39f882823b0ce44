/*
 * Request body built from seventeen strings in one constructor, covering login, center, account,
 * amounts, due date, bill count, record and bill ids, inquiry id, payment reference and billing
 * account. It has no accessors, so its package-private fields are read by reflection or by
 * same-package code.
 */
package com.mivotra.newapp.Modules;

public class University_Payment_Request {

    String userName;
    String password;
    String centerID;
    String account_number;
    String amount_val;
    String accountName;
    String address;
    String due_Date;
    String bills_Count;
    String ePay_Bill_Record_ID;
    String bill_Number_val;
    String default_Amount;
    String alleNex_Fees;
    String service_id;
    String request_id_inquiry;
    String paymentRefInfo;
    String billingAccount;

    /**
     * Each camelCase parameter lands in its matching snake-style field; amounts and counts arrive
     * as strings and are stored without parsing.
     */
    public University_Payment_Request(String userName, String password, String centerID, String accountNumber, String amountVal, String accountName, String address, String dueDate, String billsCount, String ePayBillRecordID, String billNumberVal, String defaultAmount, String alleNexFees, String serviceId, String requestIdInquiry, String paymentRefInfo, String billingAccount) {
        this.userName = userName;
        this.password = password;
        this.centerID = centerID;
        this.account_number = accountNumber;
        this.amount_val = amountVal;
        this.accountName = accountName;
        this.address = address;
        this.due_Date = dueDate;
        this.bills_Count = billsCount;
        this.ePay_Bill_Record_ID = ePayBillRecordID;
        this.bill_Number_val = billNumberVal;
        this.default_Amount = defaultAmount;
        this.alleNex_Fees = alleNexFees;
        this.service_id = serviceId;
        this.request_id_inquiry = requestIdInquiry;
        this.paymentRefInfo = paymentRefInfo;
        this.billingAccount = billingAccount;
    }
}
