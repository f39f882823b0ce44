// Stand-in for the PAX DAL contactless reader (IPicc): the simulated gas card is a contact card, so no card is ever in its field.
package com.pax.dal;

import com.pax.dal.entity.ApduRespInfo;
import com.pax.dal.entity.ApduSendInfo;
import com.pax.dal.entity.EDetectMode;
import com.pax.dal.entity.PiccCardInfo;
import com.pax.dal.exceptions.PiccDevException;

public class IPicc {

    private boolean open;

    public void open() throws PiccDevException {
        open = true;
    }

    public void close() throws PiccDevException {
        open = false;
    }

    /** Returns the card found in the field, or null: there is none. */
    public PiccCardInfo detect(EDetectMode mode) throws PiccDevException {
        if (!open) {
            throw new PiccDevException("reader not open");
        }
        return null;
    }

    public ApduRespInfo isoCommandByApdu(byte slot, ApduSendInfo send) throws PiccDevException {
        throw new PiccDevException("no contactless card");
    }
}
