/*
 * Gives a concrete card-check callback for a remote card-reader service, where each detection and
 * error method has an empty body. The service calls these methods over Binder, so any event,
 * including errors, is dropped unless a subclass overrides the matching method.
 */
package com.lanvolor.gas.sunmi_handheld.sdk;

import android.os.Bundle;
import android.os.RemoteException;

import com.sunmi.pay.hardware.aidlv2.readcard.CheckCardCallbackV2;

public class CheckCardCallbackV2Wrapper extends CheckCardCallbackV2.Stub {
    @Override
    public void findMagCard(Bundle bundle) throws RemoteException {

    }

    @Override
    public void findICCard(String atr) throws RemoteException {

    }

    @Override
    public void findICCardEx(Bundle bundle) throws RemoteException {

    }

    @Override
    public void findRFCard(String uuid) throws RemoteException {

    }

    @Override
    public void findRFCardEx(Bundle bundle) throws RemoteException {

    }

    @Override
    public void onError(int errorCode, String info) throws RemoteException {

    }

    @Override
    public void onErrorEx(Bundle bundle) throws RemoteException {

    }
}
