package com.taltelin.mobile.checkout.ui.orderreview.newpromos

import com.taltelin.mobile.checkout.createorder.OrderAdjustment

/**
 * A promotion applied to the order, as its row shows it: whether its removal is under way and
 * whether the last removal failed.
 */
data class PromoWrapper(
    val orderAdjustment: OrderAdjustment,
    var loading: Boolean = false,
    var error: Boolean = false
)
