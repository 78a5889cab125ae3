package com.taltelin.mobile.newcart.ui.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R

/**
 * The flash sale card at the top of the delivery cart: tapping it (or its "shop all" link) opens
 * the flash sale's list.
 */
class FlashSaleHeaderViewHolder(
    view: View,
    private val listener: FlashSaleListener
) : RecyclerView.ViewHolder(view) {

    fun bind() {
        itemView.setOnClickListener { listener.openFlashSaleList() }
        itemView.findViewById<View>(R.id.flash_sale_shop_all).setOnClickListener { listener.openFlashSaleList() }
    }

    /** Told the shopper asked for the flash sale's list. */
    interface FlashSaleListener {
        fun openFlashSaleList()
    }
}
