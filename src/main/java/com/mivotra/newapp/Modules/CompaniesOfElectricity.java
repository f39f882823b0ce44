/*
 * Holds a biller record as Gson decodes it: biller id, name, invoice number, status code and
 * message, service id, money value, deduction, balance and provider, all as text. It also
 * implements Serializable, so whole instances can be written with Java serialization. Every field
 * is a String, which is itself serializable, so the full object qualifies.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class's shape. Adding,
 * removing or retyping a field changes it, and copies serialized earlier then fail to read back
 * with InvalidClassException.
 */
public class CompaniesOfElectricity  implements Serializable {

    @SerializedName("Biller_Id")
    @Expose
    private String Biller_Id;
    @SerializedName("Name")
    @Expose
    private String Name;
    @SerializedName("Invoice_num")
    @Expose
    private String Invoice_num;
    @SerializedName("Status_message")
    @Expose
    private String Status_message;
    @SerializedName("Service_ID")
    @Expose
    private String Service_ID;
    @SerializedName("Value_money")
    @Expose
    private String Value_money;
    @SerializedName("Deduct")
    @Expose
    private String Deduct;
    @SerializedName("Balance_now")
    @Expose
    private String Balance_now;
    /**
     * Status_code and Status_message are both text, so compare the code as a string: for example,
     * "0" does not equal "00".
     */
    @SerializedName("Status_code")
    @Expose
    private String Status_code;
    @SerializedName("Provider")
    @Expose
    private String Provider;

    public String getBiller_Id() {
        return Biller_Id;
    }

    public void setBiller_Id(String biller_Id) {
        Biller_Id = biller_Id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getInvoice_num() {
        return Invoice_num;
    }

    public void setInvoice_num(String invoice_num) {
        Invoice_num = invoice_num;
    }

    public String getStatus_message() {
        return Status_message;
    }

    public void setStatus_message(String status_message) {
        Status_message = status_message;
    }

    public String getService_ID() {
        return Service_ID;
    }

    public void setService_ID(String service_ID) {
        Service_ID = service_ID;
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

    public String getBalance_now() {
        return Balance_now;
    }

    public void setBalance_now(String balance_now) {
        Balance_now = balance_now;
    }

    public String getStatus_code() {
        return Status_code;
    }

    public void setStatus_code(String status_code) {
        Status_code = status_code;
    }

    public String getProvider() {
        return Provider;
    }

    public void setProvider(String provider) {
        Provider = provider;
    }
}
