// Stand-in for the EBE unified library's refund message (RefundMsg.Request).
package com.ebe.ebeunifiedlibrary.message;

public class RefundMsg {

    public static class Request extends BaseRequest {

        public Request() {
            super("REFUND");
        }

        public void setAmount(long amount) {
            fields.putLong("amount", amount);
        }

        public void setCategory(String category) {
            fields.putString("category", category);
        }

        public void setNeedPassword(boolean needPassword) {
            fields.putBoolean("needPassword", needPassword);
        }
    }
}
