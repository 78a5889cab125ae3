package com.taltelin.mobile.util

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * to two digit dollar format
 */
fun Double.twoDigitDollarFormat(): String {
    return if (this < 0) {
        // Negative amounts are printed with a leading "- " before the dollar sign, e.g. -3.5 gives
        // "- $3.50".
        String.format("- $%.2f", (this * -1))
    } else {
        String.format("$%.2f", this)
    }
}

/**
 * Truncates [Double] to desired number of significant digits. Default number of digits is 2.
 */
fun Double.trunc(sigDig: Int = 2): Double {
    // Goes through the Double's string form, so 2.675 becomes 2.68 rather than being affected by
    // binary error; HALF_EVEN rounds exact ties such as 0.125 down to 0.12.
    return BigDecimal("$this").setScale(sigDig, RoundingMode.HALF_EVEN).toDouble()
}
