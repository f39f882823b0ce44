package com.mivotra.newapp.WebService;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Retrofit clients for the gateway (URLs.serverUrl) and the upgrade server (URLs.upgradeUrl).
 * Each is built again when its URL has changed since the last call. Every call passes its own
 * "Bearer" token, so no header is added here.
 */
public class ServerConnection {

    private static Retrofit apiClient, upgradeApiClient;
    private static String apiUrl, upgradeUrl;

    public static synchronized Retrofit getApiClient() {
        if (apiClient == null || !URLs.serverUrl.equals(apiUrl)) {
            apiUrl = URLs.serverUrl;
            apiClient = build(apiUrl);
        }
        return apiClient;
    }

    public static synchronized Retrofit getUpgradeApiClient() {
        if (upgradeApiClient == null || !URLs.upgradeUrl.equals(upgradeUrl)) {
            upgradeUrl = URLs.upgradeUrl;
            upgradeApiClient = build(upgradeUrl);
        }
        return upgradeApiClient;
    }

    private static Retrofit build(String baseUrl) {
        // Scalars comes first so that Call<String> bodies (the upgrade URL) are read as plain text.
        // Callbacks are posted to the main looper, where the screens update their views.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }
}
