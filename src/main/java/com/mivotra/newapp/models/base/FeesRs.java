/*
 * Holds a fee response: status Code and Message, Brn, the Amount, Fees and TotalAmount figures,
 * and key-value Data that is exposed either raw or as a map.
 */
package com.mivotra.newapp.models.base;

import com.mivotra.newapp.models.requests.PairData;

import java.util.HashMap;
import java.util.List;

public class FeesRs {
    public int Code, Brn;
    public String Message;
    public double Amount, Fees, TotalAmount;
    public List<PairData> Data = null;

    public List<PairData> getData() {
        return Data;
    }

    /**
     * Data must be non-null or the loop throws; on a repeated key the later pair wins.
     */
    public HashMap<String, String> getMapData() {
        HashMap<String, String> map = new HashMap<>();
        for (PairData k : Data) {
            map.put(k.key, k.value);
        }
        return map;
    }

    public int getCode() {
        return Code;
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

    public int getBrn() {
        return Brn;
    }
}
