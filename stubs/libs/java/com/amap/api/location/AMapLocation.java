/*
 * Stand-in for AMap's AMapLocation (com.amap.api.location, see AMapLocationClient): one answer of
 * the location client. It is an android.location.Location, so that a fix can go straight to the
 * map's LocationSource. A fix is the device's location with its city and error code 0; a failed
 * lookup has no place, and a non-zero error code and its text.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private final String city;
    private final int errorCode;
    private final String errorInfo;

    AMapLocation(Location fix, String city) {
        super(fix);
        this.city = city;
        errorCode = 0;
        errorInfo = "success";
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("");
        city = "";
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public String getCity() {
        return city;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }
}
