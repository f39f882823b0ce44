/*
 * Holds one price reply as Gson decodes it: a price, a message and a code, each kept as text
 * exactly as the JSON carries it, so callers parse any number themselves.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CashU_Price_DTO  {

    /**
     * A JSON reply without the "EGPPrice" key leaves this field null, not empty.
     */
    @SerializedName("EGPPrice") @Expose
    private String EGPPrice;
    @SerializedName("Message") @Expose
    private String Message;
    @SerializedName("Code") @Expose
    private String Code;

    public String getEGPPrice() {
        return EGPPrice;
    }

    public void setEGPPrice(String EGPPrice) {
        this.EGPPrice = EGPPrice;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }
}
