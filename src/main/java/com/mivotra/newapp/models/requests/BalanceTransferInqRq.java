/*
 * Inquiry body with target account and amount as strings; the no-argument constructor leaves both
 * null.
 */
package com.mivotra.newapp.models.requests;

public class BalanceTransferInqRq {

    String AccountIDTo;
    String amount;

    public BalanceTransferInqRq() {
    }

    public BalanceTransferInqRq(String accountIDTo, String amount) {
        AccountIDTo = accountIDTo;
        this.amount = amount;
    }

}
