package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One voucher denomination of a provider (the "Services" list of
 * APiResponse.DenomenationResponse): its name, its price and the service that sells it.
 */
public class Denomination {

    @SerializedName("Name")
    @Expose
    private String Name;

    @SerializedName("Value_money")
    @Expose
    private String Value_money;

    @SerializedName("Service_ID")
    @Expose
    private String Service_ID;

    public String getName() {
        return Name;
    }

    public String getValue_money() {
        return Value_money;
    }

    public String getService_ID() {
        return Service_ID;
    }
}
