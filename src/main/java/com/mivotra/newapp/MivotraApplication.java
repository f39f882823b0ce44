package com.mivotra.newapp;

import android.app.Application;
import android.content.Context;

import com.mivotra.newapp.managers.SharedPreferencesManager;

/**
 * The application object: keeps the application context and the one preferences manager that the
 * screens share.
 */
public class MivotraApplication extends Application {

    private static Context appContext;
    public static SharedPreferencesManager sharedPreferencesManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // SharedPreferencesManager reads the context through getAppContext, so it is set first.
        appContext = getApplicationContext();
        sharedPreferencesManager = new SharedPreferencesManager();
    }

    public static Context getAppContext() {
        return appContext;
    }
}
