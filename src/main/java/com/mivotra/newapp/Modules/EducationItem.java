/*
 * Pairs a ServiceId with a ServiceName that Gson maps from same-named keys. Both fields are public
 * and also have getters and setters, so a direct field write and a setter call change the same
 * value.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EducationItem implements Serializable {
    @Expose
    @SerializedName("ServiceId")
    public String ServiceId;
    @Expose
    @SerializedName("ServiceName")
    public String ServiceName;

    public String getServiceId() {
        return ServiceId;
    }

    public String getServiceName() {
        return ServiceName;
    }

    public void setServiceId(String serviceId) {
        ServiceId = serviceId;
    }

    public void setServiceName(String serviceName) {
        ServiceName = serviceName;
    }
}
