// Stand-in for the PAX NeptuneLite service entry (NeptuneLiteUser): hands out the one simulated device (IDAL).
package com.pax.neptunelite.api;

import android.content.Context;

import com.pax.dal.IDAL;

public class NeptuneLiteUser {

    private static NeptuneLiteUser instance;
    private IDAL dal;

    public static synchronized NeptuneLiteUser getInstance() {
        if (instance == null) {
            instance = new NeptuneLiteUser();
        }
        return instance;
    }

    public synchronized IDAL getDal(Context context) {
        if (dal == null) {
            dal = new IDAL();
        }
        return dal;
    }
}
