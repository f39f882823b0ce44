package com.mivotra.newapp.printer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Title of a receipt. A literal backslash-n in the service name splits it into several lines.
 */
public class Title {

    @SerializedName("serviceName")
    @Expose
    public String serviceName;

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }
}
