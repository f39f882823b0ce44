/*
 * Payment request of billing account and amount strings; the no-argument constructor leaves both
 * null.
 */
package com.mivotra.newapp.models.requests;

public class SocialInsPayRq {
    String billingAccount;
    String amount;

    public SocialInsPayRq(String billingAccount, String amount) {
        this.billingAccount = billingAccount;
        this.amount = amount;
    }

    public SocialInsPayRq() {
    }
}
