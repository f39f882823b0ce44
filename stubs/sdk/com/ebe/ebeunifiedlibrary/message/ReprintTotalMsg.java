// Stand-in for the EBE unified library's totals report message (ReprintTotalMsg.Request): the payment app prints the open batch's totals.
package com.ebe.ebeunifiedlibrary.message;

public class ReprintTotalMsg {

    public static class Request extends BaseRequest {

        public Request() {
            super("REPRINT_TOTAL");
        }

        public void setCategory(String category) {
            fields.putString("category", category);
        }

        /** 1: totals only; 2: totals and every transaction. */
        public void setReprintType(int reprintType) {
            fields.putInt("reprintType", reprintType);
        }
    }
}
