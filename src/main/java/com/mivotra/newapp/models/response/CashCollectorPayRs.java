/*
 * Plain data holder for a payment reply in which every field is a String, including Code and the
 * money amounts, so callers must parse numbers themselves and compare Code as text.
 */
package com.mivotra.newapp.models.response;

public class CashCollectorPayRs {

    public String Code;
    public String Message;
    /**
     * Has no getter and is read directly as a public field.
     */
    public String ProviderTransactionID;
    public String TransactionId;
    public String Invoice_num;
    public String AddedTime;
    public String AddedMoney;
    public String BalanceNow;
    public String TotalWithAddedMoney;
    public String Total_Amount;

    /**
     * Leaves every field null until a mapper or caller assigns the public fields.
     */
    public CashCollectorPayRs() { //reserved for mapping data
    }

    public String getTransactionId() {
        return TransactionId;
    }

    public String getInvoice_num() {
        return Invoice_num;
    }

    public String getAddedTime() {
        return AddedTime;
    }

    public String getBalanceNow() {
        return BalanceNow;
    }

    public String getTotalWithAddedMoney() {
        return TotalWithAddedMoney;
    }

    public String getTotal_Amount() {
        return Total_Amount;
    }

    public String getAddedMoney() {
        return AddedMoney;
    }

    public String getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }
}
