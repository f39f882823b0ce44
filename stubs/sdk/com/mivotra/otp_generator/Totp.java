// Stand-in for the company's OTP generator library (Totp): a time-based one-time code (RFC 6238: HMAC-SHA1, 30 s, 6 digits) over the Base32 secret in the system property totp.secret.
package com.mivotra.otp_generator;

import java.security.GeneralSecurityException;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Totp {

    private static final String BASE32 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";

    /** The code for the current 30-second step. */
    public String generateOtp() {
        byte[] key = base32(System.getProperty("totp.secret", "JBSWY3DPEHPK3PXP"));
        long step = System.currentTimeMillis() / 1000 / 30;
        byte[] counter = new byte[8];
        for (int i = 7; i >= 0; i--, step >>>= 8) {
            counter[i] = (byte) step;
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key, "HmacSHA1"));
            byte[] h = mac.doFinal(counter);
            int o = h[h.length - 1] & 0xF;
            int code = ((h[o] & 0x7F) << 24 | (h[o + 1] & 0xFF) << 16 | (h[o + 2] & 0xFF) << 8 | (h[o + 3] & 0xFF)) % 1000000;
            return String.format(Locale.US, "%06d", code);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] base32(String secret) {
        String s = secret.toUpperCase(Locale.US).replaceAll("[\\s=-]", "");
        byte[] out = new byte[s.length() * 5 / 8];
        int buffer = 0;
        int bits = 0;
        int n = 0;
        for (char c : s.toCharArray()) {
            int v = BASE32.indexOf(c);
            if (v < 0) {
                throw new IllegalArgumentException("totp.secret is not Base32");
            }
            buffer = (buffer << 5) | v;
            bits += 5;
            if (bits >= 8) {
                bits -= 8;
                out[n++] = (byte) (buffer >> bits);
            }
        }
        return out;
    }
}
