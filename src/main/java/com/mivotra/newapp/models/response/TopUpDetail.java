/*
 * One top-up row in ReprintTopupRs. Every field, including RowNumber and the amounts, is a public
 * String with no getter.
 */
package com.mivotra.newapp.models.response;

public class TopUpDetail {


    public String RowNumber;
    public String Name;
    public String Amount;
    public String InvoiceID;
    public String AddedTime;
    public String AddedMoney;
    public String TotalAmount;
    public String ServiceName;
    public String BillingAccount;

}
