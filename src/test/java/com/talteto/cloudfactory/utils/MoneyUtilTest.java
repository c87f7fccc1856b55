package com.talteto.cloudfactory.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MoneyUtilTest {

    @Test
    public void toChineseWritesCapitalNumeralsWithOneZeroPerGap() {
        assertEquals("壹仟贰佰叁拾肆元伍角", MoneyUtil.toChinese("1234.5"));
        assertEquals("壹仟零伍元零伍分", MoneyUtil.toChinese("1005.05"));
        assertEquals("壹拾万零伍元", MoneyUtil.toChinese("100005"));
        assertEquals("壹万零伍佰元", MoneyUtil.toChinese("10500"));
        assertEquals("壹亿零伍仟元", MoneyUtil.toChinese("100005000"));
        // String.valueOf(Double) of ten million, as the order screens pass it.
        assertEquals("壹仟万元", MoneyUtil.toChinese(String.valueOf(1.0E7)));
        assertEquals("伍角", MoneyUtil.toChinese("0.5"));
        assertEquals("零元", MoneyUtil.toChinese("0.0"));
    }
}
