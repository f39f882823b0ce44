// Stand-in for the PAX unified SDK's sale message (SaleMsg.Request).
package com.pax.unifiedsdk.message;

import android.os.Bundle;

public class SaleMsg {

    public static class Request {

        final Bundle fields = new Bundle();

        /** In piasters. */
        public void setAmount(long amount) {
            fields.putLong("amount", amount);
        }

        public void setCategory(String category) {
            fields.putString("category", category);
        }

        /** The payment app to run the sale. */
        public void setPackageName(String packageName) {
            fields.putString("packageName", packageName);
        }

        /** The request as the payment app receives it. */
        public Bundle toBundle() {
            return new Bundle(fields);
        }
    }
}
