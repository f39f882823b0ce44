/*
 * Inquiry reply with numeric amounts and a list of MapItem entries. Only Code, Message and the
 * three amounts have getters, so Brn and Data are read directly.
 */
package com.mivotra.newapp.models.response;

import java.util.List;

public class SocialInsInquiryRs {

    public int Code;
    public String Message;
    public double Amount;
    public double Fees;
    public double TotalAmount;
    public int Brn;
    public List<MapItem> Data = null;

    public SocialInsInquiryRs() {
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


}
