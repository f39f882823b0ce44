// Stand-in for the PAX unified SDK's answer base (BaseResponse): the payment app's result code and message.
package com.pax.unifiedsdk.message;

import android.os.Bundle;

import java.util.TreeSet;

public class BaseResponse {

    final Bundle fields;

    BaseResponse(Bundle fields) {
        this.fields = fields;
    }

    /** Rebuilds the typed answer from what the payment app returned. */
    public static BaseResponse fromBundle(Bundle answer) {
        return answer.getInt("rspCode", -1) == 0 ? new TransResponse(answer) : new BaseResponse(answer);
    }

    public String getRspMsg() {
        return fields.getString("rspMsg");
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder();
        for (String key : new TreeSet<>(fields.keySet())) {
            s.append(s.length() > 0 ? ", " : "").append(key).append('=').append(fields.get(key));
        }
        return getClass().getSimpleName() + "{" + s + "}";
    }
}
