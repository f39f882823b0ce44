/*
 * Fee request for an amount string; both version fields are "1" whichever constructor runs.
 */
package com.mivotra.newapp.models.requests;

public class CashCollectorFeesRq {
    String version = "1";
    String servicelistVersion = "1";
    String amount;

    public CashCollectorFeesRq() {
    }

    public CashCollectorFeesRq(String amount) {
        this.amount = amount;
    }
}
