/*
 * Shows one cart item as a product row with a checkbox, used when choosing which items to move to
 * another fulfillment. The Builder stores an optional selection listener that the holder reads
 * each time a checkbox changes. The adapter calls the MovableItem overload of bind, which renders
 * the product through the overridden base bind and then ties the checkbox to that item's
 * isSelected flag. The override hides the featured label and delete icon after the base class
 * draws the row.
 */
package com.taltelin.mobile.newcart.ui.switchfulfillment

import android.view.ViewGroup
import android.widget.CheckBox
import com.taltelin.mobile.R
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.components.recyclerview.EnrichedProductViewHolder
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.modality.ModalityType

class SwitchFulfillmentItemViewHolder(
    val builder: Builder
) : EnrichedProductViewHolder(builder) {

    class Builder(
        taltelinContext: TaltelinContext,
        parent: ViewGroup,
        hideStoreBasedFeatures: Boolean
    ) : EnrichedProductViewHolder.Builder<Builder>(
        taltelinContext,
        parent,
        hideStoreBasedFeatures
    ) {

        /**
         * The holder reads this on every checkbox change; while it is null, a change only updates
         * the item's flag. The private setter means withListener is the only way to set it.
         */
        var listener: SwitchFulfillmentListener? = null
            private set

        init {
            // This runs during construction, so it is applied before any with... call chained onto
            // a new Builder.
            fromCart()
        }

        fun withListener(listener: SwitchFulfillmentListener): Builder {
            this.listener = listener
            return this
        }

        override fun getDefaultLayout(): Int {
            return R.layout.switch_fulfillment_product_view_holder
        }
    }

    interface SwitchFulfillmentListener {
        fun onItemSelectionUpdated()
    }

    /**
     * The coupon section is always collapsed here. The modality passed on is derived from the cart
     * item's own fulfillment.
     */
    fun bind(movableItem: SwitchFulfillmentItemsAdapter.MovableItem, hideStoreBasedFeatures: Boolean) {
        bind(
            movableItem.cartItem,
            isCouponExpanded = false,
            movableItem.cartItem.itemFulfillmentToModalityType(),
            hideStoreBasedFeatures
        )
        // The old listener is cleared before the checked state is set, so a recycled holder does
        // not write this state into the item it last showed.
        itemView.findViewById<CheckBox>(R.id.item_checkbox).setOnCheckedChangeListener(null)
        itemView.findViewById<CheckBox>(R.id.item_checkbox).isChecked = movableItem.isSelected

        // The lambda captures this bind's MovableItem, which is the same object the adapter holds.
        // Writing isSelected here is therefore what getItemsToMove later reads.
        itemView.findViewById<CheckBox>(R.id.item_checkbox).setOnCheckedChangeListener { _, isChecked ->
            movableItem.isSelected = isChecked
            builder.listener?.onItemSelectionUpdated()
        }
    }

    override fun bind(
        product: EnrichedProduct?,
        isCouponExpanded: Boolean,
        currentModality: ModalityType?,
        hideStoreBasedFeatures: Boolean
    ) {
        super.bind(product, isCouponExpanded, currentModality, hideStoreBasedFeatures)
        // Hiding happens after super.bind, so these stay hidden even if the base bind shows them.
        hideFeaturedLabel()
        hideDeleteIcon()
    }
}
