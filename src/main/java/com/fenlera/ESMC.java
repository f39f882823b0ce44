/*
 * Declares JNI methods to power up a reader, read vendor, identifier and meter feedback, and write
 * charge bytes.
 */
package com.fenlera;

public class ESMC {
    public native String ESMCReadVendor();

    public native byte[] ESMCReadIdentifier();

    public native byte[] ESMCReadMeterFeedBack();

    public native int ESMCWriteCharge(byte[] crd_buffer, int length);

    public native int ESMCTestfn();

    public native int powerUp();
}
