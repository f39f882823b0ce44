/*
 * Starts payment operations through the host activity's transAPI and blocks the calling thread
 * until a result status arrives or a timeout passes. startTrx builds a request for the chosen
 * type, sends it, then spins in an empty loop while the shared status is still -1.
 * setTrxResponseStatus ends the wait from another thread by storing a new value. A status still at
 * -1 after the timeout is reported as 1. Callers read the outcome from the shared CardPaymentRs
 * that startTrx returns.
 */
package com.mivotra.newapp.EBE;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.ebe.ebeunifiedlibrary.message.KeyExchangeMsg;
import com.ebe.ebeunifiedlibrary.message.ParamsMsg;
import com.ebe.ebeunifiedlibrary.message.QRSaleMsg;
import com.ebe.ebeunifiedlibrary.message.SaleMsg;
import com.ebe.ebeunifiedlibrary.message.VoidMsg;
import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.card_acceptance.CardPaymentRs;
import com.mivotra.newapp.generalClasses.MainActivity;

public class CardAcceptance {

    /**
     * Written by setTrxResponseStatus and read by the busy-wait loops. Being volatile, a write
     * from another thread becomes visible to the spinning thread. -1 marks a pending request.
     */
    public static volatile int trxResponseStatus;

    /**
     * Static, so every caller shares it. The sale and params branches create a new one. The void,
     * QR and unknown-type branches only update the status on the object left by an earlier call,
     * or on an empty one before any.
     */
    private static CardPaymentRs cardPaymentRs = new CardPaymentRs();

    public void setCardPaymentRs(CardPaymentRs cardPaymentRs) {
        CardAcceptance.cardPaymentRs = cardPaymentRs;
    }

    public CardPaymentRs getCardPaymentRs() {
        return cardPaymentRs;
    }

    private static CardAcceptance single_instance = null;

    /**
     * Created lazily under the class lock, so concurrent first calls still get one instance. The
     * synchronized startTrx then lets only one operation run at a time through it.
     */
    public static synchronized CardAcceptance getInstance() {
        if (single_instance == null)
            single_instance = new CardAcceptance();

        return single_instance;
    }

