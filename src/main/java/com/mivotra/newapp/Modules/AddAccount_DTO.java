package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson response body with Message, Code and Status. Each stays null when its key is missing from
 * the JSON.
 */
public class AddAccount_DTO {

    @SerializedName("Message")
    @Expose
    private String Message;
    /**
     * Code is kept as text, so compare it as a string, not as a number.
     */
    @SerializedName("Code")
    @Expose
    private String Code;

    @SerializedName("Status")
    @Expose
    private String Status;

    /**
     * @return The Message
     */
    public String getMessage() {
        return Message;
    }

    /**
     * @param Message The Message
     */
    public void setMessage(String Message) {
        this.Message = Message;
    }

    /**
     * @return The Code
     */
    public String getCode() {
        return Code;
    }

    /**
     * @param Code The Code
     */
    public void setCode(String Code) {
        this.Code = Code;
    }

    /**
     * @return The Status
     */
    public String getStatus() {
        return Status;
    }

    /**
     * @param Status The Status
     */
    public void setStatus(String Status) {
        this.Status = Status;
    }

}
