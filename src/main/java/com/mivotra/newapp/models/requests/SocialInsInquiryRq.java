/*
 * Inquiry request holding billing account, amount, brn and local date strings plus two int version
 * numbers.
 */
package com.mivotra.newapp.models.requests;

public class SocialInsInquiryRq {

    String billingAccount;
    String amount;
    String brn;
    String localDate;
    /**
     * As ints, both versions are 0 after the no-argument constructor and are written as 0 rather
     * than omitted.
     */
    int version;
    int ServiceListVersion;

    public SocialInsInquiryRq() {
    }

    public SocialInsInquiryRq(String billingAccount, String amount, String brn, String localDate, int version, int serviceListVersion) {
        this.billingAccount = billingAccount;
        this.amount = amount;
        this.brn = brn;
        this.localDate = localDate;
        this.version = version;
        ServiceListVersion = serviceListVersion;
    }

    /**
     * Omits amount, leaving it null; the two ints come after the strings in both forms, so version
     * and list version are easy to swap.
     */
    public SocialInsInquiryRq(String billingAccount, String brn, String localDate, int version, int serviceListVersion) {
        this.billingAccount = billingAccount;
        this.brn = brn;
        this.localDate = localDate;
        this.version = version;
        ServiceListVersion = serviceListVersion;
    }
}
