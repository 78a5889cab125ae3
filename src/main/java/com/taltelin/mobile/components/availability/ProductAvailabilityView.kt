package com.taltelin.mobile.components.availability

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** A row that lays out the ways to get a product (pickup, delivery, ship) its layout holds. */
class ProductAvailabilityView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
    }
}
