/*
 * The summary card for a past purchase, implementing the shared summary contract plus store,
 * delivery-action and click extras. The layout is inflated at init. setFulfillmentSummary fills in
 * the address, total label, purchase type and icon, and decides whether the delivery callout
 * shows. The address text and the progress bar are toggled together: a delivery or ship summary,
 * or a call to setStore, makes the address visible and hides the progress bar. setStore also
 * replaces the address text with the store's vanity name, so calling it after
 * setFulfillmentSummary changes what the address view shows.
 */
package com.taltelin.mobile.mypurchases.details.view.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.components.extensions.isLessThan1DayAgo
import com.taltelin.mobile.mypurchases.R
import com.taltelin.mobile.purchasehistory.model.FulfillmentSummary
import com.taltelin.mobile.store.model.TaltelinStore
import com.taltelin.mobile.ui.extensions.setPrice
import com.taltelin.mobile.ui.extensions.setQuantityText
import com.taltelin.mobile.ui.extensions.setTextOrGone

/**
 * View used to display purchase details
 */
class FulfillmentSummaryPastView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BaseFulfillmentSummaryView {
    init {
        inflate(context, R.layout.fulfillment_summary_past, this)
    }

    /**
     * This method controls multiple details at once, none of which that can be separated because the
     * text displayed for one is dependent upon the data available for others.
     */
    override fun setFulfillmentSummary(summary: FulfillmentSummary) {
        // The address is always written, but this method makes it visible only for delivery or
        // ship orders.
        findViewById<TextView>(R.id.past_purchase_store_address).text = summary.address
        findViewById<TextView>(R.id.past_purchase_total_action).apply {
            // Completed orders always show total-paid, even when shipped. Otherwise ship shows
            // total, and anything else shows the estimated total; for example, a pending pickup
            // gets est_total.
            setText(
                if (summary.isCompleted) R.string.total_paid
                else if (summary.isShip) R.string.total
                else R.string.est_total
            )
        }
        findViewById<TextView>(R.id.past_purchase_order_type)
            .setText(summary.purchaseType.displayTextRes)

        if (summary.isDelivery || summary.isShip) {
            findViewById<TextView>(R.id.past_purchase_store_address).visible()
            findViewById<ProgressBar>(R.id.past_purchase_progress_bar).gone()
        }

        // The callout appears only for a pending delivery dated less than one day ago. Every other
        // case sets both views to GONE, which clears a callout left from an earlier bind.
        showOrHideDeliveryCallout(
            summary.isDelivery &&
                summary.isPending &&
                summary.date.isLessThan1DayAgo()
        )

        findViewById<ImageView>(R.id.past_purchase_order_type_icon).setImageResource(summary.pastIconRes)
    }

    private fun showOrHideDeliveryCallout(isVisible: Boolean) {
        findViewById<ImageView>(R.id.past_purchase_delivery_callout_icon).visibility =
            if (isVisible) VISIBLE else GONE

        findViewById<TextView>(R.id.past_purchase_delivery_callout).visibility =
            if (isVisible) VISIBLE else GONE
    }

    override fun setTotal(total: Double) {
        findViewById<TextView>(R.id.past_purchase_total)
            .setPrice(total)
    }

    override fun setItemsCount(count: Int) {
        findViewById<TextView>(R.id.past_purchase_items_count)
            .setQuantityText(R.plurals.fulfillment_past_item_count, count, count)
    }

    /**
     * Displays the delivery action text, or hides it when there is none.
     */
    fun setDeliverAction(deliverAction: Int) {
        findViewById<TextView>(R.id.past_purchase_delivery_action)
            .setTextOrGone(deliverAction)
    }

    fun onStoreAddressClick(onClick: () -> Unit) {
        // The colour is resolved from the theme attribute, so the clickable address takes the
        // theme's action ink.
        val actionColor = context.resolveColorAttribute(R.attr.inkAction)
        (R.id.past_purchase_store_address).let { resourceId ->
            findViewById<TextView>(resourceId).run {
                setOnClickListener { onClick() }
                setTextColor(actionColor)
            }
        }
    }

    fun setStore(store: TaltelinStore) {
        findViewById<TextView>(R.id.past_purchase_store_address).run {
            text = store.vanityName
            visible()
        }
        // The store name replaces any address text set earlier, and the progress bar is hidden
        // regardless of purchase type.
        findViewById<ProgressBar>(R.id.past_purchase_progress_bar).gone()
    }

    override fun bindAddAllButton(isAddable: Boolean, onClick: () -> Unit) {
        findViewById<Button>(R.id.fulfillment_add_all_button).apply {
            visibility = if (isAddable) {
                VISIBLE
            } else {
                GONE
            }
            // The click listener is attached even when the button is hidden.
            setOnClickListener {
                onClick()
            }
        }
    }
}
