package com.mivotra.newapp.models.pools.balance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of accounts/{id}/balances: the code, the message and one entry per balance type with its
 * balance.
 */
public class AllBalancesModel {

    @SerializedName("Code")
    @Expose
    private String code;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("BalanceTypes")
    @Expose
    private List<BalanceType> balanceTypes;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<BalanceType> getBalanceTypes() {
        return balanceTypes;
    }
}
