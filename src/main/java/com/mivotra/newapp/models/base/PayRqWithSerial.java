/*
 * Builds a payment request from a constructor that takes SerialNumber last and passes it to
 * PayRq's serial-number constructor; the assignments that follow store the same values again.
 */
package com.mivotra.newapp.models.base;

public class PayRqWithSerial extends PayRq {

    public PayRqWithSerial(String brn, String billingAccount, String amount,
                 String localDate, String SerialNumber) {
        super(brn, SerialNumber, billingAccount , amount,
                localDate);
        this.brn = brn;
        this.billingAccount = billingAccount;
        this.amount = amount;
        this.localDate = localDate;
        this.SerialNumber = SerialNumber;
    }
}
