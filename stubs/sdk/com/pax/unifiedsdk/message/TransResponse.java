// Stand-in for the PAX unified SDK's transaction answer (TransResponse): an approved card transaction, shown through toString().
package com.pax.unifiedsdk.message;

import android.os.Bundle;

public class TransResponse extends BaseResponse {

    TransResponse(Bundle fields) {
        super(fields);
    }
}
