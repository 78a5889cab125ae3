package com.taltelin.mobile.checkout.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Math Util to help rounding fractional decimals.
 */
public class MathUtil {

    /**
     * Converts the given amount to a 2 decimal place big decimal.
     */
    public static BigDecimal roundToTwoDecimals(double amount) {
       // The BigDecimal is built from the double's canonical string form, so 2.675 stays 2.675 and
       // rounds to 2.68.
       return BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP);
    }
}
