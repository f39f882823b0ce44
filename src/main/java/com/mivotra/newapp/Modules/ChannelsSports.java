/*
 * Exposes a service's id, name and payment type as Gson decodes them, read-only through getters;
 * missing int keys give 0.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChannelsSports  {

    @SerializedName("Payment_Type") @Expose
    private int Payment_Type;
    @SerializedName("Service_ID") @Expose
    private int Service_ID;
    /**
     * Service_Name stays null when its key is absent.
     */
    @SerializedName("Service_Name") @Expose private String Service_Name;
    public int getPayment_Type() {
        return Payment_Type;
    }
    public int getService_ID() {
        return Service_ID;
    }

    public String getService_Name() {
        return Service_Name;
    }

}
