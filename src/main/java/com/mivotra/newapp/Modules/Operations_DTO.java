/*
 * One operation record, mapped by Gson from the keys Id, Action_name, Amount_value and CenterId
 * into String fields with plain accessors. Amount_value stays text, so summing a list of these
 * means parsing each value and handling null or non-numeric entries.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Operations_DTO {
    @SerializedName("Id")
    @Expose
    private String Id;
    @SerializedName("Action_name")
    @Expose
    private String Action_name;
    @SerializedName("Amount_value")
    @Expose
    private String Amount_value;
    @SerializedName("CenterId")
    @Expose
    private String CenterId;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getCenterId() {
        return CenterId;
    }

    public void setCenterId(String centerId) {
        CenterId = centerId;
    }

    public String getAction_name() {
        return Action_name;
    }

    public void setAction_name(String action_name) {
        Action_name = action_name;
    }

    public String getAmount_value() {
        return Amount_value;
    }

    public void setAmount_value(String amount_value) {
        Amount_value = amount_value;
    }
}
