/*
 * Forwards every card operation to the MassaraCardHandler native library, which is loaded when the
 * class initializes. Each wrapper fills a new CardResponse through its native counterpart.
 * Read-back reuses the normal card read, and an exact string comparison validates writes.
 * createCardObject builds this handler for applet vendor byte 0x05 or by probing after
 * ResetMACard.
 */
package com.allenex.eppclib.cardHandlers;

public class MassaraCardHandler extends PrePaidCard {

    // Loads the Massara card handler native library.
    static {
        System.loadLibrary("MassaraCardHandler");
    }

    public MassaraCardHandler() {
    }

    private native int CheckCardExists(CardResponse response);

    private native int GetCardID(CardResponse response);

    private native int GetMeterType(CardResponse response);

    @Override
    public CardResponse getVendorName() {
        CardResponse response = new CardResponse();
        GetVendorName(response);
        return response;
    }

    private native int GetVendorName(CardResponse response);

    private native int ReadCardData(CardResponse response);

    @Override
    public CardResponse readCardData() {
        CardResponse response = new CardResponse();
        ReadCardData(response);
        return response;
    }

    @Override
    public CardResponse getCardID() {
        CardResponse response = new CardResponse();
        GetCardID(response);
        return response;
    }


    @Override
    public CardResponse getMeterType() {
        CardResponse response = new CardResponse();
        GetMeterType(response);
        return response;
    }

    @Override
    public CardResponse checkCardExists() {
        CardResponse response = new CardResponse();
        CheckCardExists(response);
        return response;
    }


    @Override
    public int writeCardCharge(String CardCharge) {
        return WriteCardCharge(CardCharge);
    }


    /**
     * Because read-back is the normal read, checkWriteOperation compares what a regular read
     * returns against the block just written, and a nonzero read code skips validation.
     */
    @Override
    public CardResponse readWrittenData() {
        // Written data is read back through the normal card read

        return readCardData();
    }


    //Write Charge to Card
    private native int WriteCardCharge(String Charge);

    @Override
    public int checkWriteOperation(String readValue, String writtenValue, int maxDataLength) {

        // Equal strings return 0. Any difference returns -1, which makes writeCardChargeUnified
        // write the data once more.
        if (readValue.equals(writtenValue))
            return 0;
        else
            return -1;
    }
}
