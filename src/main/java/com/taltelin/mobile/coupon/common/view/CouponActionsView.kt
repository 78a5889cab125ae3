package com.taltelin.mobile.coupon.common.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The row of a coupon card that holds the coupon's actions (clip, unclip, shop its items).
 */
class CouponActionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs)
