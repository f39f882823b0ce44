/*
 * Adapts the GTElectricityLib object to the PrePaidCard contract by mapping its status codes and
 * StringBuffer outputs to CardResponse objects. Vendor name and meter type are fixed strings.
 * Writes go straight to WriteCharge, and validation ignores its arguments and reads the identifier
 * again, treating status 200 as a charge on the card.
 */
package com.allenex.eppclib.cardHandlers;

import com.welrirel.gtliba4.GTElectricityLib;

class GTCardHandler extends PrePaidCard {

    static int CARD_SUCCESS = 0;
    static int CARD_ERROR = 99;
    static int EXISTING_CHARGE = 200;

    GTElectricityLib gtElectricityLib = new GTElectricityLib();

    public GTCardHandler() {
    }

    @Override
    public CardResponse getVendorName() {
        return new CardResponse(CARD_SUCCESS, "Processed Successfully", "GT");
    }

    @Override
    public CardResponse readCardData() {
        StringBuffer feedback = new StringBuffer();
        StringBuffer cardID = new StringBuffer();
        // The identifier status is discarded, so only the feedback status decides the response,
        // and a failed ID read does not fail the read.
        gtElectricityLib.ReadIdentifier(cardID);
        int result = gtElectricityLib.ReadMeterFeedBack(feedback);
        if (result == CARD_SUCCESS)
            return new CardResponse(result, "Processed Successfully", feedback.toString());
        else if (result == EXISTING_CHARGE)
            return new CardResponse(result, "Existing Charge", "");
        else
            return new CardResponse(result, "Card Reading Error", "");
    }

    @Override
    public CardResponse getCardID() {
        StringBuffer cardID = new StringBuffer();
        int result = gtElectricityLib.ReadIdentifier(cardID);
        // The identifier gets a GT- prefix, so 1234 becomes GT-1234. Status 200 is reported
        // separately from other errors.
        if (result == CARD_SUCCESS)
            return new CardResponse(result, "Processed Successfully", "GT-" + cardID.toString());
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
        String vendor = gtElectricityLib.readVendor();
        // This is the first check createCardObject probes, and code 0 here selects this handler as
        // GT_CARD.
        if (vendor.equals("GT"))
            return new CardResponse(CARD_SUCCESS, "Processed Successfully", "Card Exists");
        else
            return new CardResponse(CARD_ERROR, "Card Detection Error", "");
    }


    @Override
    public int writeCardCharge(String CardCharge) {
        return gtElectricityLib.WriteCharge(CardCharge);
    }

    @Override
    public CardResponse readWrittenData() {
        CardResponse tmpResponse = new CardResponse();
        // Code 0 with no data lets writeCardChargeUnified go on to checkWriteOperation.
        tmpResponse.responseCode = 0;
        return tmpResponse;
    }

    @Override
    public int checkWriteOperation(String readValue, String writtenValue, int maxDataLength) {

        StringBuffer cardID = new StringBuffer();
        // Only status 200 on a fresh identifier read counts as a successful write and yields 0; 0
        // or any other status yields -1.
        int result = gtElectricityLib.ReadIdentifier(cardID);
        if (result == EXISTING_CHARGE)
            return 0;
        else
            return -1;
    }
}
