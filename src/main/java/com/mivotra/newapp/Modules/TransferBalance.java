/*
 * Gson-mapped result with a balance, a money value, a deduction, a provider, an invoice number and
 * a status code and message, all kept as strings with paired getters and setters. Nothing is
 * derived: the class neither checks Status_code nor computes Balance_now from Value_money and
 * Deduct, so callers read whatever the JSON carried.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransferBalance {
    @SerializedName("Balance_now")
    @Expose
    private String Balance_now;
    @SerializedName("Value_money")
    @Expose
    private String Value_money;
    @SerializedName("Name")
    @Expose
    private String Name;
    @SerializedName("Invoice_num")
    @Expose
    private String Invoice_num;
    @SerializedName("Deduct")
    @Expose
    private String Deduct;
    @SerializedName("Provider")
    @Expose
    private String Provider;
    /**
     * Status_code and Status_message are plain strings, so testing an outcome means comparing
     * text; a missing key leaves them null rather than empty.
     */
    @SerializedName("Status_code")
    @Expose
    private String Status_code;
    @SerializedName("Status_message")
    @Expose
    private String Status_message;
    /**
     * Accessors follow no field order; each pair reads and writes only its own field.
     */
    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }
    public String getValue_money() {
        return Value_money;
    }

    public void setValue_money(String value_money) {
        this.Value_money = value_money;
    }
    public String getDeduct() {
        return Deduct;
    }

    public void setDeduct(String deduct) {
        this.Deduct = deduct;
    }
    public String getProvider() {
        return Provider;
    }

    public void setProvider(String provider) {
        this.Provider = provider;
    }

    public String getStatus_code() {
        return Status_code;
    }

    public void setStatus_code(String status_code) {
        this.Status_code = status_code;
    }

    public String getStatus_message() {
        return Status_message;
    }

    public void setStatus_message(String status_message) {
        this.Status_message = status_message;
    }
    public String getBalance_now() {
        return Balance_now;
    }

    public void setBalance_now(String balance_now) {
        this.Balance_now = balance_now;
    }
    public String getInvoice_num() {
        return Invoice_num;
    }

    public void setInvoice_num(String invoice_num) {
        this.Invoice_num = invoice_num;
    }
}
