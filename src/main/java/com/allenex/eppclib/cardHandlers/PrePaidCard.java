/*
 * Defines the common prepaid card contract and the reader logic around it. createCardObject
 * initialises the reader and detects a card. It then chooses a handler either from the Base64
 * manufacture metadata of applet cards or by probing the native card types in a fixed order.
 * Callers then use readCardDataUnified and writeCardChargeUnified, which wrap each subclass's
 * read, write, read-back and validation methods. isUnified, METADATA and cardtype are set at
 * creation and decide whether data passes through the native unified-block routines and whether a
 * verified write step follows each write.
 */
package com.allenex.eppclib.cardHandlers;

import android.os.Build;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

public abstract class PrePaidCard<T> {
    /**
     * cardName and cardType are set only on the native probing path, so applet handlers keep an
     * empty name and 0.
     */
    String cardName = "";
    String METADATA;

    /**
     * Set to vendor_applet_with_verification, this adds WriteVerifiedCharge after every unified
     * write.
     */
    t_CardType cardtype;
    /**
     * When true, reads and writes pass through ProcessUnifiedDataCard and WriteUnifiedCardCharge,
     * which use METADATA, the Base64 metadata string read from the card.
     */
    boolean isUnified = false;
    int cardType = 0;

    //Define Return Values
    static int CARD_EXISTS = 0; //Card Exists/Inserted
    /**
     * DetectCard must return 0x05. By contrast, checkCardExists codes and the reset and open calls
     * during probing are compared with CARD_EXISTS, which is 0.
     */
    static int CARD_DETECTED = 0x05; //Detect Success
    static int CORRUPTED_CARD = 199;
    static int NO_EXISTING_CARD = 299;
    static int POS_NOT_SUPPORTED = 0x12;
    /**
     * Codes stored in cardType for cards found by probing, separate from the one-byte vendor
     * values 0x01 to 0x06 in applet metadata.
     */
    static int ISKRA_CPU_CARD = 0x65;
    static int ISKRA_MEMORY_CARD = 0x66;
    static int ELSEWEDY_CARD = 0x67;
    static int ES_Card = 0xD5;
    static int GT_CARD = 0X68;
    static int MA_CARD = 0X69;

    // Loads the shared native libraries on class initialization.
    static {
        // The static block loads these libraries when the class initialises, so the static native
        // methods are linked before createCardObject calls them.
        System.loadLibrary("native-lib");
        System.loadLibrary("ESMCCardPAXAndroid");
    }

    public PrePaidCard() {
        isUnified = false;
        METADATA = "";
        cardtype = t_CardType.vendor_NativeCard;
    }

    public abstract CardResponse getCardID();

    public abstract CardResponse getVendorName();

    public abstract CardResponse readCardData();

    public abstract CardResponse checkCardExists();

    public abstract int writeCardCharge(String cardCharge);

    public abstract CardResponse getMeterType();

    public abstract CardResponse readWrittenData();

    public abstract int checkWriteOperation(String readValue, String writtenValue, int maxDataLength);

    //Unified Card Implementation
    private static native boolean InitDevice();

    private static native int OpenICCard();

    private static native int ResetSWCard();

    private static native int DetectCard();

    private static native int ResetISCard();

    private static native int ResetMACard();

    private static native int GetMetaData(CardResponse response);

    private static native int ProcessUnifiedDataCard(String strMetaData, String dataBlock, CardResponse response);

    private static native int WriteUnifiedCardCharge(String DataBlock, CardResponse response);

    private static native int WriteVerifiedCharge();

    public CardResponse readCardDataUnified() {
        CardResponse tmpResponse = new CardResponse();

        CardResponse tmpReadResult = new CardResponse();
        // The subclass read runs first, and any nonzero code goes back unchanged, so unified
        // processing only sees successful data.
        tmpReadResult = readCardData(); //Normal Reading
        if (tmpReadResult.responseCode != 0)
            return tmpReadResult;

        if (isUnified) {

            // ProcessUnifiedDataCard receives the stored metadata and the raw read data and fills
            // the fresh tmpResponse.
            String strReadData = tmpReadResult.responseData;

            //also pass meta data
            ProcessUnifiedDataCard(METADATA, strReadData, tmpResponse);

        } else {
            tmpResponse = tmpReadResult;

        }

        //Iskra cards get the meter type message prefixed to the data
        CardResponse tmpCardVendor = new CardResponse();
        // Vendor name and meter type are fetched after every read, which for native-backed
        // handlers means two more native calls.
        tmpCardVendor = getVendorName();

        String strVendor = tmpCardVendor.responseData;

        CardResponse tmpCardModel = new CardResponse();
        tmpCardModel = getMeterType();
        String strModel = tmpCardModel.responseData;

        // Only vendor IS gets the prefix, and it comes from the meter type's responseMessage, not
        // its responseData. For example, message X and data 123 give X123.
        if (strVendor.equals("IS")) {
            tmpResponse.responseData = tmpCardModel.responseMessage + tmpResponse.responseData;
        }

        return tmpResponse;
    }

