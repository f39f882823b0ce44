// Stand-in for the EBE unified library's request base (BaseRequest): the fields a *Msg.Request carries to the terminal's payment app.
package com.ebe.ebeunifiedlibrary.message;

import android.os.Bundle;

public abstract class BaseRequest {

    final Bundle fields = new Bundle();

    BaseRequest(String type) {
        fields.putString("type", type);
    }

    /** The request as the payment app receives it. */
    public Bundle toBundle() {
        return new Bundle(fields);
    }
}
