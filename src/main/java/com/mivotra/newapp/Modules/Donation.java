/*
 * Holds a response record with nine String fields bound to JSON keys by Gson, with getters and
 * setters and no logic. Because it implements Serializable and every field is a String, which is
 * itself serializable, Java object serialization writes the whole object. No serialVersionUID is
 * declared, so the JVM derives one from the class shape, and adding, removing or retyping a field
 * makes instances serialized earlier unreadable.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Donation implements Serializable {
    @Expose
    @SerializedName("Name")
    private String Name;
    @Expose
    @SerializedName("Value_money")
    private String Value_money;
    @Expose
    @SerializedName("Deduct")
    private String Deduct;
    @Expose
    @SerializedName("Provider")
    private String Provider;
    @Expose
    @SerializedName("Status_code")
    private String Status_code;
    @Expose
    @SerializedName("Status_message")
    private String Status_message;
    /**
     * The key is Balance_now, with an underscore and a lower-case n, unlike the BalanceNow key in
     * the other response classes of this package; Gson treats the two spellings as different keys.
     */
    @Expose
    @SerializedName("Balance_now")
    private String Balance_now;
    @Expose
    @SerializedName("Invoice_num")
    private String Invoice_num;
    @Expose
    @SerializedName("Service_ID")
    private String Service_ID;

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

    public String getBalance_now() {
        return Balance_now;
    }

    public void setBalance_now(String balance_now) {
        Balance_now = balance_now;
    }

    public String getInvoice_num() {
        return Invoice_num;
    }

    public void setInvoice_num(String invoice_num) {
        Invoice_num = invoice_num;
    }

    public String getService_ID() {
        return Service_ID;
    }

    public void setService_ID(String service_ID) {
        Service_ID = service_ID;
    }
}