    /**
     * type picks the branch: 1 card sale, 2 void, 3 parameter load followed by key exchange, 4 QR
     * sale. Any other value returns status 1 at once. Amount must be non-null for types 1 and 4.
     */
    public synchronized CardPaymentRs startTrx(int type, Double Amount, String EcrRefNo, Context context,
                                               MainActivity activity, String terminalID, String merchantID) {

        if (type == 1) {
                SaleMsg.Request msg = new SaleMsg.Request();
                Bundle bundle = new Bundle();
                bundle.putString("mid", merchantID);
                bundle.putString("tid", terminalID);
                msg.setExtraBundle(bundle);
                msg.setEcrRefNo(EcrRefNo);
                msg.setNeedReceipt(false);
                // longValue drops any fraction, so 12.75 is sent as 12.
                msg.setAmount(Amount.longValue());
                msg.setCategory("android.pax.payment.sale");

                // Throws ClassCastException unless context is a MainActivity. This branch does not
                // use the activity parameter.
                MainActivity mainActivity = (MainActivity) context;

                // Reset before starting. This loop watches TrxStatus.status, but the status
                // returned comes from trxResponseStatus.
                TrxStatus.status = -1;
                trxResponseStatus = -1;

                cardPaymentRs = new CardPaymentRs();
                cardPaymentRs.setStatus(trxResponseStatus);
                mainActivity.transAPI.startTrans(mainActivity, msg);
                // 50000 ms, so the wait ends at most 50 s after the request is sent.
                long intervalTime = 50000;
                long now = System.currentTimeMillis();
                long endTime = now + intervalTime;
                Log.d("cardPaymentRs", "CardAcceptance Before trxResponseStatus --> " + TrxStatus.status);
                // Empty spin that ends as soon as another thread changes TrxStatus.status from -1,
                // or at endTime. The thread stays busy the whole time.
                while (TrxStatus.status==-1 && System.currentTimeMillis() < endTime) {
                }
                Log.d("cardPaymentRs", "CardAcceptance cardPaymentRs --> " + getCardPaymentRs().getCardNo());

                Log.d("cardPaymentRs", "CardAcceptance After trxResponseStatus --> " + TrxStatus.status);
                // If trxResponseStatus is still -1 here, the caller gets 1.
                if (trxResponseStatus == -1) {
                    trxResponseStatus = 1;
                }
                cardPaymentRs.setStatus(trxResponseStatus);
                return cardPaymentRs;

        }
        else if (type == 2) {
            // The sale to void is identified only by EcrRefNo; no amount, terminal or merchant is
            // sent.
            VoidMsg.Request msg = new VoidMsg.Request();
            msg.setEcrRef(EcrRefNo);

            msg.setNeedReceipt(false);
            msg.setCategory("android.pax.payment.void");
            trxResponseStatus   = -1;
            activity.transAPI.startTrans(activity, msg);
            // Void and QR sale both wait up to 31000 ms (31 s), watching trxResponseStatus itself.
            long intervalTime = 31000;
            long now = System.currentTimeMillis();
            long endTime = now + intervalTime;
            while (trxResponseStatus== -1 && System.currentTimeMillis() < endTime ) {
            }
            if (trxResponseStatus == -1)
                trxResponseStatus = 1;

            // Only the status changes. The other fields are whatever the previous call stored, if any.
            cardPaymentRs.setStatus(trxResponseStatus);
            return cardPaymentRs;
        }

        else if(type==3){
           ParamsMsg.Request msg = new ParamsMsg.Request();
            Bundle bundle = new Bundle();
            // Builds the ACQUIRERS_LIST text by string concatenation, inserting terminalID and
            // merchantID as they are, without quotes or escaping.
            String acquirersList = "[{\"name\": \"NBE\"," +
                                   "\"nii\": \"001\"," +
                                   "\"terminalId\": "+terminalID+"," +
                                   "\"merchantId\":"+merchantID+"," +
                                   "\"uPGTerminalID\": \"00000000\"," +
                                   "\"uPGMerchantID\": \"0000000000\"," +
                                   "\"uPGSecretKey\": \"\"," +
                                   "\"currency\": \"en_EG\"," +
                                   "\"isSupportDCC\": false,}]";
            Log.d("send JSONNNN --> ",acquirersList);
            bundle.putString("ACQUIRERS_LIST",acquirersList );
           msg.setExtraBundle(bundle);
            trxResponseStatus   = -1;
            // The parameter load gets 5 s; the key exchange below gets its own 1000 * 10 ms, that
            // is 10 s.
            long intervalTime = 5000;
            long now = System.currentTimeMillis();
            long endTime = now + intervalTime;
            trxResponseStatus   = -1;
            cardPaymentRs=new CardPaymentRs();
            cardPaymentRs.setStatus(trxResponseStatus);
            activity.transAPI.startTrans(activity, msg);
            while (trxResponseStatus== -1 && System.currentTimeMillis() < endTime ) {
            }
            if (trxResponseStatus == -1)
                trxResponseStatus = 1;
           Common.showLog("trxResponseStatus --> "+trxResponseStatus);

            cardPaymentRs.setStatus(trxResponseStatus);
         Common.showLog("cardPaymentRs --> "+cardPaymentRs.getStatus());
            // Key exchange runs only when the parameter load reported 0, and its result then
            // overwrites the status in cardPaymentRs. If the parameter load times out, the status
            // stays 1 and no key exchange is sent.
            if(trxResponseStatus == 0){
                KeyExchangeMsg.Request key = new KeyExchangeMsg.Request();
                intervalTime = 1000  * 10;
                now = System.currentTimeMillis();
                endTime = now + intervalTime;
                trxResponseStatus   = -1;
                activity.transAPI.startTrans(activity, key);
                while (trxResponseStatus== -1 && System.currentTimeMillis() < endTime ) {
                }
                if (trxResponseStatus == -1)
                    trxResponseStatus = 1;
                cardPaymentRs.setStatus(trxResponseStatus);
            }

        return  cardPaymentRs;
        }
        else if(type==4){
            // The QR sale sends amount, mid and tid but no ECR reference.
            QRSaleMsg.Request msg = new QRSaleMsg.Request();
            Bundle bundle = new Bundle();
            bundle.putString("mid", merchantID);
            bundle.putString("tid", terminalID);
            msg.setExtraBundle(bundle);

            msg.setNeedReceipt(false);
            msg.setAmount(Amount.longValue());
            msg.setCategory("android.pax.payment.sale");
            trxResponseStatus   = -1;
            activity.transAPI.startTrans(activity, msg);
            long intervalTime = 31000;
            long now = System.currentTimeMillis();
            long endTime = now + intervalTime;
            while (trxResponseStatus== -1 && System.currentTimeMillis() < endTime ) {
            }
            if (trxResponseStatus == -1)
                trxResponseStatus = 1;

            cardPaymentRs.setStatus(trxResponseStatus);
            return cardPaymentRs;
        }
        else {
            // An unknown type starts nothing and reports 1 on the shared object.
            cardPaymentRs.setStatus(1);
            return cardPaymentRs;
        }

    }

    /**
     * Storing any value other than -1 ends the current wait in startTrx. A null argument throws
     * NullPointerException when it is unboxed.
     */
    public static void setTrxResponseStatus(Integer status) {
        Log.d("cardAcceptance", "setTrxResponseStatus --> " + status);
        trxResponseStatus = status;
        Log.d("cardAcceptance", "setTrxResponseStatus --> " + trxResponseStatus);
    }

    public static Integer getTrxResponseStatus() {

        return trxResponseStatus;
    }
}
