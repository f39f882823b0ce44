/*
 * Extends BaseRespones with two unannotated fields, which Gson's default mapping matches to the
 * keys "ProviderTransactionId" and "Brn".
 */
package com.mivotra.newapp.Modules;

import com.mivotra.newapp.generalClasses.BaseRespones;

public class VodafoneCashInitiatResponse  extends BaseRespones {
    String ProviderTransactionId;
    String Brn;

    public String getProviderTransactionId() {
        return ProviderTransactionId;
    }

    public String getBrn() {
        return Brn;
    }
}
