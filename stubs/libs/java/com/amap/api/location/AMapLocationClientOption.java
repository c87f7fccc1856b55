/*
 * Stand-in for AMap's AMapLocationClientOption (com.amap.api.location, see AMapLocationClient):
 * how the client locates. The stand-in reads the device's location alike in every mode; a
 * once-location client gives one answer for each start.
 */
package com.amap.api.location;

public class AMapLocationClientOption {
    private boolean onceLocation;

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }

    /** The stand-in locates alike in every mode. */
    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    /**
     * AMap's own enum also has Device_Sensors, which this stub lacks.
     */
    public enum AMapLocationMode {
        Battery_Saving,
        Hight_Accuracy
    }
}
