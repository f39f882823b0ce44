/*
 * Carries brn, mobile and amount as strings; the no-argument constructor leaves all three null.
 */
package com.mivotra.newapp.models.requests;

public class MivotraCashOutInitiateRq {
    public MivotraCashOutInitiateRq() {
    }
    String Brn;
    String Mobile;
    String Amount;

    public MivotraCashOutInitiateRq(String brn, String mobile, String amount) {
        Brn = brn;
        Mobile = mobile;
        Amount = amount;
    }
}
