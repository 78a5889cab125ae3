package com.taltelin.mobile.components.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.modality.ModalityType
import java.text.NumberFormat
import java.util.Locale

/**
 * A product row: the product's title and its price for the row's modality above the row layout
 * its [Builder] names, which subclasses fill with their own controls.
 */
open class EnrichedProductViewHolder(builder: Builder<*>) : RecyclerView.ViewHolder(builder.createView()) {

    /**
     * Options of a product row. Subclasses name their row layout in [getDefaultLayout] and return
     * themselves from the `with…` calls.
     */
    abstract class Builder<B : Builder<B>>(
        val taltelinContext: TaltelinContext,
        val parent: ViewGroup,
        val hideStoreBasedFeatures: Boolean
    ) {
        /** Whether the row shows a cart line rather than a catalog product. */
        var isFromCart: Boolean = false
            private set

        /** Whether the row says when the product cannot be had for the modality. */
        var showFulfillmentAvailabilityMessage: Boolean = true
            private set

        @Suppress("UNCHECKED_CAST")
        private fun self(): B = this as B

        /** The layout under the product's title and price. */
        @LayoutRes
        abstract fun getDefaultLayout(): Int

        fun fromCart(): B = self().also { isFromCart = true }

        fun withFulfillmentAvailabilityMessage(show: Boolean): B = self().also { showFulfillmentAvailabilityMessage = show }

        internal fun createView(): View = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(TextView(context).apply { id = R.id.enriched_product_title })
            addView(TextView(context).apply { id = R.id.enriched_product_price })
            addView(TextView(context).apply { id = R.id.enriched_product_availability; visibility = View.GONE })
            addView(TextView(context).apply { id = R.id.enriched_product_featured; visibility = View.GONE })
            LayoutInflater.from(context).inflate(getDefaultLayout(), this, true)
        }
    }

    private val showAvailability = builder.showFulfillmentAvailabilityMessage
    private val title: TextView = itemView.findViewById(R.id.enriched_product_title)
    private val price: TextView = itemView.findViewById(R.id.enriched_product_price)
    private val availability: TextView = itemView.findViewById(R.id.enriched_product_availability)
    private val featured: TextView = itemView.findViewById(R.id.enriched_product_featured)

    /**
     * Shows [product] (nothing when null) with its price for [currentModality]; the availability
     * message shows when the product cannot be had for that modality.
     */
    open fun bind(
        product: EnrichedProduct?,
        isCouponExpanded: Boolean,
        currentModality: ModalityType?,
        hideStoreBasedFeatures: Boolean
    ) {
        title.text = product?.displayTitle.orEmpty()
        price.text = product?.let {
            NumberFormat.getCurrencyInstance(Locale.US).format(it.getPromoPriceOrRegularPrice(currentModality))
        }.orEmpty()
        price.visibility = if (hideStoreBasedFeatures) View.GONE else View.VISIBLE
        val unavailable = product != null && currentModality != null &&
            !product.isProductAvailableForFulfillment(currentModality)
        availability.visibility = if (showAvailability && unavailable) View.VISIBLE else View.GONE
        if (unavailable) availability.setText(R.string.enriched_product_unavailable)
        featured.visibility = if (product?.monetizationDetails != null) View.VISIBLE else View.GONE
        featured.setText(R.string.enriched_product_featured)
    }

    /** Hides the label of a product a sponsor paid to show. */
    fun hideFeaturedLabel() {
        featured.visibility = View.GONE
    }

    /** Hides the row's delete button, if its layout has one. */
    fun hideDeleteIcon() {
        itemView.findViewById<View>(R.id.cart_product_iv_remove)?.visibility = View.GONE
    }

    /** Hides the availability message. */
    fun hideProductInventoryView() {
        availability.visibility = View.GONE
    }
}
