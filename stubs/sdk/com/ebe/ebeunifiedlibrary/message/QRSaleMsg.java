// Stand-in for the EBE unified library's QR sale message (QRSaleMsg.Request).
package com.ebe.ebeunifiedlibrary.message;

import android.os.Bundle;

public class QRSaleMsg {

    public static class Request extends BaseRequest {

        public Request() {
            super("QR_SALE");
        }

        public void setAmount(long amount) {
            fields.putLong("amount", amount);
        }

        public void setCategory(String category) {
            fields.putString("category", category);
        }

        public void setNeedReceipt(boolean needReceipt) {
            fields.putBoolean("needReceipt", needReceipt);
        }

        public void setExtraBundle(Bundle extra) {
            fields.putBundle("extra", extra);
        }
    }
}
