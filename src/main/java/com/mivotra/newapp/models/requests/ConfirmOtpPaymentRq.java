/*
 * Wraps a single brn string, set at construction and replaceable through the setter.
 */
package com.mivotra.newapp.models.requests;

public class ConfirmOtpPaymentRq {
    String brn;

    public ConfirmOtpPaymentRq(String brn) {
        this.brn = brn;
    }

    public String getBrn() {
        return brn;
    }

    public void setBrn(String brn) {
        this.brn = brn;
    }
}
