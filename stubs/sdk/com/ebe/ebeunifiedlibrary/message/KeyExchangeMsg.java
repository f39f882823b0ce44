// Stand-in for the EBE unified library's key exchange message (KeyExchangeMsg.Request / Response).
package com.ebe.ebeunifiedlibrary.message;

import android.os.Bundle;

public class KeyExchangeMsg {

    public static class Request extends BaseRequest {

        public Request() {
            super("KEY_EXCHANGE");
        }
    }

    public static class Response extends BaseResponse {

        Response(Bundle fields) {
            super(fields);
        }
    }
}
