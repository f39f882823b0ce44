/*
 * Holds the reply to cancelling an iTunes package as Gson reads it. Seven private String fields
 * are filled from the matching JSON keys and exposed through getters only. With no setters and no
 * constructor arguments, values can be set only by reflection, as Gson does, and a missing key
 * leaves its field null.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ITunes_Packages_Cancel_DTO {

    @SerializedName("CenterID")
    @Expose
    private String CenterID;

    public String getCenterID() {
        return CenterID;
    }

    public String getUserId() {
        return UserId;
    }

    public String getMessage() {
        return Message;
    }

    public String getCode() {
        return Code;
    }

    public String getBalanceNow() {
        return BalanceNow;
    }

    public String getAddedTime() {
        return AddedTime;
    }

    public String getProviderTransactionId() {
        return ProviderTransactionId;
    }

    @SerializedName("UserId")
    @Expose
    private String UserId;
    @SerializedName("Message")
    @Expose
    private String Message;
    @SerializedName("Code")
    @Expose
    private String Code;
    @SerializedName("BalanceNow")
    @Expose
    private  String BalanceNow;
    @SerializedName("AddedTime")
    @Expose
    private  String AddedTime;
    @SerializedName("ProviderTransactionId")
    @Expose
    private  String ProviderTransactionId;
}
