/*
 * Carries an inquiry request: billingAccount, localDate and an optional BRN, SerialNumber and
 * PairData list, with version, servicelistVersion and lang starting as "1", "1" and "eng". Each
 * constructor fills a different subset of fields, and the fields it skips stay null.
 */
package com.mivotra.newapp.models.base;

import com.mivotra.newapp.models.requests.PairData;

import java.util.List;

public class InquiryRq {

    String version = "1", servicelistVersion = "1",
    lang = "eng";
    String billingAccount, BRN, localDate, mobile;
    public List<PairData> Data;

    public InquiryRq(){}
    public InquiryRq(String billingAccount, String localDate, List<PairData> data) {
        this.billingAccount = billingAccount;
        this.localDate = localDate;
        Data = data;
    }
 public InquiryRq(String billingAccount, String BRN, String localDate, List<PairData> data) {
        this.billingAccount = billingAccount;
        this.BRN = BRN;
        this.localDate = localDate;
        this.Data = data;
    }
    public InquiryRq(String billingAccount, String localDate) {
        this.billingAccount = billingAccount;
        this.localDate = localDate;

    }

    String SerialNumber;
    public InquiryRq(String billingAccount, String localDate, String serialNumber) {
        this.billingAccount = billingAccount;
        this.localDate = localDate;
        SerialNumber = serialNumber;
    }
    /**
     * Has the same parameter types as the four-argument constructor above plus a trailing boolean
     * that is never read; the boolean only selects this overload, so the second string is stored
     * as SerialNumber rather than BRN.
     */
    public InquiryRq(String billingAccount, String SerialNumber, String localDate, List<PairData> data,boolean x) {
        this.billingAccount = billingAccount;
        this.SerialNumber = SerialNumber;
        this.localDate = localDate;
        this.Data = data;
    }

    public String getSerialNumber() {
        return SerialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        SerialNumber = serialNumber;
    }
}
