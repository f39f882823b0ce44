/*
 * Adapts the ESMCLIB reader object to the PrePaidCard contract by turning its integer status codes
 * and StringBuffer outputs into CardResponse objects. Reads go through ReadIdentifier and
 * ReadMeterFeedBack, and writes go straight to WriteCharge. Vendor name and meter type are fixed
 * strings rather than card reads. Write validation ignores its arguments and reads the identifier
 * again.
 */
package com.allenex.eppclib.cardHandlers;

import com.welrenor.ESMCLIB;

class ESCardHandler extends PrePaidCard {

    static int CARD_SUCCESS = 0;
    static int CARD_ERROR = 99;
    /**
     * Status 200 from the library marks a charge already on the card and gets its own message
     * instead of the generic error.
     */
    static int EXISTING_CHARGE = 200;

    ESMCLIB esElectricityLib = new ESMCLIB();

    public ESCardHandler() {
    }

    @Override
    public CardResponse getVendorName() {
        return new CardResponse(CARD_SUCCESS, "Processed Successfully", "ESMC");
    }

    @Override
    public CardResponse readCardData() {
        StringBuffer feedback = new StringBuffer();
        StringBuffer cardID = new StringBuffer();


        // Both reads always run. Success needs both to return 0, so a failed ID read with good
        // feedback falls to the last branch, which swaps 0 for 99 so a failed read never reports
        // code 0.
        int IDResult = esElectricityLib.ReadIdentifier(cardID);
        int result = esElectricityLib.ReadMeterFeedBack(feedback);
        if (result == CARD_SUCCESS && IDResult == CARD_SUCCESS)
            return new CardResponse(result, "Processed Successfully", feedback.toString());
        else if (result == EXISTING_CHARGE)
            return new CardResponse(result, "Existing Charge", "");
        else
            return new CardResponse(result == CARD_SUCCESS ? CARD_ERROR : result, "Card Reading Error", "");
    }

    @Override
    public CardResponse getCardID() {
        StringBuffer cardID = new StringBuffer();
        int result = esElectricityLib.ReadIdentifier(cardID);
        // The identifier gets an ES- prefix, so 1234 becomes ES-1234.
        if (result == CARD_SUCCESS)
            return new CardResponse(result, "Processed Successfully", "ES-" + cardID.toString());
        else if (result == EXISTING_CHARGE)
            return new CardResponse(result, "Existing Charge", "");
        else
            return new CardResponse(result, "Error in Retrieving Card ID", "");
    }

    @Override
    public CardResponse getMeterType() {
        return new CardResponse(CARD_SUCCESS, "Processed Successfully", "Not Supported");
    }

    @Override
    public CardResponse checkCardExists() {
        // createCardObject picks this handler when this returns code 0, which happens only when
        // the vendor string equals ESMC.
        String vendor = esElectricityLib.readVendor();
        if (vendor.equals("ESMC"))
            return new CardResponse(CARD_SUCCESS, "Processed Successfully", "Card Exists");
        else
            return new CardResponse(CARD_ERROR, "Card Detection Error", "");
    }

    @Override
    public int writeCardCharge(String cardCharge) {
        return esElectricityLib.WriteCharge(cardCharge);
    }

    @Override
    public CardResponse readWrittenData() {
        CardResponse tmpResponse = new CardResponse();
        // Code 0 with no data lets writeCardChargeUnified go on to checkWriteOperation.
        tmpResponse.responseCode = 0;
        return tmpResponse;
    }

    @Override
    public int checkWriteOperation(String writtenValue, String expectedValue, int maxDataLength) {
        StringBuffer cardID = new StringBuffer();
        // Status 200 on a fresh identifier read counts as proof that the charge landed and yields
        // 0; any other status yields -1.
        if (esElectricityLib.ReadIdentifier(cardID) == EXISTING_CHARGE)
            return 0;
        else
            return -1;
    }
}
