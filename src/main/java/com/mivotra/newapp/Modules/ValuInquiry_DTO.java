/*
 * Gson-mapped inquiry reply with a message, a code, a total payable amount and a list of
 * purchases, each holding an id, a code, a due date and an amount payable as strings. Fields are
 * public and also have getters; there are no setters.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ValuInquiry_DTO {
    @SerializedName("Message")
    @Expose
    public String Message;
    @SerializedName("Code")
    @Expose
    public String Code;

    @SerializedName("TotalPayableAmount")
    @Expose
    public String TotalPayableAmount;
    /**
     * The key "purchases" is lowercase while the others start with a capital, and Gson matches
     * case-sensitively, so the annotation must keep this spelling; a missing key leaves the list
     * null.
     */
    @SerializedName("purchases")
    @Expose
    public List<Purchases> purchases;

    public String getMessage() {
        return Message;
    }

    public String getCode() {
        return Code;
    }

    public String getTotalPayableAmount() {
        return TotalPayableAmount;
    }


    public List<Purchases> getPurchases() {
        return purchases;
    }



    /**
     * Only this nested type implements Serializable, so a single Purchases object can go through
     * Java serialization while the enclosing reply cannot.
     */
    public static class Purchases implements Serializable {
        @SerializedName("PurchaseId")
        @Expose
        public String PurchaseId;
        @SerializedName("PurchaseCode")
        @Expose
        public String PurchaseCode;

        @SerializedName("PaymentDueDate")
        @Expose
        public String PaymentDueDate;
        @SerializedName("AmountPayable")
        @Expose
        public String AmountPayable;


        public String getPurchaseId() {
            return PurchaseId;
        }

        public String getPurchaseCode() {
            return PurchaseCode;
        }

        public String getPaymentDueDate() {
            return PaymentDueDate;
        }

        public String getAmountPayable() {
            return AmountPayable;
        }
    }
}
