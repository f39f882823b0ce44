/*
 * Wraps each card transaction type in a request message from the ebeunifiedlibrary and starts it
 * through the host MainActivity's transAPI. Every method is static and builds one request, sets
 * its options and hands it over; every method except sendBatch also sets a category string. No
 * result is returned to the caller here.
 */
package com.mivotra.newapp.card_acceptance;

import android.content.Context;
import android.os.Bundle;

import com.ebe.ebeunifiedlibrary.message.RefundMsg;
import com.ebe.ebeunifiedlibrary.message.ReprintTotalMsg;
import com.ebe.ebeunifiedlibrary.message.SaleMsg;
import com.ebe.ebeunifiedlibrary.message.SettleMsg;
import com.ebe.ebeunifiedlibrary.message.VoidMsg;
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.generalClasses.MainActivity;

public class CardAcceptanceMethods {

    // special sale with extra bundle
    public static void startSale(String mid, String tid, String ecrRefNo, Double amount, MainActivity mainActivity, Boolean needReceipt) {

        // mid and tid travel in an extra Bundle alongside the standard sale fields.
        SaleMsg.Request request = new SaleMsg.Request();
        Bundle bundle = new Bundle();
        bundle.putString("mid", mid);
        bundle.putString("tid", tid);
        request.setExtraBundle(bundle);
        request.setEcrRefNo(ecrRefNo);
        request.setNeedReceipt(needReceipt);
        // amount must already be in hundredths and is rounded to the nearest one; for example,
        // 12.34 is passed as 1234.0.
        request.setAmount(Math.round(amount));
        request.setCategory("android.pax.payment.sale");

        mainActivity.transAPI.startTrans(mainActivity, request);
    }

    public static void startVoid(String ecrRef, MainActivity mainActivity, Boolean needReceipt) {
        VoidMsg.Request request = new VoidMsg.Request();
        // The void request carries only the ECR reference and the receipt flag, with no amount.
        request.setEcrRef(ecrRef);
        request.setNeedReceipt(needReceipt);
        request.setCategory("android.pax.payment.void");
        mainActivity.transAPI.startTrans(mainActivity, request);
    }


    public static void startRefund(Double amount, Context context, MainActivity mainActivity) {
        RefundMsg.Request request = new RefundMsg.Request();
        // Math.round unboxes the Double, so a null amount throws NullPointerException; the result
        // is a long.
        request.setAmount(Math.round(amount));
        request.setNeedPassword(false);
        request.setCategory("android.pax.payment.refund");
        // Unlike sale and void, this transaction is started with the passed Context rather than
        // with mainActivity.
        mainActivity.transAPI.startTrans(context, request);
    }

    public static void printReport(Context context, String reportType, MainActivity mainActivity) {
        ReprintTotalMsg.Request request = new ReprintTotalMsg.Request();
        // Integer.parseInt throws NumberFormatException for a non-numeric reportType;
        // CardAcceptanceFragment passes "1" or "2".
        request.setReprintType(Integer.parseInt(reportType));
        request.setCategory("android.pax.payment.printTransTotal");
        mainActivity.transAPI.startTrans(context, request);
    }

    public static void sendBatch(Context context, MainActivity mainActivity) {
        SettleMsg.Request request = new SettleMsg.Request();
        // The settlement request gets no category, unlike the other requests built here.
        request.setNeedPassword(false);
        mainActivity.transAPI.startTrans(context, request);
        // The time is stored as soon as the request is handed off; this method does not wait for
        // the settlement outcome.
        MivotraApplication.sharedPreferencesManager.writeLongValue("time_stamp", System.currentTimeMillis());
    }


}
