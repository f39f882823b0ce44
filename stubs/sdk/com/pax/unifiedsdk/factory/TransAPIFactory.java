// Stand-in for the PAX unified SDK's factory (TransAPIFactory) and for the PAX payment app on the terminal: approves card sales against a simulated card.
package com.pax.unifiedsdk.factory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pax.unifiedsdk.message.BaseResponse;
import com.pax.unifiedsdk.message.SaleMsg;

import stubs.PaymentAppResult;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TransAPIFactory {

    public static ITransAPI createTransAPI() {
        return new PaymentApp();
    }

    private static final class PaymentApp implements ITransAPI {

        private static int trace;

        @Override
        public void startTrans(Context context, SaleMsg.Request request) {
            // Unlike the terminal's payment app, which reads a card and waits on its host, this
            // stub answers at once: any positive amount is approved with the same masked card
            // number.
            Bundle rs = request.toBundle();
            long amount = rs.getLong("amount");
            if (amount <= 0) {
                rs.putInt("rspCode", 13);
                rs.putString("rspMsg", "Invalid amount");
            } else {
                int no;
                synchronized (PaymentApp.class) {
                    no = ++trace;
                }
                Date now = new Date();
                rs.putString("cardNo", "400000******0002");
                rs.putLong("traceNo", no);
                rs.putString("refNo", new SimpleDateFormat("yyMMdd", Locale.US).format(now) + String.format(Locale.US, "%06d", no));
                rs.putString("authCode", String.format(Locale.US, "%06d", (no * 7919L + amount) % 1000000));
                rs.putString("transTime", new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(now));
                rs.putInt("rspCode", 0);
                rs.putString("rspMsg", "Approved");
            }
            PaymentAppResult.post(context, REQUEST_CODE, rs);
        }

        @Override
        public BaseResponse onResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != REQUEST_CODE || data == null || data.getExtras() == null) {
                return null;
            }
            return BaseResponse.fromBundle(data.getExtras());
        }
    }
}
