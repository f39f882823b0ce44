/*
 * Payment request of billing account, amount, local date and brn, all strings, with version fields
 * fixed at "1".
 */
package com.mivotra.newapp.models.requests;

public class CashCollectorPayRq {
    String version = "1";
    String servicelistVersion = "1";
    String billingAccount;
    String amount;
    String localDate;
    String brn;

    public CashCollectorPayRq() {
    }

    /**
     * Takes brn first, unlike the field order; all four are strings, so swapped arguments compile
     * silently.
     */
    public CashCollectorPayRq(String brn, String billingAccount, String amount, String localDate) {
        this.brn = brn;
        this.billingAccount = billingAccount;
        this.amount = amount;
        this.localDate = localDate;
    }

}
