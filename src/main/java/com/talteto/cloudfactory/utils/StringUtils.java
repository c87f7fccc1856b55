package com.talteto.cloudfactory.utils;

import android.widget.EditText;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Money as text: thousands grouping with commas.
 */
public class StringUtils {

    /**
     * The comma-free text of what addComma returned last. A money field's TextWatcher compares its
     * own comma-free text with it and stops when they match, so the formatted text it sets back
     * is not formatted again.
     */
    public static String lastCommaFreeAmount = "";

    /**
     * The amount grouped by thousands with two decimals, rounded half up: 1234.5 gives
     * "1,234.50".
     */
    public static String num2thousand00(double number) {
        return format(BigDecimal.valueOf(number));
    }

    /**
     * As {@link #num2thousand00(double)} for an amount given as text, commas allowed; text that is
     * empty or no number gives "".
     */
    public static String num2thousand00(String number) {
        if (number == null) {
            return "";
        }
        try {
            return format(new BigDecimal(number.replace(",", "").trim()));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    private static String format(BigDecimal number) {
        DecimalFormat format = new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(number);
    }

    /**
     * Groups the integer digits of an amount being typed by thousands, keeping a decimal point
     * and at most two decimals as typed: "1234567.891" gives "1,234,567.89", "1234." gives
     * "1,234.". Leading zeros go, and a bare point gets a zero before it. The comma-free result
     * is kept in {@link #lastCommaFreeAmount} before it is returned.
     *
     * @param editText the field the text comes from (not read)
     */
    public static String addComma(String str, EditText editText) {
        String digits = str == null ? "" : str.replace(",", "").trim();
        int point = digits.indexOf('.');
        String integer = point < 0 ? digits : digits.substring(0, point);
        String decimals = point < 0 ? null : digits.substring(point + 1).replace(".", "");
        if (decimals != null && decimals.length() > 2) {
            decimals = decimals.substring(0, 2);
        }
        integer = integer.replaceFirst("^0+(?=.)", "");
        if (integer.isEmpty() && decimals != null) {
            integer = "0";
        }
        StringBuilder grouped = new StringBuilder(integer);
        for (int i = integer.length() - 3; i > 0; i -= 3) {
            grouped.insert(i, ',');
        }
        String result = decimals == null ? grouped.toString() : grouped + "." + decimals;
        lastCommaFreeAmount = result.replace(",", "");
        return result;
    }
}
