package com.mivotra.newapp.map;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * The device position for requests that carry it: the last known location of any provider of
 * Android's LocationManager.
 */
public class GPS {

    /**
     * LoginActivity answers this request code by trying the login again once every permission is
     * granted.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;

    private final Activity activity;
    private double latitude, longitude;

    public GPS(Activity activity) {
        this.activity = activity;
    }

    /**
     * True when a location permission is granted. Otherwise it asks for them and returns false.
     */
    public boolean getPermissions() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            return true;
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSION_REQUEST_CODE);
        return false;
    }

    /**
     * True when some provider knows a last location; latitude and longitude then hold it.
     */
    public boolean tryToGetLatLng() {
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null)
            return false;
        try {
            for (String provider : locationManager.getAllProviders()) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null) {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    return true;
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return false;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
