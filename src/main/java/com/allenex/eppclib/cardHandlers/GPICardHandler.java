/*
 * Forwards every card operation to the GPICardHandler native library, which is loaded when the
 * class initializes. Each public method fills a new CardResponse through its native counterpart
 * and returns it. Read-back uses the separate ReadWrittenCardData entry point. createCardObject
 * builds this handler only for applet metadata with vendor byte 0x06, since the native probing
 * sequence never tries it.
 */
package com.allenex.eppclib.cardHandlers;

public class GPICardHandler extends PrePaidCard {
    // Loads the GPI card handler native library.
    static {
        System.loadLibrary("GPICardHandler");
    }

    public GPICardHandler() {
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


    //Read Written Data From Card
    private native int ReadWrittenCardData(CardResponse response);

    @Override
    public CardResponse readWrittenData() {
        CardResponse response = new CardResponse();
        ReadWrittenCardData(response);
        return response;
    }

    //Write Charge to Card
    private native int WriteCardCharge(String Charge);

    @Override
    public int checkWriteOperation(String readValue, String writtenValue, int maxDataLength) {
        // Exact string equality is required: 0 tells writeCardChargeUnified the write succeeded,
        // and -1 makes it write once more.
        if (readValue.equals(writtenValue))
            return 0;
        else
            return -1;
    }
}
