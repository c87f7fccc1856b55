/*
 * Part of the stand-in for AMap's location SDK (com.amap.api.location), not a class of the SDK:
 * where the device is. The fix is the newest last known location of LocationManager's enabled
 * providers, and its city the locality of the first address Android's Geocoder gives for it (no
 * address, no city). Without the location permission the answer is error 12, without a known
 * location error 13 (AMap's codes for these). The stand-in asks one Geocoder per application;
 * geocoder() hands it to a run that sets its addresses (Robolectric keeps them per Geocoder).
 */
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.io.IOException;
import java.util.List;

public final class DeviceLocation {
    private static final int NO_PERMISSION = 12;
    private static final int NO_LOCATION = 13;

    private static Context owner;
    private static Geocoder geocoder;

    private DeviceLocation() {
    }

    /** The Geocoder that names the cities of the application's fixes. */
    public static synchronized Geocoder geocoder(Context context) {
        Context app = context.getApplicationContext();
        if (geocoder == null || owner != app) {
            owner = app;
            geocoder = new Geocoder(app);
        }
        return geocoder;
    }

    /** The device's location now; it may wait for the Geocoder, so not on the main thread. */
    static AMapLocation locate(Context context) {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return new AMapLocation(NO_PERMISSION, "缺少定位权限");
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        for (String provider : manager.getProviders(true)) {
            Location fix = manager.getLastKnownLocation(provider);
            if (fix != null && (newest == null || fix.getTime() > newest.getTime())) {
                newest = fix;
            }
        }
        if (newest == null) {
            return new AMapLocation(NO_LOCATION, "定位失败，设备没有已知的位置");
        }
        return new AMapLocation(newest, city(context, newest));
    }

    private static String city(Context context, Location fix) {
        if (!Geocoder.isPresent()) {
            return "";
        }
        try {
            List<Address> addresses = geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getLocality() != null) {
                return addresses.get(0).getLocality();
            }
        } catch (IOException e) {
            // the Geocoder's service failed: the fix stands without its city
        }
        return "";
    }
}
