/*
 * Inquiry for a billing account on a local date, both strings; the version initializers run before
 * either constructor body, so both stay "1".
 */
package com.mivotra.newapp.models.requests;

public class CashCollectorInqRq {
    String version = "1";
    String servicelistVersion = "1";
    String billingAccount;
    String localDate;

    public CashCollectorInqRq() {
    }

    public CashCollectorInqRq(String billingAccount, String localDate) {
        this.billingAccount = billingAccount;
        this.localDate = localDate;
    }
}
