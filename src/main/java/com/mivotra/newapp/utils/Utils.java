/*
 * Loads a JSON file from the app's bundled assets and parses it with Gson into one of three
 * response models. All three methods follow the same steps: open the asset by its path, read it
 * into a byte buffer, decode the bytes as UTF-8, and parse the text into the requested class. If
 * opening or reading throws an IOException, the stack trace is printed and the method returns
 * null, so callers must check for a null result.
 */
package com.mivotra.newapp.utils;

import android.content.res.AssetManager;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.mivotra.newapp.models.base.FeesRs;
import com.mivotra.newapp.models.base.InquiryRs;
import com.mivotra.newapp.models.base.PayRs;

import java.io.IOException;
import java.io.InputStream;

public class Utils {
    private static final String UTF = "UTF-8";

    public static InquiryRs getInqResponseFromJsonFile(FragmentActivity context, String path){
        try {
            AssetManager assetManager = context.getAssets();
            InputStream inputStream = assetManager.open(path);

            // The buffer is sized from available(), and a single read call fills it before the
            // stream is closed.
            int fileLength = inputStream.available();
            byte[] buffer = new byte[fileLength];
            inputStream.read(buffer);
            inputStream.close();

            String json = new String(buffer, UTF);

            Gson gson = new Gson();

            return gson.fromJson(json, InquiryRs.class);

        } catch (IOException e) {
            e.printStackTrace();

        }
        // Reached only after an IOException. A Gson parse error is a runtime exception, so it is
        // not caught here and passes up to the caller.
        return null;
    }
    public static FeesRs getFeesResponseFromJsonFile(FragmentActivity context, String path){
        try {
            AssetManager assetManager = context.getAssets();
            InputStream inputStream = assetManager.open(path);

            int fileLength = inputStream.available();
            byte[] buffer = new byte[fileLength];
            inputStream.read(buffer);
            inputStream.close();

            String json = new String(buffer, UTF);

            Gson gson = new Gson();

            return gson.fromJson(json, FeesRs.class);

        } catch (IOException e) {
            e.printStackTrace();

        }
        return null;
    }
    public static PayRs getPaymentResponseFromJsonFile(FragmentActivity context, String path){
        try {
            AssetManager assetManager = context.getAssets();
            InputStream inputStream = assetManager.open(path);

            int fileLength = inputStream.available();
            byte[] buffer = new byte[fileLength];
            inputStream.read(buffer);
            inputStream.close();

            String json = new String(buffer, UTF);

            Gson gson = new Gson();

            return gson.fromJson(json, PayRs.class);

        } catch (IOException e) {
            e.printStackTrace();

        }
        return null;
    }
}
