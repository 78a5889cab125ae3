package com.taltelin.mobile.components.product_price

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.taltelin.mobile.R

/** A banner with a product's promotional offer; it hides itself when there is no offer. */
class ProductPromotionalBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val offer = TextView(context).apply {
        setTextColor(ContextCompat.getColor(context, R.color.kds_ink_promotional))
    }

    init {
        orientation = HORIZONTAL
        addView(offer)
        visibility = View.GONE
    }

    /** Shows the offer of [model], or hides the banner when it has none. */
    fun bindPromotionalBanner(model: ProductPromotionalBannerViewModel) {
        offer.text = model.offerText
        visibility = if (model.offerText.isNullOrBlank()) View.GONE else View.VISIBLE
    }
}
