/*
 * Stand-in for AMap's AMap (com.amap.api.maps, see MapView): the map's state behind a MapView.
 * It keeps the camera (centre and zoom), the markers and the last own location, which the view
 * draws; a tap on the view gives the point under the finger, worked out from the camera. The
 * location layer runs through the LocationSource it is given, as in the SDK.
 */
package com.amap.api.maps;

import android.location.Location;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public static final int LOCATION_TYPE_LOCATE = 1;

    private final MapView view;
    /** The camera starts over Beijing, at city zoom. */
    LatLng target = new LatLng(39.90923, 116.397428);
    float zoom = 10;
    final List<MarkerOptions> markers = new ArrayList<>();
    Location myLocation;

    private OnMapClickListener onMapClickListener;
    private OnMyLocationChangeListener onMyLocationChangeListener;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private final LocationSource.OnLocationChangedListener locationListener = location -> {
        myLocation = location;
        redraw();
        if (onMyLocationChangeListener != null) {
            onMyLocationChangeListener.onMyLocationChange(location);
        }
    };

    AMap(MapView view) {
        this.view = view;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    /** Removes the markers. */
    public void clear() {
        markers.clear();
        redraw();
    }

    /**
     * This stub returns nothing, while AMap's addMarker returns the Marker it added.
     */
    public void addMarker(MarkerOptions options) {
        markers.add(options);
        redraw();
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            target = update.target;
        }
        if (update.zoom != null) {
            zoom = update.zoom;
        }
        redraw();
    }

    public CameraPosition getCameraPosition() {
        return new CameraPosition(target, zoom);
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    /** Enabling the layer activates the location source; disabling it deactivates the source. */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) {
            return;
        }
        myLocationEnabled = enabled;
        if (locationSource != null) {
            if (enabled) {
                locationSource.activate(locationListener);
            } else {
                locationSource.deactivate();
            }
        }
    }

    /** The stand-in draws the own location alike for every type. */
    public void setMyLocationType(int type) {
    }

    /** The stand-in draws the own location alike for every style. */
    public void setMyLocationStyle(MyLocationStyle style) {
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        onMyLocationChangeListener = listener;
    }

    /** Screen pixels per degree at the current zoom: the world is 256 dp wide at zoom 0. */
    float pixelsPerDegree() {
        return (float) (256 * view.getResources().getDisplayMetrics().density * Math.pow(2, zoom) / 360);
    }

    void click(float x, float y) {
        if (onMapClickListener != null) {
            float scale = pixelsPerDegree();
            // In this stub latitude is linear in screen y, while AMap's Mercator projection
            // stretches it away from the equator, so a tap far from the centre gives a point that
            // differs from the one AMap would report.
            onMapClickListener.onMapClick(new LatLng(target.latitude - (y - view.getHeight() / 2f) / scale,
                    target.longitude + (x - view.getWidth() / 2f) / scale));
        }
    }

    private void redraw() {
        view.invalidate();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }
}
