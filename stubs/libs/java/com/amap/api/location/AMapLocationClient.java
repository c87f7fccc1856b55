/*
 * Stand-in for AMap's AMapLocationClient (com.amap.api.location; the served location 6.5.1 asks
 * AMap's network location server, which can't be had here): it reports the device's own location
 * instead, as DeviceLocation finds it. startLocation looks it up on a background thread (a
 * Geocoder lookup blocks on a device) and hands the answer to the listener on the main thread,
 * after the call returns, as the SDK does. A once-location client stops after that answer; any
 * other looks again every two seconds. Nothing comes after stopLocation or onDestroy.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    /** How long a client that is not once-location waits before it looks again, in ms. */
    private static final long INTERVAL = 2000;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    /** Counts the starts and stops, so that an answer to an earlier start is dropped. */
    private int run;
    private boolean started;
    private boolean destroyed;

    /** Declares the SDK's checked exception; the stand-in never throws it. */
    public AMapLocationClient(Context context) throws Exception {
        this.context = context.getApplicationContext();
    }

    /** The stand-in sends nothing anywhere, so it records no consent. */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** A client already started keeps looking as it was; a destroyed one doesn't start. */
    public void startLocation() {
        if (destroyed || started) {
            return;
        }
        started = true;
        look(++run);
    }

    public void stopLocation() {
        started = false;
        run++;
    }

    public void onDestroy() {
        stopLocation();
        destroyed = true;
        listener = null;
    }

    private void look(int thisRun) {
        new Thread(() -> {
            AMapLocation location = DeviceLocation.locate(context);
            main.post(() -> answer(thisRun, location));
        }, "AMapLocationClient").start();
    }

    private void answer(int thisRun, AMapLocation location) {
        if (thisRun != run) {
            return;
        }
        if (option.isOnceLocation()) {
            started = false;
        } else {
            main.postDelayed(() -> {
                if (thisRun == run) {
                    look(thisRun);
                }
            }, INTERVAL);
        }
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }
}