    public int writeCardChargeUnified(String cardCharge) {
        CardResponse tmpResponse1 = new CardResponse();
        String strReadStatus = new String();


        int iResult;

        if (isUnified) {
            //Build the unified data block and write it
            iResult = WriteUnifiedCardCharge(cardCharge, tmpResponse1);
            if (iResult != 0)
                return iResult;

            String strCardData = tmpResponse1.responseData;

            // The subclass writes, reads back and validates this block, not the original charge.
            iResult = writeCardCharge(strCardData);

            if (iResult != 0)
                return iResult;


            // For verified applets the WriteVerifiedCharge result replaces the write result and
            // gates the read-back.
            if (cardtype == t_CardType.vendor_applet_with_verification) {
                iResult = WriteVerifiedCharge();
            }


            if (iResult == 0) {
                //Write Success
                CardResponse tmpResponse2 = new CardResponse();
                // If the read-back code is nonzero, validation is skipped and the current iResult,
                // 0, is returned.
                tmpResponse2 = readWrittenData();
                strReadStatus = tmpResponse2.responseData;


                if (tmpResponse2.responseCode == 0) {
                    //Now Validate Write Operation
                    iResult = checkWriteOperation(strReadStatus, strCardData, 0);

                    if (iResult == 0) {
                        return 0;

                    }
                    //Rewrite Operation
                    iResult = writeCardCharge(strCardData);
                    if (iResult == 0 && cardtype == t_CardType.vendor_applet_with_verification) {
                        iResult = WriteVerifiedCharge();
                    }
                }
            }
        } else {
            //Non Unified Cards
            iResult = writeCardCharge(cardCharge);

            if (iResult == 0) {
                //Write Success
                CardResponse tmpResponse2 = new CardResponse();

                tmpResponse2 = readWrittenData();
                strReadStatus = tmpResponse2.responseData;


                if (tmpResponse2.responseCode == 0) {
                    //Now Validate Write Operation
                    iResult = checkWriteOperation(strReadStatus, cardCharge, 0);

                    if (iResult == 0) {
                        return 0;

                    }

                    //Rewrite Operation
                    iResult = writeCardCharge(cardCharge);
                }
            }
        }

        return iResult;
    }

    //Get Card Type Staticly
    public CardResponse getCardType() {

        // The response code carries the probed card code, such as 0x68 for GT, and the data
        // carries its name.
        return new CardResponse(cardType, "", cardName);

    }


