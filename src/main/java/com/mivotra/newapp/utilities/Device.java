/*
 * Reads a device serial number through the hidden android.os.SystemProperties.get by reflection.
 * It tries four property keys in turn, then Build.SERIAL, and returns null when none gives a
 * usable value or when reflection fails.
 */
package com.mivotra.newapp.utilities;

import android.os.Build;

import java.lang.reflect.Method;

public class Device {
    public static String getSerialNumber() {
        String serialNumber = null;

        try {
            // Reflection is used because SystemProperties is not part of the public SDK.
            Class c = Class.forName("android.os.SystemProperties");

            Method get = c.getMethod("get", String.class);

            // get returns an empty string for an unset key, and that empty result is what moves on
            // to the next source.
            String candidate = (String) get.invoke(c, "gsm.sn1");
            if (candidate.equals(""))
                candidate = (String) get.invoke(c, "ril.serialnumber");
            if (candidate.equals(""))
                candidate = (String) get.invoke(c, "ro.serialno");
            if (candidate.equals(""))
                candidate = (String) get.invoke(c, "sys.serialnumber");
            if (candidate.equals(""))
                candidate = Build.SERIAL;
            // "unknown" means none of the sources above gave a serial number
            if (!candidate.equals("unknown"))
                serialNumber = candidate;
        } catch (Exception e) {
            // Any reflection failure is only logged, so the method returns null rather than
            // throwing.
            e.printStackTrace();
        }

        return serialNumber;
    }
}
