package com.taltelin.mobile.checkout.ui.itemresolution

import android.view.ViewGroup

import com.taltelin.mobile.R
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.components.recyclerview.EnrichedProductViewHolder
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.modality.ModalityType

/**
 * Custom ItemResolution ViewHolder that extends EnrichedProductViewHolder
 */
class ItemResolutionViewHolder(
    val builder: Builder
) : EnrichedProductViewHolder(
    builder = builder
) {
    /**
     * Gets the data and bind it to the viewholder
     *
     * @param [item] Enriched Product data for cart item i.e dates so on
     * @param [currentModality] current modality type
     * @param [hideStoreBasedFeatures] whether store based features are hidden
     */
    public fun bind(item: CartProduct, currentModality: ModalityType, hideStoreBasedFeatures: Boolean) {

        // Quantity is never shown, since items are picked as replacements rather than edited here.
        super.bind(
            product = item,
            isCouponExpanded = false,
            currentModality = currentModality,
            hideStoreBasedFeatures = hideStoreBasedFeatures
        )

        // Hidden after binding, which may show them again.
        super.hideFeaturedLabel()
        super.hideDeleteIcon()
    }

    /**
     * Builder class for ItemResolutionViewHolder
     */
    class Builder(
        taltelinContext: TaltelinContext,
        parent: ViewGroup,
        hideStoreBasedFeatures: Boolean
    ) : EnrichedProductViewHolder.Builder<Builder>(
        taltelinContext = taltelinContext,
        parent = parent,
        hideStoreBasedFeatures = hideStoreBasedFeatures
    ) {
        init {
            // Sets up the card in cart mode before any layout or bind happens.
            super.fromCart()
        }

        /**
         * Gets default layout file
         */
        override fun getDefaultLayout(): Int {
            // Reuses the standard product card layout.
            return R.layout.product_card_view
        }
    }
}
