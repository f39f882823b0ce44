/*
 * Runs a started service that checks the wall clock about once a second on the main thread. When
 * the formatted time reads 11:59:00 PM, it sends a local broadcast with action "intentKey" and
 * extra "key" set to "timeDetected". onCreate starts the loop, each tick reschedules itself, and
 * onDestroy removes it.
 */
package com.mivotra.newapp.backgroundTasks;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.mivotra.newapp.MivotraApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeService extends Service {

    Context context;
    Handler handler;


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onCreate again and restarts the loop.
        return START_STICKY;
    }

    @Override
    public void onCreate() {

        handler = new Handler();
        context = this;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The check below only matches 12-hour text with English AM/PM markers, so
                // Locale.ENGLISH keeps the marker as "PM" whatever the device language.
                SimpleDateFormat df = new SimpleDateFormat("hh:mm:ss a", Locale.ENGLISH);
                String date = df.format(new Date());
                if (date.equals("11:59:00 PM")) {
                    sendMessageToActivity("timeDetected");
                }

                Log.d("timeeee --> ",date);
                // Delaying by the remainder to the next whole second keeps ticks on second
                // boundaries, so each second is normally checked once; at a time ending in 250 ms,
                // the next run is 750 ms away.
                handler.postDelayed(this, 1000 - System.currentTimeMillis() % 1000);
            }
        }, 1000);
    }

    @Override
    public void onDestroy() {
        // A null token clears every pending runnable on this handler, which ends the
        // self-rescheduling loop.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private static void sendMessageToActivity(String message ) {
        Intent intent = new Intent("intentKey");
        // You can also include some extra data.
        intent.putExtra("key", message);
        // Only receivers registered through LocalBroadcastManager in this process get this
        // broadcast.
        LocalBroadcastManager.getInstance(MivotraApplication.getAppContext()).sendBroadcast(intent);
    }


}
