package com.lanvolor.gas.sunmi_handheld.sdk;

/**
 * Status and message of the last Sunmi card-reader callback.
 */
public class SewedyResponse {
    private SewedyStatus status;
    private String message;

    public void setStatus(SewedyStatus status) {
        this.status = status;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
