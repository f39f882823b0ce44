// Stand-in for the EBE unified library's answer base (BaseResponse): the payment app's result code, message and extra data.
package com.ebe.ebeunifiedlibrary.message;

import android.os.Bundle;

import java.util.TreeSet;

public class BaseResponse {

    final Bundle fields;

    BaseResponse(Bundle fields) {
        this.fields = fields;
    }

    /** Rebuilds the typed answer from what the payment app returned; null if it is none. */
    public static BaseResponse fromBundle(Bundle answer) {
        String type = answer.getString("type");
        if (type == null) {
            return null;
        }
        switch (type) {
            case "SALE":
                return new SaleMsg.Response(answer);
            case "VOID":
                return new VoidMsg.Response(answer);
            case "PARAMS":
                return new ParamsMsg.Response(answer);
            case "KEY_EXCHANGE":
                return new KeyExchangeMsg.Response(answer);
            case "QR_SALE":
            case "REFUND":
                return new TransResponse(answer);
            default:
                return new BaseResponse(answer);
        }
    }

    /** 0: approved or done; anything else: refused, with the reason in getRspMsg(). */
    public int getRspCode() {
        return fields.getInt("rspCode", -1);
    }

    public String getRspMsg() {
        return fields.getString("rspMsg");
    }

    public Bundle getExtraBundle() {
        Bundle extra = fields.getBundle("extra");
        return extra != null ? extra : new Bundle();
    }

    @Override
    public String toString() {
        return getClass().getName().replaceAll(".*\\.", "").replace('$', '.') + text(fields);
    }

    private static String text(Bundle bundle) {
        StringBuilder s = new StringBuilder();
        for (String key : new TreeSet<>(bundle.keySet())) {
            Object value = bundle.get(key);
            s.append(s.length() > 0 ? ", " : "").append(key).append('=').append(value instanceof Bundle ? text((Bundle) value) : value);
        }
        return "{" + s + "}";
    }
}
