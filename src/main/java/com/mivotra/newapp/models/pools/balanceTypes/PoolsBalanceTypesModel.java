package com.mivotra.newapp.models.pools.balanceTypes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of accounts/{id}/balanceTypes: the code, the message and the balance types an account
 * can transfer between.
 */
public class PoolsBalanceTypesModel {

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
