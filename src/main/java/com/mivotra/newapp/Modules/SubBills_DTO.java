package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One service of the bills reprint list (the "Services" list of APiResponse.subBillsReprint).
 */
public class SubBills_DTO {

    @SerializedName("ID")
    @Expose
    private String ID;

    @SerializedName("Name")
    @Expose
    private String Name;

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }
}
