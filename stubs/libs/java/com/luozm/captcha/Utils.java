/*
 * Stand-in for the captcha library's Utils (com.luozm.captcha), which the registry doesn't serve:
 * only the unit conversion that the app calls.
 */
package com.luozm.captcha;

import android.content.Context;

public class Utils {
    /** Density-independent pixels to pixels, rounded to the nearest pixel. */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
