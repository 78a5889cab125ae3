package com.taltelin.mobile.coupon.common.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The messages of a coupon card (its expiry and limits), one under the other.
 */
class CouponMessagesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }
}
