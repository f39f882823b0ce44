/*
 * Holds a center's details reply as Gson decodes it: a message, a return code, the owner's name
 * and the center's name, all as text. It has no superclass, so unlike the classes that extend
 * BaseRespones, it reads only these four keys.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CenterDetailsResonse {

    @SerializedName("Message") @Expose
    private String Message;
    /**
     * ReturnCode is a String, so checks against it compare text, not numbers.
     */
    @SerializedName("ReturnCode") @Expose
    private String ReturnCode;
    @SerializedName("OwnerName") @Expose
    private String OwnerName;
    @SerializedName("Name") @Expose
    private String Name;

    public String getMessage() {
        return Message;
    }

    public String getReturnCode() {
        return ReturnCode;
    }

    public String getOwnerName() {
        return OwnerName;
    }

    public String getName() {
        return Name;
    }

    public void setReturnCode(String ReturnCode) {
        this.ReturnCode = ReturnCode;
    }

    public void setOwnerName(String OwnerName) {
        this.OwnerName = OwnerName;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setName(String Name) {
        this.Name = Name;
    }
}
