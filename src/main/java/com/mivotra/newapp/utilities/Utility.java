/*
 * Static helpers for text cleanup and device checks, plus an English-letters pattern and an app
 * version number.
 */
package com.mivotra.newapp.utilities;

import android.os.Build;

import java.util.regex.Pattern;

public class Utility {
    /**
     * Matches only non-empty strings made entirely of ASCII letters and whitespace; digits,
     * punctuation or Arabic letters make it fail.
     */
    public static final Pattern englishPattern = Pattern.compile("^[A-Za-z\\s]+$");//for english language
    public static int appVersion = 72;
    public static String replaceSpecialCharacter(String content) {
        if (content == null) return "";
        // For example "a;b;c" becomes "a\nb\nc"; null input gives an empty string instead of
        // throwing.
        return content.replace(";", "\n");
    }
    public static  String getDeviceType() {
        return android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL;
    }

    public static boolean isPax() {

        // Matching is case-insensitive, and either the brand or the manufacturer of either vendor
        // is enough.
        if("PAX".equalsIgnoreCase(Build.BRAND) ||
                "PAX".equalsIgnoreCase(Build.MANUFACTURER) ||
                "SUNMI".equalsIgnoreCase(Build.BRAND) ||
                "SUNMI".equalsIgnoreCase(Build.MANUFACTURER)){
            return true;
        }else{
            return false;
        }
    }


}
