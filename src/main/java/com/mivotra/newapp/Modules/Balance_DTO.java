/*
 * Gson model holding a balance, an available balance, a name and a numeric id, with getters and
 * setters. It implements Serializable, so a whole instance can be written with Java serialization
 * as well as read from JSON.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Balance_DTO implements Serializable {

    /**
     * The JSON keys are lower camel case while the fields are capitalised. The annotation decides
     * the key, so renaming a field leaves the wire format unchanged.
     */
    @SerializedName("balance")
    @Expose
    private String Balance;
    @SerializedName("availableBalance")
    @Expose
    private String AvailableBalance;
    @SerializedName("name")
    @Expose
    private String Name;
    /**
     * ID is a primitive int, so an absent "id" key yields 0 rather than null. A real id of 0
     * cannot be told apart from a missing one.
     */
    @SerializedName("id")
    @Expose
    private int ID;

    /**
     * @return The AvailableBalance
     */
    public String getAvailableBalance() {
        return AvailableBalance;
    }

    /**
     * @param AvailableBalance The AvailableBalance
     */
    public void setAvailableBalance(String AvailableBalance) {
        this.AvailableBalance = AvailableBalance;
    }

    /**
     * @return The Balance
     */
    public String getBalance() {
        return Balance;
    }

    /**
     * @param Balance The Balance
     */
    public void setBalance(String Balance) {
        this.Balance = Balance;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }
}
