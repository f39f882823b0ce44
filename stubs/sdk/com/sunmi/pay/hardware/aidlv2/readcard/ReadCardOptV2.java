// Stand-in for the Sunmi card reader service (ReadCardOptV2): finds and talks to the simulated gas card (stubs.GasCardSim) in its contact slot.
package com.sunmi.pay.hardware.aidlv2.readcard;

import android.os.Bundle;
import android.os.RemoteException;

import com.sunmi.pay.hardware.aidl.AidlConstants;

import stubs.GasCardSim;

public class ReadCardOptV2 {

    private static final int IC = AidlConstants.CardType.IC.getValue();

    /**
     * Looks for a card of the kinds in cardType and reports at once: findICCard with the ATR in
     * hex when the gas card is in the reader (it is a contact card), else onErrorEx with "code"
     * and "message".
     */
    public void checkCardEx(int cardType, int mode, int flags, CheckCardCallbackV2 callback, int timeoutSeconds)
            throws RemoteException {
        byte[] atr = (cardType & IC) != 0 ? GasCardSim.powerOn() : null;
        if (atr != null) {
            StringBuilder hex = new StringBuilder();
            for (byte b : atr) {
                hex.append(String.format("%02X", b));
            }
            callback.findICCard(hex.toString());
            return;
        }
        Bundle info = new Bundle();
        info.putInt("code", -1);
        info.putString("message", "no card found");
        callback.onErrorEx(info);
    }

    /** Sends one APDU; the answer (data, SW1, SW2) goes into out. Returns its length, or -1. */
    public int transmitApdu(int cardType, byte[] apdu, byte[] out) throws RemoteException {
        byte[] answer = cardType == IC ? GasCardSim.transmit(apdu) : null;
        if (answer == null || answer.length > out.length) {
            return -1;
        }
        System.arraycopy(answer, 0, out, 0, answer.length);
        return answer.length;
    }

    public void cardOff(int cardType) throws RemoteException {
        if (cardType == IC) {
            GasCardSim.powerOff();
        }
    }

    public void cancelCheckCard() throws RemoteException {
    }
}
