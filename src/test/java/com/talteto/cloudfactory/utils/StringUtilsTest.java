package com.talteto.cloudfactory.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringUtilsTest {

    @Test
    public void num2thousand00GroupsThousandsWithTwoDecimals() {
        assertEquals("1,234,567.89", StringUtils.num2thousand00(1234567.891));
        assertEquals("0.50", StringUtils.num2thousand00(0.499999));
        assertEquals("999.00", StringUtils.num2thousand00(999));
        assertEquals("12,000.00", StringUtils.num2thousand00("12000"));
        assertEquals("1,234.57", StringUtils.num2thousand00("1,234.565"));
        assertEquals("", StringUtils.num2thousand00(""));
    }

    /**
     * The money fields' TextWatchers stop re-formatting once their comma-free text equals
     * lastCommaFreeAmount, so addComma must leave there the comma-free form of what it returns.
     */
    @Test
    public void addCommaGroupsTypedAmountAndKeepsTheWatchersValueInStep() {
        String[][] cases = {
                {"1234567", "1,234,567"},
                {"1234.", "1,234."},
                {"123456.789", "123,456.78"},
                {"007", "7"},
                {".5", "0.5"},
                {"100", "100"},
                {"", ""},
        };
        for (String[] c : cases) {
            String formatted = StringUtils.addComma(c[0], null);
            assertEquals(c[1], formatted);
            assertEquals(formatted.replaceAll(",", ""), StringUtils.lastCommaFreeAmount);
            // Formatting the formatted text again changes nothing.
            assertEquals(formatted, StringUtils.addComma(formatted.replaceAll(",", ""), null));
        }
    }
}
