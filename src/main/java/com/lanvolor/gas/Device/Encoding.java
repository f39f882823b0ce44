package com.lanvolor.gas.Device;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Helpers for converting between bytes, hex text and Base64. The byte and hex converters and
 * maskString are static; the others need an instance.
 */
public class Encoding {

    /**
     * This is a method that takes a byte array as a parameter and returns a hexadecimal string. This method
     * is used to convert a byte array to a string.
     *
     * @param block This is the byte array that you want to convert to a hex string.
     *
     * @return A string of hex characters.
     */
    public static String bytesToHexString(byte[] block) {
        StringBuilder res = new StringBuilder();
        for (byte b : block) {
            // %02X gives each byte exactly two uppercase digits, and a negative byte prints as its
            // unsigned value, so (byte) -1 gives "FF".
            res.append(String.format("%02X", b));
        }
        return res.toString();
    }

    /**
     * > This function checks if all the bytes in a byte array are zero
     *
     * @param block the byte array to be checked
     *
     * @return A boolean value.
     */
    private static boolean checkZeros(byte[] block) {
        // An empty array has no non-zero byte, so it returns true.
        for (byte b : block) {
            if (b != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Two characters make one byte, high digit first, so "1aFF" gives {0x1A, (byte) 0xFF}. An odd
     * length throws StringIndexOutOfBoundsException on the last charAt. A non-hex character is not
     * rejected: Character.digit returns -1, and that value is added into the byte.
     */
    public static byte[] hexStringToBytes(String s) {
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i + 1), 16));
        }
        return data;
    }

    /**
     * This function takes a string as an argument and returns a string of hexadecimal numbers.
     *
     * @param str The string to convert to hex.
     *
     * @return The method is returning a string.
     */
    public String asciiToHex(String str) {
        char[] chars = str.toCharArray();
        StringBuilder hex = new StringBuilder();
        for (char ch : chars) {
            // No zero padding and lowercase. 'A' gives "41" but a tab gives "9", and characters
            // above 0xFF give more than two digits, so the output is not always made of pairs.
            hex.append(Integer.toHexString(ch));
        }
        return hex.toString();
    }

    /**
     * Converts a hexadecimal string to its ascii equivalent.
     *
     * @param hexStr The hexadecimal string to be converted.
     *
     * @return The string converted from hex to ascii.
     */
    public String hexToAscii(String hexStr) {
        StringBuilder output = new StringBuilder();
        for (int i = 0; i < hexStr.length(); i += 2) {
            // Each two-character pair becomes one char from 0 to 255, so "4142" gives "AB". An odd
            // length throws at the final substring, and a non-hex pair throws
            // NumberFormatException.
            String str = hexStr.substring(i, i + 2);
            output.append((char) Integer.parseInt(str, 16));
        }
        return output.toString();
    }

    /**
     * It takes a string, converts it to a byte array, converts the byte array to a base64 byte array, and
     * then converts the base64 byte array to a string
     *
     * @param data The data to be encoded.
     *
     * @return The method is returning a String.
     */
    public String base64EncodeString(String data) {
        // getBytes() uses the platform default charset, which is UTF-8 on Android, so it matches
        // the UTF-8 used to build the result.
        byte[] bytes = data.getBytes();
        return new String(base64EncodeBytes(bytes), StandardCharsets.UTF_8);
    }

    /**
     * Encode a byte array using Base64 encoding.
     *
     * @param data The byte array to encode.
     *
     * @return A byte array.
     */
    public byte[] base64EncodeBytes(byte[] data) {
        // NO_WRAP keeps the output on a single line with no line breaks.
        return Base64.encode(data, Base64.NO_WRAP);
    }

    /**
     * It takes a base64 string, converts it to a byte array, decodes it and returns the result as a string.
     *
     * @param data The data to be decoded.
     *
     * @return A String.
     */
    public String base64DecodeString(String data) {
        byte[] bytes = data.getBytes();
        return new String(base64DecodeBytes(bytes), StandardCharsets.UTF_8);
    }

    /**
     * Decode a byte array encoded using the Base64 encoding scheme.
     *
     * @param data The byte array to be decoded.
     *
     * @return The byte array is being returned.
     */
    public byte[] base64DecodeBytes(byte[] data) {
        // Base64.decode throws IllegalArgumentException on input that is not valid Base64.
        return Base64.decode(data, Base64.NO_WRAP);
    }


    /**
     * This function takes in a string, a start index, an end index, and a character to mask the string with.
     * It then returns a masked string.
     *
     * The function also has some error handling. If the input string is null or empty, it will return an
     * empty string. If the start index is less than 0, it will be set to 0. If the end index is greater than
     * the length of the input string, it will be set to the length of the input string. If the start index is
     * greater than the end index, it will throw an exception. If the length of the region to mask is 0, it
     * will return the input string. Otherwise, it will create a StringBuilder with the length of the region
     * to mask and append the mask character to the StringBuilder for the length of the region to mask. It will
     * then return the substring of the input string from 0 to the start index, appended with the StringBuilder
     * and appended with the substring of the input string from the start index + the length of the region to
     * mask to the end of the input string.
     *
     * @param data The string to be masked.
     * @param start The starting index of the region to be masked.
     * @param end The index where the mask should end.
     * @param ch The character to use for masking.
     *
     * @return A string with the data between the start and end indexes replaced with the ch character.
     */
    public static String maskString(String data, int start, int end, char ch) throws Exception {
        // Null and empty input both return "" instead of throwing.
        if (data == null || data.equals(""))
            return "";
        if (start < 0)
            start = 0;
        if (end > data.length())
            end = data.length();
        // After clamping, a start past the end of the data or a negative end reaches this throw. A
        // start beyond data.length is one case.
        if (start > end)
            throw new Exception("End index cannot be greater than start index");

        int len = end - start;
        if (len == 0)
            return data;
        StringBuilder mask = new StringBuilder(len);
        for (int i = 0; i < len; i++)
            mask.append(ch);

        // For example, maskString("12345678", 2, 6, '*') gives "12****78". The end index is
        // exclusive.
        return data.substring(0, start) + mask.toString()
                + data.substring(start + len);
    }

    /**
     * It takes a short and returns a byte array with the two bytes that make up the short
     *
     * @param shortToByte The short to convert to a byte array
     *
     * @return A byte array.
     */
    public static byte[] shortToByteArr(short shortToByte) {
        // Little-endian: the low byte comes first, so 0x1234 gives {0x34, 0x12}.
        byte[] arr = new byte[2];

        arr[0] = (byte)  (shortToByte & 0xff);
        arr[1] = (byte)  ((shortToByte >> 8) & 0xff);
        return arr;
    }


}
