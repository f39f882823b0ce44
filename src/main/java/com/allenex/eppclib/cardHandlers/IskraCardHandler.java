/*
 * Forwards card reads, detection and writes to the IskraCardHandler native library, which is
 * loaded when the class initializes. Each wrapper fills a new CardResponse through its native
 * counterpart. Read-back is a fixed success, and the native ValidateCardCharge does the checking.
 * createCardObject reaches this handler through applet vendor byte 0x02 or by probing after
 * ResetISCard.
 */
package com.allenex.eppclib.cardHandlers;

class IskraCardHandler extends PrePaidCard {

    // Loads the Iskra card handler native library.
    static {
        System.loadLibrary("IskraCardHandler");
    }

    IskraCardHandler() {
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


    @Override
    public CardResponse readWrittenData() {
        // Code 0 alone makes writeCardChargeUnified call checkWriteOperation, which ignores the
        // read data anyway.
        CardResponse tmpResponse = new CardResponse();
        tmpResponse.responseCode = 0;
        return tmpResponse;

    }

    //Write Charge to Card
    private native int WriteCardCharge(String Charge);

    //Validate Card Charge
    private native short ValidateCardCharge();

    @Override
    public int checkWriteOperation(String readValue, String writtenValue, int maxDataLength) {

        // The native short widens to int. 0 means the charge is valid, and any other value makes
        // writeCardChargeUnified write once more.
        return ValidateCardCharge();

    }
}
