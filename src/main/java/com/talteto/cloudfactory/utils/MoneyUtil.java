/*
 * Converts a decimal amount string into Chinese capital numerals in one pass over its digits. The
 * amount is scaled to whole fen and split into the yuan digits and the jiao and fen digits. The
 * yuan part is read left to right, with a place word for each non-zero digit and a group word at
 * the end of each four-digit group. A run of zeros is written as one 零 before the next non-zero
 * digit.
 */
package com.talteto.cloudfactory.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Amounts in Chinese capital numerals, as written on receipts.
 */
public class MoneyUtil {

    private static final String[] DIGITS = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
    private static final String[] PLACES = {"", "拾", "佰", "仟"};
    private static final String[] GROUPS = {"", "万", "亿", "兆"};

    /**
     * The amount, rounded half up to the fen, in capital numerals: "1005.05" gives
     * "壹仟零伍元零伍分", "100000" gives "壹拾万元", "0.5" gives "伍角" and "0" gives "零元". A zero
     * between digits is read once; "整" is left to the caller.
     */
    public static String toChinese(String amount) {
        // Non-numeric text makes new BigDecimal throw NumberFormatException. For example, "12.345"
        // becomes 12.35.
        BigDecimal value = new BigDecimal(amount.trim()).setScale(2, RoundingMode.HALF_UP);
        StringBuilder text = new StringBuilder(value.signum() < 0 ? "负" : "");
        // For example, 1005.05 becomes "100505" and 0.5 becomes "50"; the padding below turns that
        // into "050" so the jiao and fen digits always exist.
        String digits = value.abs().movePointRight(2).toBigInteger().toString();
        while (digits.length() < 3) {
            digits = "0" + digits;
        }
        String integer = digits.substring(0, digits.length() - 2);
        int jiao = digits.charAt(digits.length() - 2) - '0';
        int fen = digits.charAt(digits.length() - 1) - '0';
        boolean hasYuan = !integer.equals("0");
        if (hasYuan) {
            boolean zero = false;
            for (int i = 0; i < integer.length(); i++) {
                int place = integer.length() - 1 - i;
                int digit = integer.charAt(i) - '0';
                if (digit == 0) {
                    zero = true;
                } else {
                    if (zero) {
                        text.append(DIGITS[0]);
                    }
                    text.append(DIGITS[digit]).append(PLACES[place % 4]);
                    zero = false;
                }
                // The group word is added at places 4, 8 and 12, but only when that group's four
                // digits are not all zero. For "100000000", place 8 adds 亿, while the "0000" group
                // at place 4 adds no 万.
                if (place % 4 == 0 && place > 0 && !integer.substring(Math.max(0, i - 3), i + 1).matches("0+")) {
                    text.append(GROUPS[place / 4]);
                }
            }
            text.append("元");
        }
        if (jiao != 0) {
            text.append(DIGITS[jiao]).append("角");
        }
        if (fen != 0) {
            // Writes 零 when jiao is zero between yuan and fen, as in 1005.05, which ends "元零伍分".
            if (jiao == 0 && hasYuan) {
                text.append(DIGITS[0]);
            }
            text.append(DIGITS[fen]).append("分");
        }
        // "0" or "0.00" produces nothing above, so "零元" is written here.
        if (!hasYuan && jiao == 0 && fen == 0) {
            text.append("零元");
        }
        return text.toString();
    }
}
