/*
 * Stand-in for AMap's AMapLocationListener (com.amap.api.location, see AMapLocationClient): told
 * of each answer of the client, on the main thread.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
