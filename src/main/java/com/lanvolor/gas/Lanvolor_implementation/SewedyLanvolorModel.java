package com.lanvolor.gas.Lanvolor_implementation;

/**
 * Result of a gas card read or write: a status code (LanvolorErrorCodes, 0 on success), the
 * reason text and, after a successful read, the card's properties.
 */
public class SewedyLanvolorModel {
    private int statusCode;
    private String reason;
    private CardProperties cardProperties;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public CardProperties getCardProperties() {
        return cardProperties;
    }

    public void setCardProperties(CardProperties cardProperties) {
        this.cardProperties = cardProperties;
    }
}
