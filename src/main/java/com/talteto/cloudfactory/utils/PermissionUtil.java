package com.talteto.cloudfactory.utils;

import android.app.Activity;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

/**
 * Runtime permissions of the photo, video and file pickers.
 */
public class PermissionUtil {

    public interface OnPermissionGranted {
        void onGranted();
    }

    /**
     * Asks for the camera and storage permissions, and runs the callback once all are granted;
     * when one is denied nothing runs.
     */
    public static void checkPermission(Activity activity, OnPermissionGranted callback) {
        AndPermission.with(activity)
                .permission(Permission.CAMERA, Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE)
                .rationale((context, permissions, executor) -> executor.execute())
                .onGranted(permissions -> callback.onGranted())
                .start();
    }
}
