package com.tamsiree.rxkit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.widget.TextView;

/**
 * Stand-in for RxTool's RxTool (RxKit, not served): holds the app's context for the other tools,
 * guards against fast repeat clicks, and counts a button down.
 */
public class RxTool {
    @SuppressLint("StaticFieldLeak")
    private static Context context;
    private static boolean clicked;
    private static long lastClickTime;

    public static void init(Context context) {
        RxTool.context = context.getApplicationContext();
    }

    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("call RxTool.init(context) first");
        }
        return context;
    }

    /**
     * True for a click that comes within millisecond of the last click that was let through;
     * such a click does not restart the interval.
     */
    public static boolean isFastClick(int millisecond) {
        long now = SystemClock.elapsedRealtime();
        if (clicked && now - lastClickTime < millisecond) {
            return true;
        }
        clicked = true;
        lastClickTime = now;
        return false;
    }

    /**
     * Disables textView and shows the seconds left each interval; at the end enables it again
     * with finishText.
     */
    public static void countDown(TextView textView, long waitTime, long interval, String finishText) {
        textView.setEnabled(false);
        new CountDownTimer(waitTime, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                textView.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                textView.setEnabled(true);
                textView.setText(finishText);
            }
        }.start();
    }
}
