/*
 * Forwards every card operation to the ElSewedyCardHandler native library, which is loaded when
 * the class initializes. Each public method creates an empty CardResponse, lets the matching
 * native method fill it in place, and returns it. The handler is chosen by applet vendor byte 0x03
 * or by probing after ResetSWCard.
 */
package com.allenex.eppclib.cardHandlers;

class ElSewedyCardHandler extends PrePaidCard {

    // Loads the ElSewedy card handler native library.
    static {
        System.loadLibrary("ElSewedyCardHandler");
    }

    ElSewedyCardHandler() {
    }

    /**
     * Native methods fill the passed CardResponse in place, and the Java wrappers drop their int
     * return.
     */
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
    private native int ReadWrittenData(CardResponse response);

    @Override
    public CardResponse readWrittenData() {
        CardResponse response = new CardResponse();
        ReadWrittenData(response);
        return response;
    }

    //Write Charge to Card
    private native int WriteCardCharge(String Charge);

    @Override
    public int checkWriteOperation(String readValue, String writtenValue, int maxDataLength) {
        // The write counts as valid only when both strings have at least 1700 characters and those
        // first 1700 match, because regionMatches returns false when either region runs past a
        // string's end. maxDataLength is not used.
        if (readValue.regionMatches(0, writtenValue, 0, 1700))
            return 0;
        else
            return -1;
    }


}
