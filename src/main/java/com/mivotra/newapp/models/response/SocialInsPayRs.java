/*
 * Payment reply whose fields are all Strings. Getters cover only Code, Message and Invoice_num;
 * TransactionId, BalanceNow and the other fields are read directly.
 */
package com.mivotra.newapp.models.response;

public class SocialInsPayRs {

    public String Code;
    public String Message;
    public String Invoice_num;
    public String ProviderTransactionID;
    public String TransactionId;
    public String AddedTime;
    public String AddedMoney;
    public String BalanceNow;
    public String TotalWithAddedMoney;
    public String Total_Amount;

    public SocialInsPayRs() {
    }

    public String getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public String getInvoice_num() {
        return Invoice_num;
    }


}
