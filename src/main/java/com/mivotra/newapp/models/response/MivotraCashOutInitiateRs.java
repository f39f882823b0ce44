/*
 * Cash-out initiation reply carrying ProviderTransactionId, Brn and PairData details alongside
 * Code and Message. getMapData flattens the details into a map.
 */
package com.mivotra.newapp.models.response;

import com.mivotra.newapp.models.requests.PairData;

import java.util.HashMap;
import java.util.List;

public class MivotraCashOutInitiateRs {

    public int Code;
    public String Message;
    public List<PairData> Data = null;
    public String ProviderTransactionId;
    public int Brn;

    public MivotraCashOutInitiateRs() { //reserved for mapping data
    }

    public List<PairData> getData() {
        return Data;
    }

    public int getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public String getProviderTransactionId() {
        return ProviderTransactionId;
    }

    public int getBrn() {
        return Brn;
    }

    /**
     * Same conversion as InqRs.getMapData: a fresh map on each call, the last value wins for a
     * repeated key, and Data must be set before calling.
     */
    public HashMap<String, String> getMapData() {
        HashMap<String, String> hashMap = new HashMap<>();
        for (PairData pairData : Data) {

            hashMap.put(pairData.key, pairData.value);
        }
        return hashMap;
    }
}
