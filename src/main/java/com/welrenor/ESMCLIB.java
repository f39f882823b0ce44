/*
 * Wraps one ESMC native handle behind string-based methods. The vendor read powers up and runs the
 * test call first. The identifier is decoded from UTF-8, and meter feedback and charge data cross
 * the boundary as Base64. Both native libraries load when the class initializes.
 */
package com.welrenor;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import com.fenlera.ESMC;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

public class ESMCLIB {
    private int CommandStage; //0_Idle or not busy, 1_Power UP Required, 2_Waiting for Tag, 3_Info Read, 4_Pin Required
    private int CommandState; //0_Idle or not busy, 1_Started
    private int CommandResult; //0_No result Yet, 1_Success, 2_Tag not present, 3_Security error, 4_User Cancel
    private byte[] ApduRes = new byte[257];
    Context mContext;
    Intent mIntent;


    /**
     * Leaves mContext null; the int fields already default to 0.
     */
    public ESMCLIB() {
    }

    public ESMCLIB(Context context) {
        mContext = context;
        CommandStage = 0;
        CommandState = 0;
        CommandResult = 0;
    }
    /**
     * This initializer runs before either constructor body, so each ESMCLIB owns its own ESMC
     * handle.
     */
    ESMC esmcObj = new ESMC();


    //return company name
    public String readVendor() {
        // Power-up and the test call repeat on every vendor read, and their int results are
        // ignored.
        esmcObj.powerUp();
        esmcObj.ESMCTestfn();
        return esmcObj.ESMCReadVendor();
    }

    /**
     * Clears SNO and refills it. Returns -2 when the text is empty, 200 when it starts with "err",
     * and otherwise 0.
     */
    public int ReadIdentifier(StringBuffer SNO) {
        int RetValue = 0;

        SNO.setLength(0);
        byte[] in = esmcObj.ESMCReadIdentifier();
        // A null array makes this String constructor throw NullPointerException.
        String enc = new String(in, StandardCharsets.UTF_8);
        SNO.append(enc);
        if (SNO.length() == 0)
            RetValue = -2;
        else if (SNO.indexOf("err") == 0)
            RetValue = 200;

        return (RetValue);
    }

    public int ReadMeterFeedBack(StringBuffer MeterFB) {

        int RetValue = 0;

        MeterFB.setLength(0);
        byte[] in = esmcObj.ESMCReadMeterFeedBack();
        // With NO_WRAP there are no line breaks, so bytes {0x01,0x02,0x03} become "AQID". An empty
        // array gives "", which leads to -2.
        String enc = Base64.encodeToString(in, Base64.NO_WRAP);
        MeterFB.append(enc);
        if (MeterFB.length() == 0) RetValue = -2;
        return (RetValue);
    }


    public String getBase64(String str) {
        byte[] data;
        try {
            data = str.getBytes("UTF-8");
            // DEFAULT wraps long output and ends it with a newline, so "abc" becomes "YWJj\n".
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
            // Malformed Base64 makes Base64.decode throw IllegalArgumentException.
            byte[] decoded = Base64.decode(data, Base64.DEFAULT);
            return new String(decoded, StandardCharsets.UTF_8);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Each pair of characters becomes one byte, high nibble first, so "0AFF" gives {0x0A,
     * (byte)0xFF}. An odd length throws at charAt(i + 1).
     */
    public static byte[] hexStringToByteArray(String s) {
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i + 1), 16));
        }
        return data;
    }

    public int WriteCharge(String ChargeVal) {
        // Base64 is decoded straight to raw bytes before the native write.
        byte[] crd_buffer = Base64.decode(ChargeVal, Base64.DEFAULT);

        // The native status is returned unchanged, and the length is the decoded byte count, so
        // "AQID" sends 3 bytes.
        return esmcObj.ESMCWriteCharge(crd_buffer, crd_buffer.length);
    }


    private void logMsg(String msg) {
    }

    // JNI
    public native byte[] ESMCReadClientIdentifier();

    /**
     * Same-named native methods exist on this class too, but the methods above call them on
     * esmcObj instead.
     */
    public native byte[] ESMCReadIdentifier();

    public native String ESMCReadMeterFeedBack();

    public native String ESMCReadVendor();

    public native int ESMCWriteCharge(String forJavaName);


    public native int ESMCTestfn();


    static {
        // Runs once at class initialization, before any constructor. A missing library throws
        // UnsatisfiedLinkError.
        System.loadLibrary("native-lib");
        System.loadLibrary("ESMCCardPAXAndroid");
    }


}
