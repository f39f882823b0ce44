/*
 * Holds one balance entry read from JSON: a type ID, its name and the current amount, each bound
 * to a capitalised key through Gson's @SerializedName. All three are boxed types, so a key absent
 * from the response leaves its field null rather than zero.
 */
package com.mivotra.newapp.models.pools.balance;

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
     * Double gives a binary floating-point amount, so sums of several balances can show small
     * rounding errors.
     */
    @SerializedName("Balance")
    @Expose
    private Double balance;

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

    public Double getBalance() {
        return balance;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

}
