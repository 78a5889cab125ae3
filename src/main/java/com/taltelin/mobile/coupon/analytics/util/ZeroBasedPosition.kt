package com.taltelin.mobile.coupon.analytics.util

import com.taltelin.mobile.coupon.common.util.analytics.Position

/** A position in a list counted from zero, as the coupon analytics take it. */
data class ZeroBasedPosition(val value: Int) : Position {
    /** The same position counted from one, as analytics report it. */
    override val oneBasedPosition: Int
        get() = value + 1
}

/** This list position, counted from zero. */
fun Int.toZeroBasedPosition() = ZeroBasedPosition(this)
