/*
 * Holds the reply that lists government services. Gson fills the "Message" and "Code" status
 * strings and the "Services" array of SubServicesObject entries, and the accessors pass those
 * fields through unchanged.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GovServicesInquiryResponse {
    @SerializedName("Message")
    @Expose
    private String Message;

    @SerializedName("Code")
    @Expose
    private String Code;

    /**
     * Returns the same list Gson filled, so edits made through it change this response. It is null
     * when the reply has no "Services" key.
     */
    public ArrayList<SubServicesObject> getServices() {
        return Services;
    }

    public void setServices(ArrayList<SubServicesObject> services) {
        Services = services;
    }

    @SerializedName("Services")
    @Expose
    private ArrayList<SubServicesObject> Services;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }
}
