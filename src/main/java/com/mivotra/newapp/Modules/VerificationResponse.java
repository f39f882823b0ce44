package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the login OTP calls (accounts/confirmotp, accounts/resendotp): the code, the message,
 * the token after a confirmed OTP and the verification ID after a resend.
 */
public class VerificationResponse {

    @SerializedName("Code")
    @Expose
    private String Code;

    @SerializedName("Message")
    @Expose
    private String Message;

    @SerializedName("Token")
    @Expose
    private String Token;

    @SerializedName("ID")
    @Expose
    private String ID;

    public String getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public String getToken() {
        return Token;
    }

    public String getId() {
        return ID;
    }
}
