/*
 * Confirm-step body with brn, mobile and amount strings plus a PairData list.
 */
package com.mivotra.newapp.models.requests;

import java.util.List;

public class MivotraCashOutConfirmRq {
    String Brn;

    /**
     * Leaves Data null, and Gson's default settings omit null fields when writing JSON.
     */
    public MivotraCashOutConfirmRq() {
    }

    String Mobile;
    String Amount;
    List<PairData> Data=null;

    public MivotraCashOutConfirmRq(String brn, String mobile, String amount, List<PairData> data) {
        Brn = brn;
        Mobile = mobile;
        Amount = amount;
        Data = data;
    }
}
