// Stand-in for the EBE unified library's void message (VoidMsg.Request / Response): cancels an earlier sale of the open batch.
package com.ebe.ebeunifiedlibrary.message;

import android.os.Bundle;

public class VoidMsg {

    public static class Request extends BaseRequest {

        public Request() {
            super("VOID");
        }

        public void setCategory(String category) {
            fields.putString("category", category);
        }

        /** The sale to cancel, by the ECR reference it was sent with. */
        public void setEcrRef(String ecrRef) {
            fields.putString("ecrRef", ecrRef);
        }

        /** The sale to cancel, by its trace (voucher) number; wins over the ECR reference. */
        public void setTraceNo(int traceNo) {
            fields.putInt("traceNo", traceNo);
        }

        public void setNeedReceipt(boolean needReceipt) {
            fields.putBoolean("needReceipt", needReceipt);
        }

        public void setNeedToConfirm(boolean needToConfirm) {
            fields.putBoolean("needToConfirm", needToConfirm);
        }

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
