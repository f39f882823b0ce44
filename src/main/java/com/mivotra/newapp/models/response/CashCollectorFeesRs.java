/*
 * Plain data holder for a fee reply: a numeric Code, a Message, Brn, and the amount, fees and
 * total as doubles. All fields are public and each has a getter.
 */
package com.mivotra.newapp.models.response;

public class CashCollectorFeesRs {

    public int Code;
    public String Message;
    public double Amount;
    public double Fees;
    /**
     * Stored as received; nothing here checks that it equals Amount plus Fees.
     */
    public double TotalAmount;
    public int Brn;

    public CashCollectorFeesRs() { //reserved for mapping data
    }

    public int getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public double getAmount() {
        return Amount;
    }

    public double getFees() {
        return Fees;
    }

    public double getTotalAmount() {
        return TotalAmount;
    }

    public int getBrn() {
        return Brn;
    }
}
