package com.lanvolor.gas.Device;

/**
 * Turns card bytes into text: each byte becomes its two BCD/hex digits, high digit first, so 16
 * bytes give 32 characters. Encoding.hexStringToBytes reverses it.
 */
public class Convert {
    private static final Convert instance = new Convert();

    public static Convert getInstance() {
        return instance;
    }

    public String bcdToStr(byte[] bcd) {
        return Encoding.bytesToHexString(bcd);
    }
}
