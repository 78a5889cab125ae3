package com.taltelin.mobile.components.product_card_coupon

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/** The coupon card under a product: the views its layout holds, shown only while a coupon applies. */
class ProductCardCouponView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    /** Shows the card, or hides it and frees its space. */
    fun setVisible(visible: Boolean) {
        visibility = if (visible) View.VISIBLE else View.GONE
    }
}
