package com.ralmelor.android.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money sums on strings.
 */
public class MoneyUtils {

    public static class Algorithm {

        /**
         * v1 × v2 rounded half up to scale decimals: 12.5 × 3 with scale 2 gives "37.50".
         */
        public static String multiply(String v1, String v2, int scale) {
            return new BigDecimal(v1).multiply(new BigDecimal(v2)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
        }

        public static String add(String v1, String v2) {
            return new BigDecimal(v1).add(new BigDecimal(v2)).toPlainString();
        }
    }
}
