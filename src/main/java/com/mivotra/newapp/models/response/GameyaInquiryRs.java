/*
 * Plain data holder for an inquiry reply whose fields are all public Strings, including Code and
 * the money values. Only Amount, Mobile, Code and Message have getters; the rest are read as
 * fields.
 */
package com.mivotra.newapp.models.response;

public class GameyaInquiryRs {
    public String Amount;
    public String AddedTime;
    public String AddedMoney;
    public String Mobile;
    public String BalanceNow;
    public String totalWithAddedMoney;
    public String Code;
    public String Message;

    public GameyaInquiryRs() { //reserved for mapping data
    }

    public String getAmount() {
        return Amount;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }
}
