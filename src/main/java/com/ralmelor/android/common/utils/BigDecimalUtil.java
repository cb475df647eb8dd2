package com.ralmelor.android.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic on amounts passed as strings. Results are plain strings (no exponent).
 */
public class BigDecimalUtil {

    public static String add(String v1, String v2) {
        return new BigDecimal(v1).add(new BigDecimal(v2)).toPlainString();
    }

    public static String sub(String v1, String v2) {
        return new BigDecimal(v1).subtract(new BigDecimal(v2)).toPlainString();
    }

    public static String mul(String v1, String v2) {
        return new BigDecimal(v1).multiply(new BigDecimal(v2)).toPlainString();
    }

    /**
     * v1 / v2 rounded half up to scale decimals.
     */
    public static String div(String v1, String v2, int scale) {
        return new BigDecimal(v1).divide(new BigDecimal(v2), scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * v1 / v2 cut down (towards zero) to scale decimals.
     */
    public static String divdown(String v1, String v2, int scale) {
        return new BigDecimal(v1).divide(new BigDecimal(v2), scale, RoundingMode.DOWN).toPlainString();
    }
}
