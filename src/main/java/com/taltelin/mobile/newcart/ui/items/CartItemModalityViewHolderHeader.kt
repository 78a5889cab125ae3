/*
 * Binds the header row of the cart item list. It shows or hides the unfulfilled-items message, the
 * switch-fulfillment container and a moved-items message. Every bind sets each view's visibility
 * from its arguments, so a recycled holder never keeps the previous row's visibility.
 */
package com.taltelin.mobile.newcart.ui.items

import android.view.View

import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.taltelin.design.components.KdsMessage
import com.taltelin.mobile.R
import com.taltelin.mobile.modality.ModalityType

import kotlin.Pair

class CartItemModalityViewHolderHeader(private val view: View) : RecyclerView.ViewHolder(view) {
    private val switchFulfillmentContainer: CardView = view.findViewById(R.id.switch_fulfillment_container)
    private val switchFulfillmentMessage: KdsMessage = view.findViewById(R.id.switch_fulfillment_message)
    private val unfulfilledItemsMessage: KdsMessage = view.findViewById(com.frysfood.mobile.R.id.unfulfilled_items_message)

    fun bind(
        shouldShowUnfulfilledItemsMessage: Boolean,
        shouldShowMoveButton: Boolean,
        itemsMovedPair: Pair<ModalityType, Int>?
    ) {
        unfulfilledItemsMessage.isVisible = shouldShowUnfulfilledItemsMessage
        switchFulfillmentContainer.isVisible = shouldShowMoveButton
        // The moved-items message is shown only when a pair is given. On null it is hidden, and
        // its label keeps whatever an earlier bind set.
        switchFulfillmentMessage.isVisible = itemsMovedPair != null
        itemsMovedPair?.let {
            // The count goes in first and the display name second. For example, a pair of a
            // modality type and 3 fills the string with 3 and that modality's displayName.
            val message = view.context.getString(
                R.string.switch_fulfillment_items_moved_message,
                itemsMovedPair.second,
                it.first.displayName
            )
            switchFulfillmentMessage.setMessageLabel(message)
        }
    }
}
