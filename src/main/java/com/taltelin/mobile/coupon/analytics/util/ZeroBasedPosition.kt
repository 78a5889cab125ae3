package com.taltelin.mobile.coupon.analytics.util

/** A position in a list counted from zero, as the coupon analytics take it. */
data class ZeroBasedPosition(val value: Int) {
    /** The same position counted from one, as analytics report it. */
    val oneBasedPosition: Int
        get() = value + 1
}

/** This list position, counted from zero. */
fun Int.toZeroBasedPosition() = ZeroBasedPosition(this)
