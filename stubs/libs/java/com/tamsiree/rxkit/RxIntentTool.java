package com.tamsiree.rxkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** Stand-in for RxTool's RxIntentTool (RxKit, not served). */
public class RxIntentTool {
    /** Opens the system settings page of this app. */
    public static Intent getAppDetailsSettingsIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + context.getPackageName()));
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
