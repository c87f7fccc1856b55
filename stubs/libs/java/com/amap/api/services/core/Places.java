/*
 * Part of the stand-in for AMap search (com.amap.api.services; its server can't be had), not a
 * class of the SDK: what the stand-in knows of places. It has no map data: it remembers the city
 * that input tips were last asked about, names a point by that city and its coordinates, finds
 * the centre of the map shown by the asking screen, and hands answers to the main thread after
 * the call returns, as the SDK does, with AMap's success code.
 */
package com.amap.api.services.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;

import java.util.Locale;

public final class Places {
    public static final int SUCCESS = 1000;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static String lastCity = "";

    private Places() {
    }

    public static void rememberCity(String city) {
        if (city != null && !city.isEmpty()) {
            lastCity = city;
        }
    }

    /** The city input tips were last asked about, or "" before any. */
    public static String city() {
        return lastCity;
    }

    /** The point's place in the city, e.g. "北纬30.27413东经120.15515". */
    public static String describe(LatLonPoint point) {
        return String.format(Locale.US, "北纬%.5f东经%.5f", point.getLatitude(), point.getLongitude());
    }

    /** The centre of the first map in the asking activity; the map's own start without one. */
    public static LatLonPoint mapCentre(Context context) {
        MapView map = context instanceof Activity ? findMap(((Activity) context).getWindow().getDecorView()) : null;
        LatLng centre = (map != null ? map : new MapView(context)).getMap().getCameraPosition().target;
        return new LatLonPoint(centre.latitude, centre.longitude);
    }

    private static MapView findMap(View view) {
        if (view instanceof MapView) {
            return (MapView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                MapView map = findMap(group.getChildAt(i));
                if (map != null) {
                    return map;
                }
            }
        }
        return null;
    }

    public static void answer(Runnable answer) {
        MAIN.post(answer);
    }
}
