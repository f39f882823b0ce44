// Stand-in for the PAX DAL system functions (ISys): records and prints each request (SIM switch, app install) instead of acting on a device.
package com.pax.dal;

import java.util.ArrayList;
import java.util.List;

public class ISys {

    private static final List<String> ASKED = new ArrayList<>();

    public void switchSimCard(int slot) {
        record("switchSimCard " + slot);
    }

    public void installApp(String apkPath) {
        record("installApp " + apkPath);
    }

    /** What the app asked the system for, oldest first. */
    public static synchronized List<String> asked() {
        return new ArrayList<>(ASKED);
    }

    private static synchronized void record(String request) {
        ASKED.add(request);
        System.out.println("[PAX system] " + request);
    }
}
