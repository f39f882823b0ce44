/*
 * Plain data holder for a balance-transfer inquiry reply, filled field by field after the
 * no-argument constructor runs. Only Message and the three amounts have getters, so Data, Code and
 * Brn are read as public fields.
 */
package com.mivotra.newapp.models.response;

import com.mivotra.newapp.models.requests.PairData;

import java.util.List;

public class BalanceTransferInqRs {

    public String Message;
    public double Amount;
    public double Fees;
    public double TotalAmount;
    public List<PairData> Data = null;
    public int Code;
    public int Brn;

    public BalanceTransferInqRs() { //reserved for mapping data
    }

    public String getMessage() {
        return Message;
    }

    public double getAmount() {
        return Amount;
    }

    public double getFees() {
        return Fees;
    }

    public double getTotalAmount() {
        return TotalAmount;
    }

}
