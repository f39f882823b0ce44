/*
 * Abstract base for prepaid-card handlers plus a static factory that probes the reader through
 * native calls. WcreateCardObject detects a card, resets it, then asks an ElSewedy handler whether
 * the card exists; on success it tags the handler with a type code and name. Every other outcome
 * throws an Exception carrying an error code. The cardType and cardName fields set there are what
 * WgetCardType reports.
 */
package com.allenex.eppclibwater.cardHandlers;

import android.os.Build;

public abstract class WPrePaidCard {


    /**
     * CARD_DETECTED and CARD_EXISTS are compared with native return codes; the higher codes tag
     * the handler that is created.
     */
    static int CARD_DETECTED        = 5, CARD_EXISTS = 0, ISKRA_CPU_CARD = 101, ISKRA_MEMORY_CARD = 102,
               ELSEWEDY_CARD        = 103, GT_CARD = 104;

    static int POS_NOT_SUPPORTED = 8, CORRUPTED_CARD = 199, NO_EXISTING_CARD = 299;

    String cardName = "";
    int cardType = 0;


    public abstract CardResponse WgetVendorName();


    public abstract CardResponse WreadCardData();


    public abstract CardResponse WgetCardID();


    public abstract CardResponse WgetMeterType();


    public abstract CardResponse WcheckCardExists();


    public abstract int WwriteCardCharge(String pChargeString);


    public CardResponse WgetCardType(){
        // A handler not produced by WcreateCardObject reports type 0 and an empty name.
        return new CardResponse(cardType,"",cardName);
    }


    static {
        // Runs at class initialisation, so WDetectCard and WResetSWCard are bound before the
        // factory can call them.
        System.loadLibrary("Wnative-lib");
    }



    public static String getDeviceManufacturer(){
        return Build.MANUFACTURER;
    }


    public static String getDeviceModel(){
        return Build.MODEL;
    }


    public static WPrePaidCard WcreateCardObject() throws Exception {

       // The order is detect, then reset, then an existence check through the handler's own
       // library; a later step is skipped if an earlier one fails.
       if (WDetectCard() == CARD_DETECTED)
       {

           if (WResetSWCard()== CARD_EXISTS) {


               WElSewedyCardHandler alSewedyCard = new WElSewedyCardHandler();
               if (alSewedyCard.WcheckCardExists().responseCode == CARD_EXISTS) {
                   alSewedyCard.cardType = ELSEWEDY_CARD;
                   alSewedyCard.cardName = "ElSewedy CPU Card";
                   return alSewedyCard;
               }
           }

           // Reached when the reset fails or when the handler's existence check returns anything
           // but CARD_EXISTS.
           throw new Exception("Corrupted or Not Supported Card - Error Code: " + CORRUPTED_CARD);

       }
       else
       {


               throw new Exception("No Existing Card - Error Code: " + NO_EXISTING_CARD);

       }

    }


    private static native  int WDetectCard();

    private static native  int WResetSWCard();




    public static String getVersion(){

        return "1.3.4";
    }





}
