/*
 * Hands every operation to private natives in GTNLib4, which loads once at class initialization.
 * Each public reader clears the caller's StringBuffer, passes it to the native call and returns
 * that call's int code. Base64 is the outside format and uppercase hex the native one. Feedback
 * goes hex to bytes to Base64 (ReadMeterFeedBack), and charges go Base64 to bytes to hex
 * (WriteCharge, getStringX). getAndroidID passes mContext, which is null after the no-arg
 * constructor.
 */
package com.welrirel.gtliba4;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

public class GTElectricityLib {
    private int CommandStage; //0_Idle or not busy, 1_Power UP Required, 2_Waiting for Tag, 3_Info Read, 4_Pin Required
    private int CommandState; //0_Idle or not busy, 1_Started
    private int CommandResult; //0_No result Yet, 1_Success, 2_Tag not present, 3_Security error, 4_User Cancel
    private byte[] ApduRes = new byte[257];
    Context mContext;
    Intent mIntent;


    /**
     * Leaves mContext null, and getAndroidID then passes null to native code.
     */
    public GTElectricityLib() {
    }

    public GTElectricityLib(Context context) {
        mContext = context;
        CommandStage = 0;
        CommandState = 0;
        CommandResult = 0;
    }

    public String getLibVersion() {
        return getversion();
    }

    public String getAndroidID() {
        return CgetAndroidID(mContext);
    }

    /**
     * Takes its context as an argument rather than using mContext.
     */
    private String getIMEI(Context context) {
        return CgetIMEI(context);
    }

    //--------------------------------------------------------------------------------
    // return: Company Name

    public String readVendor() {
        return CReadVendor();
    }

    //--------------------------------------------------------------------------------
    public int ReadIdentifier(StringBuffer SNO) {


        // Clearing first means no earlier content survives, and the native int is returned as is.
        SNO.setLength(0);

        return CReadIdentifier(SNO);


    }

    public int ReadElectrictyCompany(StringBuffer CO) {

        // Clears CO first in the same way as ReadIdentifier.
        CO.setLength(0);
        return CReadElectrictyCompany(CO);
    }

    //--------------------------------------------------------------------------------
    //--------------------------------------------------------------------------------
    public static byte[] hexStringToByteArray(String s) {
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i + 1), 16));
        }
        return data;
    }

    // The native library returns the feedback as hex; it is handed out as Base64
    public int ReadMeterFeedBack(StringBuffer FBSTR) {
        // The version string returned here is discarded.
        getversion();
        FBSTR.setLength(0);
        StringBuffer MeterFB = new StringBuffer();
        // The conversion below runs whatever err is, and an empty buffer yields "".
        int err = CReadMeterFeedBack(MeterFB);
        byte[] in = hexStringToByteArray(MeterFB.toString());
        // Example: hex "0A0B0C" becomes the bytes {0x0A,0x0B,0x0C}, which encode without line
        // breaks as "CgsM".
        String enc = Base64.encodeToString(in, Base64.NO_WRAP);
        FBSTR.append(enc);

        return (err);
    }

    //--------------------------------------------------------------------------------
    public int WriteCharge(String ChargeVal) {
        // Reverses the feedback path: "CgsM" decodes to 0A 0B 0C, which is sent as "0A0B0C".
        return CWriteCharge(getStringX(Base64.decode(ChargeVal, Base64.NO_WRAP)));
    }

    //--------------------------------------------------------------------------------

    //--------------------------------------------------------------------------------
    public String getStringX(byte[] ba) {
        String sret = "";
        String shex;
        for (int i = 0; i < ba.length; i++) {
            shex = String.format("%02X", (int) ba[i] & 0xFF);
            sret += shex;
        }
        return sret;
    }

    public String getBase64(String str) {
        byte[] data;
        try {
            data = str.getBytes("UTF-8");
            // DEFAULT wraps long output and ends it with a newline.
            return Base64.encodeToString(data, Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String decodeBase64(String str) {
        byte[] data;
        try {
            data = str.getBytes("UTF-8");
            // Malformed input throws IllegalArgumentException, and the result is read as UTF-8.
            byte[] decoded = Base64.decode(data, Base64.DEFAULT);
            return new String(decoded, StandardCharsets.UTF_8);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void logMsg(String msg) {
    }

    // JNI

    private native String CgetIMEI(Context context);

    private native String CgetAndroidID(Context context);

    private native String CReadVendor();

    private native String getversion();


    /**
     * Its StringBuffer argument is the output buffer the public wrapper has already cleared.
     */
    private native int CReadIdentifier(StringBuffer SNO);

    private native int CReadElectrictyCompany(StringBuffer CO);

    private native int CWriteCharge(String ChargeVal);

    /**
     * Fills MeterFB with hex text that the caller then converts to Base64.
     */
    private native int CReadMeterFeedBack(StringBuffer MeterFB);


    static {
        // A missing library throws UnsatisfiedLinkError when the class initializes.
        System.loadLibrary("GTNLib4");
    }

}
