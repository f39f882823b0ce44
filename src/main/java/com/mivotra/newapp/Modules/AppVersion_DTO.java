/*
 * Read-only Gson model of a version check result: the version number, application name, status
 * code and status message. Each field is filled from the JSON key given in its annotation. There
 * are getters but no setters, so the values come from deserialization only.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppVersion_DTO {

    @SerializedName("Version_number")
    @Expose
    private String Version_number;
    @SerializedName("Application_name")
    @Expose
    private String Application_name;
    @SerializedName("Status_code")
    @Expose
    private String Status_code;
    @SerializedName("Status_message")
    @Expose
    private String Status_message;

    /**
     * @return The Status_message
     */
    public String getStatus_message() {
        return Status_message;
    }

    /**
     * @return The Status_code
     */
    public String getStatus_code() {
        return Status_code;
    }

    /**
     * @return The Version_number
     */
    public String getVersion_number() {
        return Version_number;
    }

    /**
     * @return The Application_name
     */
    public String getApplication_name() {
        return Application_name;
    }


}
