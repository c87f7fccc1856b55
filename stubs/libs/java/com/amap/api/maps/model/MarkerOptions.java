/*
 * Stand-in for AMap's MarkerOptions (com.amap.api.maps.model, see com.amap.api.maps.MapView): a
 * marker to put on the map, drawn at its position.
 */
package com.amap.api.maps.model;

public class MarkerOptions {
    private LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}
