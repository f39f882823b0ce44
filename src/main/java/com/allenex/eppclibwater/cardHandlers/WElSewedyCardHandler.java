/*
 * Binds the prepaid-card operations to functions in a native library loaded by this class. Each
 * CardResponse-returning method creates an empty CardResponse, hands it to the matching native
 * method to fill, and returns it; the native int result is discarded. WwriteCardCharge instead
 * passes the charge string through and returns the native int. The class is package-private, and
 * WcreateCardObject in the same package constructs it.
 */
package com.allenex.eppclibwater.cardHandlers;

class WElSewedyCardHandler extends WPrePaidCard {

    static {
        // Java initialises the superclass first, so Wnative-lib is already loaded when this
        // library loads.
        System.loadLibrary("WElSewedyCardHandler");
    }

    @Override
    public CardResponse WgetVendorName(){


        CardResponse myCardResponse = new CardResponse();
        // Status must be read from the fields the native code sets, such as responseCode, which
        // WcreateCardObject compares with CARD_EXISTS.
        WGetVendorName(myCardResponse);

        return myCardResponse;
    }

    @Override
    public CardResponse WreadCardData(){

        CardResponse myCardResponse = new CardResponse();
        WReadCardData(myCardResponse);

        return myCardResponse;

    }

    @Override
    public CardResponse WgetCardID(){

        CardResponse myCardResponse = new CardResponse();
        WGetCardID(myCardResponse);

        return myCardResponse;
    }

    @Override
    public CardResponse WgetMeterType(){

        CardResponse myCardResponse = new CardResponse();
        WGetMeterType(myCardResponse);

        return myCardResponse;

    }

    @Override
    public CardResponse WcheckCardExists(){
        CardResponse myCardResponse = new CardResponse();
        WCheckCardExists(myCardResponse);

        return myCardResponse;
    }

    @Override
    public int WwriteCardCharge(String pChargeString){

        // Unlike the read methods, the status code comes back directly and no CardResponse is
        // built.
        return WWriteCardCharge(pChargeString);

    }


    private native  int WGetVendorName(CardResponse p_cardResponse);

    private native  int WReadCardData(CardResponse p_cardResponse);

    private native  int WGetCardID(CardResponse p_cardResponse);

    private native  int WGetMeterType(CardResponse p_cardResponse);

    private native  int WCheckCardExists(CardResponse p_cardResponse);

    private native  int WWriteCardCharge(String pResponse);


}
