/*
 * Stand-in for AMap's LocationSource (com.amap.api.maps, see MapView): what feeds the map its
 * own location. The map activates it when its location layer is enabled and deactivates it when
 * the layer is disabled; the source hands each fix to the listener it was given.
 */
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
