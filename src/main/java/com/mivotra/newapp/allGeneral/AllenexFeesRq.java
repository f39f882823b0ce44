/*
 * Holds the values for a fee request as public fields filled by one of two constructors. The
 * longer constructor also sets a serial number, which is private and reached only through its
 * getter and setter.
 */
package com.mivotra.newapp.allGeneral;

public class AllenexFeesRq {

    /**
     * Leaves SerialNumber null; callers that need it use the other constructor or call
     * setSerialNumber afterwards.
     */
    public AllenexFeesRq(String account_number, String billRecId, String ref_info, String accountName, String bill_Number, String billingAccount, String request_id_inquiry, int service_id, double amount) {
        Account_number = account_number;
        this.billRecId = billRecId;
        Ref_Info = ref_info;
        AccountName = accountName;
        Bill_Number = bill_Number;
        this.billingAccount = billingAccount;
        Request_id_inquiry = request_id_inquiry;
        this.service_id = service_id;
        this.amount = amount;
    }
    /**
     * Makes the same assignments as the first constructor, plus SerialNumber.
     */
    public AllenexFeesRq(String account_number, String billRecId, String ref_info, String accountName, String bill_Number, String billingAccount, String request_id_inquiry, int service_id, double amount, String SerialNumber) {
        Account_number = account_number;
        this.billRecId = billRecId;
        Ref_Info = ref_info;
        AccountName = accountName;
        Bill_Number = bill_Number;
        this.billingAccount = billingAccount;
        Request_id_inquiry = request_id_inquiry;
        this.service_id = service_id;
        this.amount = amount;
        this.SerialNumber = SerialNumber;
    }

    /**
     * These fields are public and not final, so any caller can overwrite them after construction.
     */
    public String Account_number,Ref_Info,billingAccount,AccountName,Bill_Number,Request_id_inquiry,billRecId;
    private String SerialNumber;
    public int service_id;
    /**
     * Held as a double, unlike the String amounts in AllenexFeesRs.
     */
    public double amount;

	public String getSerialNumber() {
		return SerialNumber;
	}
	public void setSerialNumber(String serialNumber) {
		SerialNumber = serialNumber;
	}

}
