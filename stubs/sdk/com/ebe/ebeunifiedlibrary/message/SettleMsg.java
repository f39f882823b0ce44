// Stand-in for the EBE unified library's settlement message (SettleMsg.Request): closes the open batch.
package com.ebe.ebeunifiedlibrary.message;

public class SettleMsg {

    public static class Request extends BaseRequest {

        public Request() {
            super("SETTLE");
        }

        public void setNeedPassword(boolean needPassword) {
            fields.putBoolean("needPassword", needPassword);
        }
    }
}
