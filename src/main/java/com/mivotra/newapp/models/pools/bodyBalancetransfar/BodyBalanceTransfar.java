/*
 * Request body sending transfer lines to one target account; the list reference is stored as
 * given, so later changes to it show here.
 */
package com.mivotra.newapp.models.pools.bodyBalancetransfar;

import java.util.List;

public class BodyBalanceTransfar {
    private int AccountIDTo;
    private List<BalanceTypeTransfers> BalanceTypeTransfers ;

    public BodyBalanceTransfar(int AccountIDTo, List<BalanceTypeTransfers> balanceTypeTransfers) {
        this.AccountIDTo = AccountIDTo;
        this.BalanceTypeTransfers = balanceTypeTransfers;
    }
}
