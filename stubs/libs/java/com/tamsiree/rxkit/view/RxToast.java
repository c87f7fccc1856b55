package com.tamsiree.rxkit.view;

import android.widget.Toast;

import com.tamsiree.rxkit.RxTool;

/**
 * Stand-in for RxTool's RxToast (RxKit, not served): short toasts through android.widget.Toast,
 * in the context RxTool was given. Call from the main thread.
 */
public class RxToast {

    /**
     * Unlike RxKit, where info, error and success each show a styled toast with its own colour and
     * icon, all three here show the same plain system toast.
     */
    public static void info(String message) {
        showToast(message);
    }

    public static void error(String message) {
        showToast(message);
    }

    public static void success(String message) {
        showToast(message);
    }

    public static void showToast(String message) {
        Toast.makeText(RxTool.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
