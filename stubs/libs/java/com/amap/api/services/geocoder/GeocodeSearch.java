/*
 * Stand-in for AMap search's GeocodeSearch (com.amap.api.services; its server can't be had): a
 * reverse geocode names the asked point's place from the city that input tips were last asked
 * about and the point's coordinates (see com.amap.api.services.core.Places). The answer comes on
 * the main thread after the call returns.
 */
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.Places;

public class GeocodeSearch {
    /** Coordinates given in AMap's own system. */
    public static final String AMAP = "autonavi";

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) throws AMapException {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        OnGeocodeSearchListener to = listener;
        String city = Places.city();
        RegeocodeAddress address = new RegeocodeAddress("", city, "", city + Places.describe(query.getPoint()));
        Places.answer(() -> {
            if (to != null) {
                to.onRegeocodeSearched(new RegeocodeResult(address), Places.SUCCESS);
            }
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
