/*
 * Lists the outcomes that the card read and write paths report. Callers copy getCode and
 * getDescription separately into the result model, while toString joins both into one string.
 */
package com.lanvolor.gas.pax_handheld;

/**
 * Each constant pairs a numeric status code with a text; both go into SewedyLanvolorModel, and
 * SUCCESS carries code 0.
 */
public enum LanvolorErrorCodes {

    /**
     * The numeric code is independent of declaration order, so ordinal() never equals getCode();
     * store or compare the code, not the ordinal.
     */
    NOT_SUPPORTED_DEVICE(501,"not supported device!"),
    COULDNT_READ_CARD(502,"could not read the card data!"),
    COULDNT_WRITE_CARD(511,"could not write on the card data!"),
    COULDNT_DETECT_CARD(503,"could not detect the card!"),
    CANT_RUN_APDU_COMMAND(504,"can't run the apdu command!"),
    NFC_NOT_ENABLED(505,"NFC is not enabled, please set it on active state from device settings!"),
    CANT_LISTEN_NFC_TAGS(506,"Can't listen for NFC tags!"),
    NFC_NOT_SUPPORTED(507,"NFC is not supported into this device"),
    NOT_CUSTOMER_CARD(508,"Not customer card"),
    PUT_ON_METER(509,"Put card on meter"),
    OPERATION_FAILED(510,"Operation failed!"),

    WRITING_FAILED(515,"Writing buffer on card failed!"),
    SUCCESS(0,"Operation succeeded"),
    PRINT_FAILED(601,"Failed to print receipt - "),
    CARD_REPLACED_IN_WRITING(999,"used card in inquiry is not the same in the charge!"),
    CARD_BUFFER_CHANGED(998,"the card buffer has been changed from the customer inquire process and the writing process!"),
    CARD_AUTHENTICATION_FAILED(511,"Authentication to card failed");


    private final int code;
    private final String description;

    LanvolorErrorCodes(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        // For SUCCESS this yields "0 , Operation succeeded".
        return code + " , " + description;
    }

}
