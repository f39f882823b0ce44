/*
 * Holds one transaction record as Gson reads it: amount, time added, merchant reference and mobile
 * number. Each is a String taken from the key of the same name and is null when that key is
 * absent.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotCheckedTransactionUpg {

    /**
     * Amount stays text, so a value such as "25.5" must be parsed by the caller before it is
     * summed or compared.
     */
    @SerializedName("Amount")
    @Expose
    private String Amount;
    @SerializedName("AddedTime")
    @Expose
    private String AddedTime;
    @SerializedName("MerchantReference")
    @Expose
    private String MerchantReference;
    @SerializedName("Mobile")
    @Expose
    private String Mobile;

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getAddedTime() {
        return AddedTime;
    }

    public void setAddedTime(String addedTime) {
        AddedTime = addedTime;
    }

    public String getMerchantReference() {
        return MerchantReference;
    }

    public void setMerchantReference(String merchantReference) {
        MerchantReference = merchantReference;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

}
