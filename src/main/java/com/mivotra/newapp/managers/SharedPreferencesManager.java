/*
 * Wraps one SecurePreferences store behind typed read and write calls for string, long and boolean
 * values. Writes use apply, so they return before the data reach disk. Reads fall back to 0, an
 * empty string or false when a key is absent, so callers never get null.
 */
package com.mivotra.newapp.managers;

import android.content.SharedPreferences;

import com.mivotra.newapp.MivotraApplication;
import com.securepreferences.SecurePreferences;

public class SharedPreferencesManager {

    /**
     * Opened when the manager is built, so MivotraApplication.getAppContext() must already return
     * a context at that point.
     */
    private SharedPreferences prefs = new SecurePreferences(MivotraApplication.getAppContext(), "Mivotra", "user_prefs.xml");


    public void writeStringValue(String key, String value) {
        prefs.edit().putString(key, value).apply();

    }

    public void writeLongValue(String key, Long value) {
        prefs.edit().putLong(key, value).apply();

    }

    public Long getLongValue(String key) {
        return prefs.getLong(key, 0);
    }

    public String getStringValue(String key) {
        return prefs.getString(key, "");
    }

    public void writeBooleanValue(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public boolean getBooleanValue(String key) {
        return prefs.getBoolean(key, false);
    }


}
