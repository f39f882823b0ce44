package com.mivotra.newapp;

import com.mivotra.newapp.models.requests.PairData;

import java.util.List;

/**
 * Request body of the prepaid gas card calls. They go to the service URLs InquiryRq and PayRq use,
 * so the keys are theirs: billingAccount, version, localDate, servicelistVersion, brn, amount and
 * Data[{key,value,name}]. Fields that are not set stay out of the JSON, except brn and amount,
 * which are numbers and go out as 0.
 */
public class prePaidGasInquiryModel {
    String billingAccount, version, localDate, servicelistVersion;
    int brn;
    double amount;
    List<DataObject> Data;

    public void setBillingAccount(String billingAccount) {
        this.billingAccount = billingAccount;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setLocalDate(String localDate) {
        this.localDate = localDate;
    }

    public void setServiceListVersion(String servicelistVersion) {
        this.servicelistVersion = servicelistVersion;
    }

    public void setBrn(int brn) {
        this.brn = brn;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setData(List<DataObject> data) {
        Data = data;
    }

    /**
     * One key/value/name entry of the Data list, the same shape as PairData.
     */
    public static class DataObject extends PairData {
    }
}
