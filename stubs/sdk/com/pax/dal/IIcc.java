// Stand-in for the PAX DAL contact card reader (IIcc): detects and talks to the simulated gas card (stubs.GasCardSim).
package com.pax.dal;

import com.pax.dal.entity.ApduRespInfo;
import com.pax.dal.entity.ApduSendInfo;
import com.pax.dal.exceptions.IccDevException;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import stubs.GasCardSim;

public class IIcc {

    public boolean detect(byte slot) throws IccDevException {
        return GasCardSim.present();
    }

    /** Powers the card in the slot and returns its ATR. */
    public byte[] init(byte slot) throws IccDevException {
        byte[] atr = GasCardSim.powerOn();
        if (atr == null) {
            throw new IccDevException("no card in slot " + (slot & 0xFF));
        }
        return atr;
    }

    public void close(byte slot) throws IccDevException {
        GasCardSim.powerOff();
    }

    /**
     * Unlike a PAX terminal's reader, no card hardware is reached here: the command is rebuilt as
     * raw bytes and answered by the simulated card.
     */
    public ApduRespInfo isoCommandByApdu(byte slot, ApduSendInfo send) throws IccDevException {
        ByteArrayOutputStream apdu = new ByteArrayOutputStream();
        apdu.write(send.getCommand(), 0, 4);
        byte[] data = send.getDataIn();
        if (data != null && send.getLc() != 0) {
            int lc = Math.min(send.getLc() & 0xFF, data.length);
            apdu.write(lc);
            apdu.write(data, 0, lc);
        }
        if (send.getLe() != 0) {
            apdu.write(send.getLe());
        }
        byte[] answer = GasCardSim.transmit(apdu.toByteArray());
        if (answer == null) {
            throw new IccDevException("card not powered");
        }
        int n = answer.length - 2;
        return new ApduRespInfo(Arrays.copyOf(answer, n), answer[n], answer[n + 1]);
    }
}
