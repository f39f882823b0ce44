/*
 * Gson model of six text values: a name, a money value, a deduction, a provider, and a status code
 * and message. Each has a getter and setter and no other logic.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Bank_DTO {
    @SerializedName("Name")
    @Expose
    private String Name;
    /**
     * Value_money and Deduct are kept as text. Any arithmetic between them has to parse both
     * first.
     */
    @SerializedName("Value_money")
    @Expose
    private String Value_money;
    @SerializedName("Deduct")
    @Expose
    private String Deduct;
    @SerializedName("Provider")
    @Expose
    private String Provider;
    /**
     * The status code and message travel inside each record, so every item carries its own result
     * alongside its data.
     */
    @SerializedName("Status_code")
    @Expose
    private String Status_code;
    @SerializedName("Status_message")
    @Expose
    private String Status_message;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getValue_money() {
        return Value_money;
    }

    public void setValue_money(String value_money) {
        Value_money = value_money;
    }

    public String getDeduct() {
        return Deduct;
    }

    public void setDeduct(String deduct) {
        Deduct = deduct;
    }

    public String getProvider() {
        return Provider;
    }

    public void setProvider(String provider) {
        Provider = provider;
    }

    public String getStatus_code() {
        return Status_code;
    }

    public void setStatus_code(String status_code) {
        Status_code = status_code;
    }

    public String getStatus_message() {
        return Status_message;
    }

    public void setStatus_message(String status_message) {
        Status_message = status_message;
    }
}
