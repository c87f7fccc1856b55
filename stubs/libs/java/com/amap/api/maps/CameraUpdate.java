/*
 * Stand-in for AMap's CameraUpdate (com.amap.api.maps, see MapView): a move of the camera, to a
 * new centre or a new zoom, made by CameraUpdateFactory and applied by AMap.moveCamera.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {
    /** null keeps the centre. */
    final LatLng target;
    /** null keeps the zoom. */
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
