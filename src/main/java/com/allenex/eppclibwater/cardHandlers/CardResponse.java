package com.allenex.eppclibwater.cardHandlers;

/**
 * Result of one water card operation: a code (0 on success), a message and the data read. The
 * native card handler fills the three fields by name, so they stay public and keep these names and
 * types.
 */
public class CardResponse {
    public int responseCode;
    public String responseMessage;
    public String responseData;

    public CardResponse() {
    }

    public CardResponse(int responseCode, String responseMessage, String responseData) {
        this.responseCode = responseCode;
        this.responseMessage = responseMessage;
        this.responseData = responseData;
    }
}
