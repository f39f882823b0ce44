/*
 * Holds the Code and Message fields that Gson reads from a JSON response, with plain getters and
 * setters. Code is kept as a string, so numeric codes arrive as text.
 */
package com.mivotra.newapp.generalClasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseRespones {

    @SerializedName("Code")

    @Expose
    private String Code;
    @SerializedName("Message")

    @Expose
    private String Message;

    public BaseRespones() {
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getCode() {

        return Code;
    }

    public String getMessage() {
        return Message;
    }
}
