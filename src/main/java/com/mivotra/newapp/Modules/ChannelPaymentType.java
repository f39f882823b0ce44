/*
 * Pairs a payment type label with an int ID as Gson decodes them.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChannelPaymentType {

    /**
     * Payment_Type is text here but an int in ChannelsSports, so the same key decodes to different
     * types in the two classes.
     */
    @SerializedName("Payment_Type") @Expose
    private String Payment_Type;
    @SerializedName("ID") @Expose
    private int ID;

    public void setPayment_Type(String Payment_Type) {
        this.Payment_Type = Payment_Type;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getPayment_Type() {
        return Payment_Type;
    }

    public int getID() {
        return ID;
    }
}
