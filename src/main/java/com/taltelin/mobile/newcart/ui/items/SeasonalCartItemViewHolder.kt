package com.taltelin.mobile.newcart.ui.items

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.cart.domain.CartItem

/**
 * A seasonal item left behind in the cart (one that can no longer be bought this season): its
 * title, and a button that takes it out of the cart.
 */
class SeasonalCartItemViewHolder(
    view: View,
    private val listener: RemoveSeasonItemListener
) : RecyclerView.ViewHolder(view) {

    private val title: TextView = view.findViewById(R.id.seasonal_item_title)

    /** Shows [cartItem]; its remove button tells the listener with the row's position. */
    fun bind(cartItem: CartItem) {
        title.text = cartItem.displayTitle
        itemView.findViewById<View>(R.id.seasonal_item_remove).setOnClickListener {
            listener.onRemoveButtonClicked(cartItem, adapterPosition)
        }
    }

    /** Told the remove button of a seasonal item was tapped. */
    interface RemoveSeasonItemListener {
        fun onRemoveButtonClicked(cartItem: CartItem, position: Int)
    }
}
