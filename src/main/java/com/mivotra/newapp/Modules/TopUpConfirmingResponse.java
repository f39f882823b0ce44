/*
 * Read-only Gson-mapped reply with message, code, amount and value strings; having no setters, it
 * is filled only by Gson's reflection, and callers can only read the fields.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TopUpConfirmingResponse {

    @SerializedName("Message")
    @Expose
    private String Message;
    @SerializedName("Code")
    @Expose
    private String Code;
    @SerializedName("Amount")
    @Expose
    private String Amount;
    @SerializedName("Value")
    @Expose
    private String Value;


    public String getMessage() {
        return Message;
    }


    public String getCode() {
        return Code;
    }


    public String getAmount() {
        return Amount;
    }

    public String getValue() {
        return Value;
    }
}
