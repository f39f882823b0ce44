/*
 * Names the card types the PAX reader code distinguishes, each with a string label; PaxLanvolorGas
 * stores the ISO14443 label as its card type.
 */
package com.lanvolor.gas.pax_handheld;

public enum PaxA920CardTypes {
    RFID ("rfid"),
    SLE4428("Sle4428"),
    ISO14443("ISO14443"),
    ONLY_M("ONLY_M");

    String value;
    PaxA920CardTypes(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
