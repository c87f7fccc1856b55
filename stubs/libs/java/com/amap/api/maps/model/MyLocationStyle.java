/*
 * Stand-in for AMap's MyLocationStyle (com.amap.api.maps.model, see com.amap.api.maps.MapView):
 * how the map shows its own location. The stand-in map draws the location as one plain dot
 * whatever the style, so the style keeps nothing.
 */
package com.amap.api.maps.model;

public class MyLocationStyle {
    public static final int LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER = 5;

    public MyLocationStyle interval(long interval) {
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        return this;
    }
}
