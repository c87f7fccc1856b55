/*
 * Stand-in for AMap's MapView (com.amap.api.maps; the served 3dmap 8.0.0 lacks the privacy calls
 * and carries native libraries, so the whole map package is a stand-in): a map renderer can't
 * be had here. This is a plain view that draws a plain surface with the map's markers (red) and
 * its own location (blue), placed by the camera of its AMap, and hands a tap to the map. It keeps
 * the camera across a saved state.
 */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;

public class MapView extends View {
    private static final String KEY_LATITUDE = "map_view_latitude";
    private static final String KEY_LONGITUDE = "map_view_longitude";
    private static final String KEY_ZOOM = "map_view_zoom";

    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    /** Takes back the camera kept by onSaveInstanceState. */
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_ZOOM)) {
            map.target = new LatLng(savedInstanceState.getDouble(KEY_LATITUDE), savedInstanceState.getDouble(KEY_LONGITUDE));
            map.zoom = savedInstanceState.getFloat(KEY_ZOOM);
        }
    }

    /** Nothing to start: the stand-in draws only when asked to. */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putDouble(KEY_LATITUDE, map.target.latitude);
        outState.putDouble(KEY_LONGITUDE, map.target.longitude);
        outState.putFloat(KEY_ZOOM, map.zoom);
    }

    /** Nothing to free: the stand-in holds no renderer. */
    public void onDestroy() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(0xE8, 0xF0, 0xE0));
        float radius = 8 * getResources().getDisplayMetrics().density;
        for (MarkerOptions marker : map.markers) {
            if (marker.getPosition() != null) {
                drawDot(canvas, marker.getPosition().latitude, marker.getPosition().longitude, radius, Color.RED);
            }
        }
        if (map.myLocation != null) {
            drawDot(canvas, map.myLocation.getLatitude(), map.myLocation.getLongitude(), radius, Color.BLUE);
        }
    }

    private void drawDot(Canvas canvas, double latitude, double longitude, float radius, int color) {
        float scale = map.pixelsPerDegree();
        float x = (float) (getWidth() / 2f + (longitude - map.target.longitude) * scale);
        float y = (float) (getHeight() / 2f - (latitude - map.target.latitude) * scale);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(x, y, radius + 2, paint);
        paint.setColor(color);
        canvas.drawCircle(x, y, radius, paint);
    }

    /**
     * Only a lifted finger counts, as a tap handed to the map, and every touch is consumed, so
     * nothing pans or zooms by gesture, unlike AMap's MapView, which drags and pinches by default.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            map.click(event.getX(), event.getY());
            performClick();
        }
        return true;
    }
}
