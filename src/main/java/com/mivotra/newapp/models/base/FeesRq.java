package com.mivotra.newapp.models.base;

import com.mivotra.newapp.models.requests.PairData;

import java.util.List;

/**
 * Fees request body. Like PayRq, version and servicelistVersion stay "1" unless a constructor sets
 * them; fields a constructor does not take stay null and Gson leaves them out.
 * Wire names: version, servicelistVersion, amount, brn, SerialNumber, MobileNumber, Data.
 */
public class FeesRq {

    String version = "1", servicelistVersion = "1",
            amount, brn, SerialNumber, MobileNumber;
    public List<DataObject> Data;

    public FeesRq(String amount, String brn) {
        this.amount = amount;
        this.brn = brn;
    }

    public FeesRq(String amount, String brn, String serialNumber) {
        this.amount = amount;
        this.brn = brn;
        this.SerialNumber = serialNumber;
    }

    /**
     * Fees without an inquiry: no brn, the two versions as given and the customer's mobile.
     */
    public FeesRq(String amount, String version, String servicelistVersion, String mobileNumber) {
        this.amount = amount;
        this.version = version;
        this.servicelistVersion = servicelistVersion;
        this.MobileNumber = mobileNumber;
    }

    public FeesRq(String amount, String brn, List<DataObject> data) {
        this.amount = amount;
        this.brn = brn;
        this.Data = data;
    }

    public FeesRq(String amount, List<DataObject> data) {
        this.amount = amount;
        this.Data = data;
    }

    public void setData(List<DataObject> data) {
        Data = data;
    }

    /**
     * One key/value/name entry of the Data list, the same shape as PairData.
     */
    public static class DataObject extends PairData {

        public DataObject() {
        }

        public DataObject(String key, String value, String name) {
            super(key, value, name);
        }
    }
}
