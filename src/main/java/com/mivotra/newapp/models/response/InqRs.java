/*
 * Inquiry reply carrying Code, Message, Brn, a list of Invoice objects and key-value PairData
 * entries. getMapData turns the pair list into a lookup map.
 */
package com.mivotra.newapp.models.response;

import com.mivotra.newapp.models.base.Invoice;
import com.mivotra.newapp.models.requests.PairData;

import java.util.HashMap;
import java.util.List;

public class InqRs {

    public int Code;
    public String Message;
    public int Brn;
    public List<Invoice> Invoices = null;
    public List<PairData> Data = null;

    public InqRs() { //reserved for mapping data
    }

    public int getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public int getBrn() {
        return Brn;
    }

    public List<Invoice> getInvoices() {
        return Invoices;
    }

    public List<PairData> getData() {
        return Data;
    }

    /**
     * Builds a new map on each call by walking Data in order, and a repeated key keeps its last
     * value: pairs (A,1) then (A,2) give {A=2}. Data must be non-null because the loop
     * dereferences it; an empty list gives an empty map.
     */
    public HashMap<String, String> getMapData() {
        HashMap<String, String> hashMap = new HashMap<>();
        for (PairData pairData : Data) {
            hashMap.put(pairData.key, pairData.value);
        }
        return hashMap;
    }
}
