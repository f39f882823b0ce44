/*
 * Holds shared string keys and flags. Most values are names under which data is stored in the
 * SharedPreferences file named by SAVEDATA. The rest are device model strings, an activity request
 * code and two mutable static settings.
 */
package com.mivotra.newapp;

public class Constants {

    /**
     * Model Device Constants
     */
    public static final String SUNMI = "SUNMI";
    public static final String MOBIWIRE = "MobiWire";
    public static final String PAX = "PAX A920";

    /**
     * for Sharedpreferences
     */
    public static final String SAVEDATA = "save_data";

    /**
     * prefernces keys
     */
    public static final String TOKEN = "token";
    public static final String USERNAME = "user_name";
    public static final String PASSWORD = "password";
    public static final String CHANNELID = "channel_id";
    public static final String CHANNELTYPE = "channel_type";
    public static final String CHANNELCATEGORY = "channel_category";
    public static final String CENTERID = "center_id";
    public static final String CENTERNAME = "center_name";
    public static final String CENTERTYPE = "center_type";
    public static final String PAYBYREFERENCEACTION = "payByReferenceActive";
    public static final String ARG_PAYLOAD = "payload";
    public static final String ARG_SERVICE_NAME = "serviceName";
    public static final String CURRENT_DATE = "current_date";


    public static final String merchantId = "merchantId";
    public static final String terminalId = "terminalId";
    public static final String VERSION = "version";
    /**
     * This is an int request code rather than a preferences key, so it must not be passed where a
     * key string is expected.
     */
    public static final int GPS_REQUEST = 100;
    public static final String TIMESTAMP = "time_stamp";
    public static final String SERVICEVERSION = "service_version";
    public static final String MERCHANT = "MARCHANT";
    public static final String PARENT = "PARENT";
    public static final String isPetrotradePrepaidGasEnabled = "isPetrotradePrepaidGasEnabled";

    /**
     * These two are not final, so any code can change them at run time and every reader sees the
     * shared value. BLIND holds a boolean as the text "false" and must be compared as a string.
     */
    public static boolean getFromCache = false;
    public static String BLIND = "false";
}
