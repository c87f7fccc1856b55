package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for JPush's JPushInterface (cn.jpush, not served): a push service can't be had here.
 * The stand-in keeps the device's alias in memory and pushes nothing.
 */
public class JPushInterface {
    private static String alias;

    /** Nothing to start: there is no push connection. */
    public static void init(Context context) {
    }

    /** Drops the alias; sequence only numbers the call, as in JPush. */
    public static void deleteAlias(Context context, int sequence) {
        // Unlike JPush, no server is told and no result callback follows.
        alias = null;
    }
}
