/*
 * Turns a double into short display text.
 */
package com.brireno.pig.manage.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 数量显示格式
 */
public class NumberUnits {

    /**
     * 最多保留两位小数（按十进制写法四舍五入，如 1.005 -> 1.01），去掉末尾的 0，如 12.50 -> 12.5，3.00 -> 3
     */
    public static String toDecimalFormat(double value) {
        DecimalFormat format = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.HALF_UP);
        // BigDecimal.valueOf uses the double's shortest decimal text, so 1.005 rounds up to 1.01
        // rather than down to 1. US symbols keep the dot as separator.
        return format.format(BigDecimal.valueOf(value));
    }
}
