// Stand-in for the EBE unified library's entry (ITransAPI): sends a request to the terminal's payment app and reads its answer.
package com.ebe.ebeunifiedlibrary.factory;

import android.content.Context;
import android.content.Intent;

import com.ebe.ebeunifiedlibrary.message.BaseRequest;
import com.ebe.ebeunifiedlibrary.message.BaseResponse;

public interface ITransAPI {

    /** The request code the payment app's answer comes back with, in the activity's onActivityResult. */
    int REQUEST_CODE = 0xEBE;

    /** Starts the payment app; its answer arrives later in onActivityResult of the activity behind context. */
    void startTrans(Context context, BaseRequest request);

    /** The typed answer (SaleMsg.Response for a sale, ...), or null when the result is not the payment app's. */
    BaseResponse onResult(int requestCode, int resultCode, Intent data);
}
