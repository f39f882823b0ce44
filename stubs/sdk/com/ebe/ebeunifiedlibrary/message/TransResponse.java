// Stand-in for the EBE unified library's transaction answer (TransResponse): what the payment app reports about a card transaction.
package com.ebe.ebeunifiedlibrary.message;

import android.os.Bundle;

public class TransResponse extends BaseResponse {

    TransResponse(Bundle fields) {
        super(fields);
    }

    /** The amount in piasters, as digits. */
    public String getAmount() {
        return fields.getString("amount");
    }

    /** The card number, masked. */
    public String getCardNo() {
        return fields.getString("cardNo");
    }

    /** How the card was read: 2 chip, 3 contactless. */
    public int getCardType() {
        return fields.getInt("cardType");
    }

    public String getIssuerName() {
        return fields.getString("issuerName");
    }

    public String getAuthCode() {
        return fields.getString("authCode");
    }

    public String getRefNo() {
        return fields.getString("refNo");
    }

    /** The trace number of this transaction in the terminal. */
    public long getVoucherNo() {
        return fields.getLong("voucherNo");
    }

    public long getBatchNo() {
        return fields.getLong("batchNo");
    }

    public String getTerminalId() {
        return fields.getString("terminalId");
    }

    public String getMerchantId() {
        return fields.getString("merchantId");
    }

    /** yyyyMMddHHmmss. */
    public String getTransTime() {
        return fields.getString("transTime");
    }
}
