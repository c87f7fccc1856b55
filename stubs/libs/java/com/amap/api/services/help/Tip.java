/*
 * Stand-in for AMap search's Tip (com.amap.api.services, see Inputtips): one suggested place.
 */
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

/**
 * Only this package can build one; toString gives name, space, district.
 */
public class Tip {
    private final String name;
    private final String district;
    private final LatLonPoint point;

    Tip(String name, String district, LatLonPoint point) {
        this.name = name;
        this.district = district;
        this.point = point;
    }

    public String getName() {
        return name;
    }

    public String getDistrict() {
        return district;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    @Override
    public String toString() {
        return name + " " + district;
    }
}
