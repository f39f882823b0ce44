// Stand-in for the EBE unified library's card sale message (SaleMsg.Request / Response).
package com.ebe.ebeunifiedlibrary.message;

import android.os.Bundle;

public class SaleMsg {

    public static class Request extends BaseRequest {

        public Request() {
            super("SALE");
        }

        /** In piasters. */
        public void setAmount(long amount) {
            fields.putLong("amount", amount);
        }

        public void setCategory(String category) {
            fields.putString("category", category);
        }

        public void setEcrRefNo(String ecrRefNo) {
            fields.putString("ecrRef", ecrRefNo);
        }

        public void setNeedReceipt(boolean needReceipt) {
            fields.putBoolean("needReceipt", needReceipt);
        }

        /** Extra data; "tid" and "mid" name the terminal and merchant. */
        public void setExtraBundle(Bundle extra) {
            fields.putBundle("extra", extra);
        }
    }

    public static class Response extends TransResponse {

        Response(Bundle fields) {
            super(fields);
        }
    }
}
