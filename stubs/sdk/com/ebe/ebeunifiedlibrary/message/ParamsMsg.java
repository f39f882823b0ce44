// Stand-in for the EBE unified library's parameter message (ParamsMsg.Request / Response): sets the acquirer, terminal and merchant ids.
package com.ebe.ebeunifiedlibrary.message;

import android.os.Bundle;

public class ParamsMsg {

    public static class Request extends BaseRequest {

        public Request() {
            super("PARAMS");
        }

        /** "ACQUIRERS_LIST": the acquirers as JSON, with terminalId and merchantId. */
        public void setExtraBundle(Bundle extra) {
            fields.putBundle("extra", extra);
        }
    }

    public static class Response extends BaseResponse {

        Response(Bundle fields) {
            super(fields);
        }
    }
}
