/*
 * Converts strings to and from GZIP byte arrays entirely in memory. Both directions use the
 * platform default charset, so a round trip gives back the same text only when both sides share
 * that charset.
 */
package com.lanvolor.gas.Device;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class CompressUtils {

    // Compress
    public static byte[] compress(String str) throws IOException {
        // The string length is only an initial capacity; the buffer grows as compressed bytes
        // arrive.
        ByteArrayOutputStream obj=new ByteArrayOutputStream(str.length());
        GZIPOutputStream gzip = new GZIPOutputStream(obj);
        gzip.write(str.getBytes());
        // Closing finishes the deflate stream and writes the GZIP trailer, so it must come before
        // toByteArray or the output is truncated.
        gzip.close();

        byte[] compressedBytes=obj.toByteArray();
        obj.close();

        return  compressedBytes;
    }

    // decompress
    public static  String decompress(byte[] compressedBytes) throws IOException{
        ByteArrayInputStream obj = new ByteArrayInputStream(compressedBytes);
        // The second argument sets a 32-byte internal input buffer.
        GZIPInputStream gzip = new GZIPInputStream(obj,32);


        // collect all bytes before decoding so multi-byte characters are not split between chunks
        ByteArrayOutputStream outBytes = new ByteArrayOutputStream();
        if (true)
        {
            byte[] buffer = new byte[32];
            int size;
            // read returns -1 at end of stream; input that is not valid GZIP raises IOException
            // instead.
            while ((size = gzip.read(buffer)) != -1)
            {
                outBytes.write(buffer, 0, size);
            }
        }

        gzip.close();
        obj.close();

        return outBytes.toString();
    }
}
