package com.tamsiree.rxkit;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for RxTool's RxSPTool (RxKit, not served): values in the app's one preferences file. */
public class RxSPTool {
    private static final String NAME = "config";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public static void putFloat(Context context, String key, float value) {
        preferences(context).edit().putFloat(key, value).apply();
    }

    /** 0 when nothing was stored under key. */
    public static float getFloat(Context context, String key) {
        return preferences(context).getFloat(key, 0f);
    }
}
