/*
 * Binds one purchased order item into a product row built on the shared product cell, adding
 * substitution choices, special instructions, a weighted quantity and an about-each price note.
 * The nested Builder configures the base cell and carries the preferred-substitution flag, which
 * the private constructor copies once into the holder. After create(), callers run bind for each
 * item: it does the base binding first, then applies the row-specific views on top.
 */
package com.taltelin.mobile.mypurchases.details.view

import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.taltelin.mobile.components.recyclerview.ProductViewHolder
import com.taltelin.mobile.components.recyclerview.listener.ProductViewHolderHost
import com.taltelin.mobile.components.recyclerview.listener.withHost
import com.taltelin.mobile.components.recyclerview.setupFeaturedTag
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.mypurchases.R
import com.taltelin.mobile.mypurchases.databinding.PurchaseDetailsPendingRowBinding
import com.taltelin.mobile.purchasehistory.model.OrderItem
import com.taltelin.mobile.ui.extensions.setText
import com.taltelin.mobile.ui.extensions.setTextOrGone

/**
 * ViewHolder for product cells.
 */
class PurchaseDetailsItemViewHolder private constructor(
    builder: Builder
) : ProductViewHolder(builder) {

    private val binding = PurchaseDetailsPendingRowBinding.bind(itemView)

    /**
     * Read once from the builder at construction, so the flag stays fixed for this holder's
     * lifetime.
     */
    private val showPreferredSubs = builder.showPreferredSubs

    /**
     * Binds product info.
     */
    fun bind(
        item: OrderItem,
        modalityType: ModalityType,
        showSubstitutions: Boolean,
        inLafMarketOnly: Boolean
    ) {
        // The base binding runs first, so the weighted-quantity and about-each changes below are
        // applied after it.
        super.bind(item, modalityType, inLafMarketOnly)
        setupSubs(item, showSubstitutions)
        setupInstructions(item.specialInstructions)

        // Weighted display takes precedence: an item that is both weighted and needs unit sizing
        // gets only the weighted quantity text.
        if (item.shouldShowAsWeighted()) {
            bindWeightedQuantity(
                item.quantityAsDouble, item.unitOfMeasurement
            )
        } else if (item.requiresUnitSizing()) {
            showAboutEach()
        }

        binding.productViewCell.setupFeaturedTag(item.monetizationDetails != null)
    }

    private fun setupSubs(item: OrderItem, showSubstitutions: Boolean) {
        // There are two independent toggles. showSubstitutions shows or hides the whole section,
        // while showPreferredSubs picks the preferred-sub label or the allow-substitutes checkbox,
        // never both.
        binding.substitutionsContainer.isVisible = showSubstitutions
        binding.preferredSubsContainer.isVisible = showPreferredSubs
        binding.checkboxAllowSubstitutes.isGone = showPreferredSubs

        if (showPreferredSubs) {
            binding.preferredSubLabel.text = item.preferredSub
        } else {
            binding.checkboxAllowSubstitutes.isChecked = item.isAllowSubstitutes
        }
    }

    private fun setupInstructions(specialInstructionText: String?) {
        binding.specialInstructionsLabel.setTextOrGone(specialInstructionText)
        // The divider is hidden whenever the instructions are null or empty.
        binding.specialInstructionsViewDivider.isGone = specialInstructionText.isNullOrEmpty()
    }

    private fun bindWeightedQuantity(quantity: Double, weightUnit: String) {
        // Quantity and unit fill the two placeholders of the shared template, for example 1.5 and
        // the unit string.
        quantityText.setText(
            R.string.common_string_space_string_template,
            quantity,
            weightUnit
        )
    }

    private fun showAboutEach() {
        priceView.showAboutEach()
    }

    class Builder(
        parent: ViewGroup?,
        config: ConfigurationComponent,
        host: ProductViewHolderHost,
        hideStoreBasedFeatures: Boolean
    ) : ProductViewHolder.Builder<Builder>(config, parent, hideStoreBasedFeatures) {

        internal var showPreferredSubs = false

        init {
            // Base-cell options are fixed here, before any caller can set the preferred-subs flag
            // or call create().
            withQuantityText()
            withFulfillmentAvailabilityMessage(false)
            excludePromotionalBanner()
            withHost(host)
        }

        override fun getLayoutId() = R.layout.purchase_details_pending_row

        /**
         * This must be called before create(), because the holder copies the flag only at
         * construction.
         */
        fun showPreferredSubs(showPreferredSubs: Boolean) = apply {
            this.showPreferredSubs = showPreferredSubs
        }

        override fun create(): PurchaseDetailsItemViewHolder {
            return PurchaseDetailsItemViewHolder(this)
        }
    }
}
