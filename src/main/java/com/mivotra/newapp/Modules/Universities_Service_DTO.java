package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of ReturnServicesuniversity: the universities whose fees can be paid, each with its name
 * and service id.
 */
public class Universities_Service_DTO {

    @SerializedName("Services")
    @Expose
    private List<Services> Services;

    public List<Services> getServices() {
        return Services;
    }

    public static class Services {

        @SerializedName("Name")
        @Expose
        private String Name;

        @SerializedName("Service_ID")
        @Expose
        private String Service_ID;

        public String getName() {
            return Name;
        }

        public String getService_ID() {
            return Service_ID;
        }
    }
}
