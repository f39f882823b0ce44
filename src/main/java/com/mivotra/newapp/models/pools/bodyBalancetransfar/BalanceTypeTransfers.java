/*
 * One transfer line: an int amount moved from one balance type ID to another, with fields reached
 * only by reflective serialization.
 */
package com.mivotra.newapp.models.pools.bodyBalancetransfar;

public class BalanceTypeTransfers {
    private int BalanceTypeIDFrom ;
    private int BalanceTypeIDTo ;
    private int Amount;

    public BalanceTypeTransfers(int balanceTypeIDFrom, int balanceTypeIDTo, int amount) {
        BalanceTypeIDFrom = balanceTypeIDFrom;
        BalanceTypeIDTo = balanceTypeIDTo;
        Amount = amount;
    }
}
