/*
 * Maps numeric order codes to the Chinese labels shown to the user.
 */
package com.talteto.cloudfactory.bean;

/**
 * Labels of the codes that orders carry.
 */
public class Constant {

    /**
     * The unit of an order's construction quantity, as AddOrderInfoActivity codes it from its unit
     * buttons: 1 平方米, 2 米, anything else 个.
     */
    public static String getType(int constructUnit) {
        // Unknown codes, including 0 and negatives, fall through to 个; for example, getType(3)
        // returns 个.
        switch (constructUnit) {
            case 1:
                return "平方米";
            case 2:
                return "米";
            default:
                return "个";
        }
    }
}
