package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the money box subscription. Unlike most answers the code and the message come as
 * ReturnCode ("200" on success) and ReturnMessage.
 */
public class MoneyBox_DTO {

    @SerializedName("ReturnCode")
    @Expose
    private String ReturnCode;

    @SerializedName("ReturnMessage")
    @Expose
    private String ReturnMessage;

    public String getReturnCode() {
        return ReturnCode;
    }

    public String getReturnMessage() {
        return ReturnMessage;
    }
}
