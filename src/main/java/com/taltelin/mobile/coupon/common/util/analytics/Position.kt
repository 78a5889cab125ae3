package com.taltelin.mobile.coupon.common.util.analytics

/** A position in a list, as coupon analytics report it. */
interface Position {
    /** The position counted from one. */
    val oneBasedPosition: Int
}
