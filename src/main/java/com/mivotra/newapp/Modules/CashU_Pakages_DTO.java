/*
 * Gson model of a package list response: a message, a code and a list of CashUPackage entries.
 * Each entry has a denomination id and value. Two getter and setter pairs read and write the same
 * list field, and the fields are public, so they can also be changed directly.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CashU_Pakages_DTO {

    @SerializedName("Message")
    @Expose
    public String Message;

    @SerializedName("Code")
    @Expose
    public String Code;

    /**
     * The field shares its name with the nested class. In declarations, List<CashUPackage> names
     * the type, while in bodies the bare name is this field.
     */
    @SerializedName("CashUPackage")
    @Expose
    public List<CashUPackage> CashUPackage;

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
     * @return The CashUPackage
     */
    public List<CashUPackage> getCashUPackagelist() {
        // getCashUPackagelist and getCashUPackage return the same stored list. The two matching
        // setters both replace it, so whichever setter runs last decides the value.
        return CashUPackage;
    }

    /**
     * @param CashUPackage The CashUPackage
     */
    public void setCashUPackagelist(List<CashUPackage> CashUPackage) {
        this.CashUPackage = CashUPackage;
    }

    /**
     * @return The cashUPackage
     */
    public List<CashUPackage> getCashUPackage() {
        return CashUPackage;
    }

    /**
     * @param cashUPackage The CashUPackage
     */
    public void setCashUPackage(List<CashUPackage> cashUPackage) {
        this.CashUPackage = cashUPackage;
    }

    /**
     * Static nested, so entries can be created on their own while Gson reads the list.
     */
    public static class CashUPackage {

        /**
         * Both the id and the value are text. A caller that needs a number for the value must
         * parse it first.
         */
        @SerializedName("DenominationId")
        @Expose
        public String DenominationId;
        @SerializedName("DenominationValue")
        @Expose
        public String DenominationValue;

        /**
         * @return The DenominationValue
         */
        public String getDenominationValue() {
            return DenominationValue;
        }

        /**
         * @param DenominationValue The DenominationValue
         */
        public void setDenominationValue(String DenominationValue) {
            this.DenominationValue = DenominationValue;
        }

        /**
         * @return The DenominationId
         */
        public String getDenominationId() {
            return DenominationId;
        }

        /**
         * @param DenominationId The DenominationId
         */
        public void setDenominationId(String DenominationId) {
            this.DenominationId = DenominationId;
        }
    }
}
