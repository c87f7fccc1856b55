/*
 * Stand-in for AMap search's RegeocodeQuery (com.amap.api.services, see GeocodeSearch): the
 * point to name, the search radius in metres and the coordinate system.
 */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    private final LatLonPoint point;

    /** The stand-in names the point itself, so radius and system don't change the answer. */
    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
    }

    public LatLonPoint getPoint() {
        return point;
    }
}
