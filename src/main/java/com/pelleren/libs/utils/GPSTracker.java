/*
 * The constructor calls lastKnownLocation once and copies its coordinates into fields. The getters
 * only read those fields, so the values never change later. GPS is preferred, and the network
 * provider is tried only when GPS is disabled or has no cached fix.
 */
package com.pelleren.libs.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

/**
 * Reads the last known position once, at construction, from the GPS or network provider.
 * Without a permission or a fix, latitude and longitude stay 0.
 */
public class GPSTracker {

    /**
     * Stays 0.0 when no location was found, which looks the same as a real fix at 0,0.
     */
    private double latitude;
    private double longitude;

    public GPSTracker(Activity activity) {
        // Only a cached fix is read, and no new one is requested, so the position may be old.
        Location location = lastKnownLocation(activity);
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }
    }

    @SuppressLint("MissingPermission")
    private static Location lastKnownLocation(Context context) {
        if (context == null) return null;
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (lm == null) return null;
            Location gps = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    ? lm.getLastKnownLocation(LocationManager.GPS_PROVIDER) : null;
            // Returning early keeps a GPS fix from being replaced by a network one.
            if (gps != null) return gps;
            return lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                    ? lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER) : null;
        } catch (SecurityException e) {
            Log.e("GPSTracker", String.valueOf(e.getMessage()));
            return null;
        }
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
