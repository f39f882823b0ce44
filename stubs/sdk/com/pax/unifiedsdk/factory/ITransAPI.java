// Stand-in for the PAX unified SDK's entry (ITransAPI): sends a sale to the terminal's payment app and reads its answer.
package com.pax.unifiedsdk.factory;

import android.content.Context;
import android.content.Intent;

import com.pax.unifiedsdk.message.BaseResponse;
import com.pax.unifiedsdk.message.SaleMsg;

public interface ITransAPI {

    /** The request code the payment app's answer comes back with, in the activity's onActivityResult. */
    int REQUEST_CODE = 0xA5A;

    /** Starts the payment app; its answer arrives later in onActivityResult of the activity behind context. */
    void startTrans(Context context, SaleMsg.Request request);

    /** The typed answer (a TransResponse when approved), or null when the result is not the payment app's. */
    BaseResponse onResult(int requestCode, int resultCode, Intent data);
}
