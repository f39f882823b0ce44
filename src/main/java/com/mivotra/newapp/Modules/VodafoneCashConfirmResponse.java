/*
 * Gson model that adds transaction and amount text on top of BaseRespones; Gson also fills any
 * fields declared in BaseRespones during the same parse. Each field is bound to the key in its
 * @SerializedName, and its getter returns it unchanged, or null when the key was absent.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mivotra.newapp.generalClasses.BaseRespones;

public class VodafoneCashConfirmResponse extends BaseRespones {

    /**
     * The key has an underscore ("Total_Amount") while the next amount keys do not. All amounts
     * stay strings, so a value such as "100" must be parsed before any arithmetic.
     */
    @SerializedName("Total_Amount")
    @Expose
     private  String  Total_Amount;

    @SerializedName("TransactionId")
    @Expose
    private  String TransactionId;

    /**
     * Read from its own key, separate from TransactionId; nothing here links the two values.
     */
    @SerializedName("ProviderTransactionId")
    @Expose
    private  String ProviderTransactionId;

    @SerializedName("Amount")
    @Expose
    private  String Amount;

    @SerializedName("AddedMoney")
    @Expose
    private  String AddedMoney;

    @SerializedName("ServiceName")
    @Expose
    private  String ServiceName;


    @SerializedName("AddedTime")
    @Expose
    private  String AddedTime;


    public String getAmount() {
        return Amount;
    }

    public String getTotal_Amount() {
        return Total_Amount;
    }

    public String getAddedMoney() {
        return AddedMoney;
    }

    public String getAddedTime() {
        return AddedTime;
    }

    public String getTransactionId() {
        return TransactionId;
    }

    public String getProviderTransactionId() {
        return ProviderTransactionId;
    }

    public String getServiceName() {
        return ServiceName;
    }
}
