/*
 * Reply to an OTP request, with private fields and setters for Code, Message, an OTPId and an
 * untyped Data list.
 */
package com.mivotra.newapp.models.response;

import java.util.List;

public class OtpResponse {

    private int Code;
    /**
     * Wildcard list, so elements come back as Object and the reader must cast them; it stays null
     * until set.
     */
    private List<?> Data = null;
    private String Message;
    private int OTPId;

    public int getOTPId() {
        return OTPId;
    }

    public void setOTPId(int OTPId) {
        this.OTPId = OTPId;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public List<?> getData() {
        return Data;
    }

    public void setData(List<?> Data) {
        this.Data = Data;
    }
}
