/*
 * Describes a balance type by ID and name only, using the same two JSON keys as the balance entry
 * class but with no amount.
 */
package com.mivotra.newapp.models.pools.balanceTypes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BalanceType {

    @SerializedName("BalanceTypeID")
    @Expose
    private Integer balanceTypeID;
    @SerializedName("BalanceTypeName")
    @Expose
    private String balanceTypeName;

    /**
     * Leaves both fields null, and gives Gson a plain constructor to build from when parsing.
     */
    public BalanceType() {
    }

    /**
     * Builds a type directly in code; the super() call goes to Object and adds nothing.
     */
    public BalanceType(Integer balanceTypeID, String balanceTypeName) {
        super();
        this.balanceTypeID = balanceTypeID;
        this.balanceTypeName = balanceTypeName;
    }

    public Integer getBalanceTypeID() {
        return balanceTypeID;
    }

    public void setBalanceTypeID(Integer balanceTypeID) {
        this.balanceTypeID = balanceTypeID;
    }

    public String getBalanceTypeName() {
        return balanceTypeName;
    }

    public void setBalanceTypeName(String balanceTypeName) {
        this.balanceTypeName = balanceTypeName;
    }

}
