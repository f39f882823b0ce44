/*
 * Confirmation reply for a cash-out. Code and TransactionId are ints, while the amounts and
 * AddedTime are Strings that callers must parse themselves.
 */
package com.mivotra.newapp.models.response;

public class MivotraCashOutConfirmRs {

    public int Code;
    public String Message;
    public String ServiceName;
    public String ProviderTransactionId;
    public String Amount;
    public String AddedMoney;
    public String AddedTime;
    public String Total_Amount;
    /**
     * An int here, whereas CashCollectorPayRs and SocialInsPayRs keep TransactionId as a String,
     * so only values within the int range fit.
     */
    public int TransactionId;

    public MivotraCashOutConfirmRs() { //reserved for mapping data
    }


    public int getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public String getServiceName() {
        return ServiceName;
    }

    public String getProviderTransactionId() {
        return ProviderTransactionId;
    }

    public String getAddedTime() {
        return AddedTime;
    }

    public String getAddedMoney() {
        return AddedMoney;
    }

    public String getTotal_Amount() {
        return Total_Amount;
    }

    public String getAmount() {
        return Amount;
    }

    public int getTransactionId() {
        return TransactionId;
    }
}
