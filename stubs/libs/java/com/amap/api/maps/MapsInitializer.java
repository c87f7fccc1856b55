/*
 * Stand-in for AMap's MapsInitializer (com.amap.api.maps; the served 3dmap 8.0.0 lacks these
 * calls and carries native libraries): the SDK's privacy consent. The stand-in map sends and
 * collects nothing, so it records no consent.
 */
package com.amap.api.maps;

import android.content.Context;

public class MapsInitializer {

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }
}
