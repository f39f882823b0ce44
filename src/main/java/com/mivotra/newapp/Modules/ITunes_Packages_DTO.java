/*
 * Holds the list of iTunes packages as Gson reads it: the "Message" and "Code" status strings,
 * plus a "Packages" array. Each entry gives a price, a product code and a name, all as Strings.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ITunes_Packages_DTO {

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    /**
     * There is no setter for this list. It is filled by Gson or through the public field, is
     * returned without copying, and is null when the key is absent.
     */
    public List<Packages> getPackages() {
        return Packages;
    }

    @SerializedName("Message")
    @Expose
    public String Message;

    @SerializedName("Code")
    @Expose
    public String Code;

    @SerializedName("Packages")
    @Expose
    public List<Packages> Packages;


    /**
     * Static, so entries need no enclosing ITunes_Packages_DTO. The field of the same name above
     * holds a List of these.
     */
    public static class Packages{
        public String getEGPPrice() {
            return EGPPrice;
        }

        public String getProductCode() {
            return ProductCode;
        }

        public String getPackage_Name() {
            return Package_Name;
        }

        /**
         * The price stays text, so ordering packages by it compares characters, not amounts.
         */
        @SerializedName("EGPPrice")
        @Expose
        public String EGPPrice;

        @SerializedName("ProductCode")
        @Expose
        public String ProductCode;

        @SerializedName("Package_Name")
        @Expose
        public String Package_Name;

    }
}
