/*
 * Receives an account reply through Gson. It holds three int fields for ids and account type, and
 * text fields for the name, token, dates and versions, on top of what BaseRespones declares. It
 * has getters only, so its fields are set just by Gson's reflection.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mivotra.newapp.generalClasses.BaseRespones;

public class Change_password_DTO extends BaseRespones {

    /**
     * An int left without a JSON key keeps Java's default 0, so 0 cannot be told apart from a
     * missing value. A value Gson cannot read as a number makes the parse throw.
     */
    @SerializedName("ID") @Expose
    private int ID;
    @SerializedName("AcountType") @Expose
    private int AcountType;
    @SerializedName("AccountName") @Expose
    private String AccountName;
    @SerializedName("Token") @Expose
    private String Token;
    @SerializedName("ServerDate") @Expose
    private String ServerDate;
    @SerializedName("LocalDate") @Expose
    private String LocalDate;
    @SerializedName("Version") @Expose
    private String Version;
    @SerializedName("ServiceVersion") @Expose
    private String ServiceVersion;
    @SerializedName("AccountId") @Expose
    private int AccountId;

    public String getVersion() {
        return Version;
    }

    public String getServiceVersion() {
        return ServiceVersion;
    }

    public int getID() {
        return ID;
    }

    public int getAcountType() {
        return AcountType;
    }

    public String getAccountName() {
        return AccountName;
    }

    public String getToken() {
        return Token;
    }

    public String getServerDate() {
        return ServerDate;
    }

    public String getLocalDate() {
        return LocalDate;
    }


    public int getAccountId() {
        return AccountId;
    }

}
