/*
 * A single static check on a phone number that accepts null and returns false for it.
 */
package com.talteto.cloudfactory.ui.util;

/**
 * Checks of typed-in values.
 */
public class RxRegTool {

    /**
     * Whether the text is a mainland mobile number: 11 digits, a 1 and then 3 to 9.
     */
    public static boolean isMobile(String text) {
        // matches needs the whole string to fit, so a prefix such as "+86" or spaces make it fail.
        return text != null && text.matches("1[3-9]\\d{9}");
    }
}
