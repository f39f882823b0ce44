package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for a balance-transfer result. Status_code and Status_message carry the outcome.
 * Every amount, including Balance_now, Value_money and Deduct, is a String the caller must parse.
 */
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
    @SerializedName("Status_code")
    @Expose
    private String Status_code;
    @SerializedName("Status_message")
    @Expose
    private String Status_message;
    public String getName() {
        return Name;
    }

    /**
     * Each setter here names its parameter Balance, but it writes only the field in its own method
     * name.
     */
    public void setName(String Balance) {
        this.Name = Balance;
    }
    public String getValue_money() {
        return Value_money;
    }

    public void setValue_money(String Balance) {
        this.Value_money = Balance;
    }
    public String getDeduct() {
        return Deduct;
    }

    public void setDeduct(String Balance) {
        this.Deduct = Balance;
    }
    public String getProvider() {
        return Provider;
    }

    public void setProvider(String Balance) {
        this.Provider = Balance;
    }

    public String getStatus_code() {
        return Status_code;
    }

    public void setStatus_code(String Balance) {
        this.Status_code = Balance;
    }

    public String getStatus_message() {
        return Status_message;
    }

    public void setStatus_message(String Balance) {
        this.Status_message = Balance;
    }
    public String getBalance_now() {
        return Balance_now;
    }

    public void setBalance_now(String Balance) {
        this.Balance_now = Balance;
    }
    public String getInvoice_num() {
        return Invoice_num;
    }

    public void setInvoice_num(String Balance) {
        this.Invoice_num = Balance;
    }
}
