/*
 * Stand-in for AMap's CameraPosition (com.amap.api.maps.model, see com.amap.api.maps.MapView):
 * where the camera looks. The app doesn't read it; the search stand-in (com.amap.api.services)
 * reads the map's centre from it.
 */
package com.amap.api.maps.model;

/**
 * Only a centre and a zoom: AMap's CameraPosition also carries tilt and bearing.
 */
public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