    public static String getDeviceManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public String decodeBase64(String base64) {
        byte[] text = null;
        try {
            // Base64.DEFAULT tolerates line breaks in the input. The decoded bytes are read as
            // UTF-8, and null comes back only from UnsupportedEncodingException.
            text = base64.getBytes("UTF-8");
            return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    //Unified Card Handler
    public static PrePaidCard createCardObject() throws Exception {
        // Errors carry code 0x12, shown as 18, when initialisation fails, and 299 when DetectCard
        // does not report 0x05.
        if (!InitDevice())
            throw new Exception("General Error- Error Code: " + POS_NOT_SUPPORTED);

        if (DetectCard() != CARD_DETECTED)
            throw new Exception("No Existing Card - Error Code: " + NO_EXISTING_CARD);

        boolean isApplet = false;
        t_CardType appletType = t_CardType.vendor_NativeCard;

        PrePaidCard<?> newPrePaidCard = null;

        // The SW reset runs before GetMetaData, and its result is not used here.
        ResetSWCard();

        //Read Manufacture Data From Card
        CardResponse tmpMResponse = new CardResponse();
        int iResult = GetMetaData(tmpMResponse);

        String metadata = tmpMResponse.responseData;

        // In the decoded metadata, byte 25 marks an applet with 0 for no verification and 1 for
        // verification, and byte 24 picks the vendor. Any other byte 25 value falls through to
        // probing.
        byte[] decoded = Base64.decode(metadata, Base64.NO_WRAP);

        if (iResult == 0) {
            if (decoded[25] == 0) {
                appletType = t_CardType.vendor_applet_without_vrification;
                isApplet = true;
            }

            if (decoded[25] == 1) {
                appletType = t_CardType.vendor_applet_with_verification;
                isApplet = true;
            }

            //Now Lets Check Manufacture and Model
            byte cardType = decoded[24];

            //Create Object First Based On Card Type
            if (isApplet) {
                // Vendor bytes 0x01 to 0x06 map to GT, Iskra, ElSewedy, ES, Massara and GPI. For
                // example, byte 24 0x04 with byte 25 1 gives an ESCardHandler with verified
                // writes. An unknown byte returns null rather than probing.
                switch (cardType) {
                    case 0x01:
                        newPrePaidCard = new GTCardHandler();
                        break;
                    case 0x02:
                        newPrePaidCard = new IskraCardHandler();
                        break;
                    case 0x03:
                        newPrePaidCard = new ElSewedyCardHandler();
                        break;
                    case 0x04:
                        newPrePaidCard = new ESCardHandler();
                        break;
                    case 0x05:
                        newPrePaidCard = new MassaraCardHandler();
                        break;
                    case 0x06:
                        newPrePaidCard = new GPICardHandler();
                        break;

                    default:
                        newPrePaidCard = null;
                        break;
                }

                if (newPrePaidCard == null)
                    return null;
                // The raw Base64 string is kept for ProcessUnifiedDataCard, and cardType and
                // cardName keep their defaults.
                newPrePaidCard.METADATA = metadata;
                newPrePaidCard.isUnified = true;
                //Set Card Type (independent of Version String)
                newPrePaidCard.cardtype = appletType;
                return newPrePaidCard;
            }
        }

        //No applet card: probe each native card type in turn
        newPrePaidCard = new GTCardHandler();
        CardResponse tmpCD = newPrePaidCard.checkCardExists();
        if (tmpCD.responseCode == CARD_EXISTS) {
            newPrePaidCard.cardType = GT_CARD;
            newPrePaidCard.cardName = "GT CPU Card";
            return newPrePaidCard;
        }

        newPrePaidCard = new ESCardHandler();
        tmpCD = newPrePaidCard.checkCardExists();
        if (tmpCD.responseCode == CARD_EXISTS) {
            newPrePaidCard.cardType = ES_Card;
            newPrePaidCard.cardName = "ESMC CPU Card";
            return newPrePaidCard;
        }

        if (ResetISCard() == CARD_EXISTS) {
            newPrePaidCard = new IskraCardHandler();
            tmpCD = newPrePaidCard.checkCardExists();
            if (tmpCD.responseCode == CARD_EXISTS) {
                newPrePaidCard.cardType = ISKRA_CPU_CARD;
                newPrePaidCard.cardName = "Iskra CPU Card";
                return newPrePaidCard;
            }
        }

        if (ResetSWCard() == CARD_EXISTS) {
            newPrePaidCard = new ElSewedyCardHandler();
            tmpCD = newPrePaidCard.checkCardExists();
            if (tmpCD.responseCode == CARD_EXISTS) {
                newPrePaidCard.cardType = ELSEWEDY_CARD;
                newPrePaidCard.cardName = "ElSewedy CPU Card";
                return newPrePaidCard;
            }
        }

        if (ResetMACard() == CARD_EXISTS) {
            newPrePaidCard = new MassaraCardHandler();
            tmpCD = newPrePaidCard.checkCardExists();
            if (tmpCD.responseCode == CARD_EXISTS) {
                newPrePaidCard.cardType = MA_CARD;
                newPrePaidCard.cardName = "Massara CPU Card";
                return newPrePaidCard;
            }
        }

        if (OpenICCard() == CARD_EXISTS) {
            newPrePaidCard = new IskraMemCardHandler();
            tmpCD = newPrePaidCard.checkCardExists();
            if (tmpCD.responseCode == CARD_EXISTS) {
                newPrePaidCard.cardType = ISKRA_MEMORY_CARD;
                newPrePaidCard.cardName = "Iskra IC Memory Card";
                return newPrePaidCard;
            }
        }

        // Reached when no probe matches, with code 199.
        throw new Exception("Corrupted or Not Supported Card - Error Code: " + CORRUPTED_CARD);
    }

    public static String getVersion() {
        return "2.3.0";
    }
}
