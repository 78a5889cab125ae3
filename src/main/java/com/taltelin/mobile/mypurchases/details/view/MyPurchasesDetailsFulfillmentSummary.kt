/*
 * A RecyclerView row that shows one purchase's fulfillment summary. It shows either the pending or
 * the past summary view, depending on the order's status. The other bind and set methods then fill
 * in the store, substitution, add-all and vendor-message parts. bindOrder must run before
 * setStore, because setStore acts only on the view that bindOrder picked. Click callbacks from the
 * row are sent to the lambdas or host passed in by the caller.
 */
package com.taltelin.mobile.mypurchases.details.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.design.components.KdsMessage
import com.taltelin.mobile.mypurchases.R
import com.taltelin.mobile.mypurchases.databinding.MyPurchasesDetailsFulfillmentSummaryBinding
import com.taltelin.mobile.mypurchases.details.view.custom.BaseFulfillmentSummaryView
import com.taltelin.mobile.mypurchases.details.view.custom.FulfillmentSummaryPendingView
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.mobile.purchasehistory.model.PurchaseType
import com.taltelin.mobile.purchasehistory.model.getFulfillmentSummary
import com.taltelin.mobile.store.model.TaltelinStore
import com.taltelin.mobile.ui.extensions.inflateBinding
import com.taltelin.mobile.vendorinbox.model.Conversation

class MyPurchasesDetailsFulfillmentSummary(
    private val binding: MyPurchasesDetailsFulfillmentSummaryBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Null until bindOrder runs; while it is null, setStore does nothing.
     */
    private var fulfillmentSummaryView: BaseFulfillmentSummaryView? = null

    /**
     * Adds the add-all callback on top of the pending view's own host callbacks.
     */
    interface Host : FulfillmentSummaryPendingView.Host {

        fun onAddAllClicked(details: PurchaseDetails)
    }

    companion object {

        fun createViewHolder(parent: ViewGroup): MyPurchasesDetailsFulfillmentSummary =
            MyPurchasesDetailsFulfillmentSummary(
                parent.inflateBinding(
                    R.layout.my_purchases_details_fulfillment_summary
                )
            )
    }

    fun bindOrder(details: PurchaseDetails, shouldShowAddAll: Boolean, host: Host) {
        // The summary model is set on the binding for every status, before the pending or past
        // view is picked.
        binding.fulfillmentSummary = getFulfillmentSummary(details)
        // For example, a pending status picks the pending view, and any other status picks the
        // past view.
        fulfillmentSummaryView =
            if (details.status.isPending()) binding.fulfillmentSummaryPending
            else binding.fulfillmentSummaryPast

        // The lambda captures this call's details, so add-all reports the order bound here and not
        // a later one.
        fulfillmentSummaryView?.bindAddAllButton(shouldShowAddAll) {
            host.onAddAllClicked(details)
        }

    }

    /**
     * Only the past view gets the address listener; the pending view has none from this method.
     */
    fun setOnAddressClick(onStoreAddressClick: () -> Unit) {
        binding.fulfillmentSummaryPast.onStoreAddressClick {
            onStoreAddressClick()
        }
    }

    fun setStore(store: TaltelinStore, telemeter: Telemeter) {
        // Routes the store to whichever view bindOrder picked; if neither matches, the store is
        // ignored.
        if (fulfillmentSummaryView == binding.fulfillmentSummaryPending) {
            binding.fulfillmentSummaryPending.setupLocationView(store, telemeter)
        } else if (fulfillmentSummaryView == binding.fulfillmentSummaryPast) {
            binding.fulfillmentSummaryPast.setStore(store)
        }
    }

    fun bindPendingOrder(
        type: PurchaseType,
        cancelable: Boolean,
        host: FulfillmentSummaryPendingView.Host
    ) {
        // Ship orders hide the substitutions header; all other types show it.
        binding.allowSubstitutionsHeader.visibility = if (type.isShip()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // The second argument is true only for delivery or pickup orders.
        binding.fulfillmentSummaryPending.bindHost(
            cancelable,
            type.isDelivery() || type.isPickup(),
            host
        )
    }

    fun bindCompletedOrder(details: PurchaseDetails) {
        binding.fulfillmentSummaryPast.setDeliverAction(getCompletedDeliveryActionRes(details))
    }

    fun bindCanceledOrder(details: PurchaseDetails) {
        binding.fulfillmentSummaryPast.setDeliverAction(getCanceledDeliveryActionRes(details))
    }

    fun setUpSubstitutions(isSubstitutionAllowedForAllItems: Boolean, onClick: () -> Unit) {
        binding.checkboxAllowAllSubstitutes.isChecked = isSubstitutionAllowedForAllItems
        // The checkbox only shows the current state and can't be toggled; the info icon is the
        // sole click target here.
        binding.checkboxAllowAllSubstitutes.isEnabled = false
        binding.allowSubstitutesInfoImg.setOnClickListener {
            onClick()
        }
    }

    fun setVendorMessages(
        conversations: List<Conversation>,
        navToVendorInbox: (Conversation) -> Unit
    ) {
        // Clearing first stops repeat binds of a recycled row from stacking old alerts.
        binding.myPurchasesShipmentMessageAlertLayout.removeAllViews()
        // Each conversation gets its own alert, inflated without attaching and then appended in
        // list order.
        conversations.forEach { conversation ->
            val messageView = LayoutInflater.from(itemView.context).inflate(
                R.layout.vendor_inbox_alert_message,
                binding.myPurchasesShipmentMessageAlertLayout,
                false
            )

            val shipmentMessageAlert = messageView.findViewById<KdsMessage>(
                R.id.my_purchases_shipment_message_alert
            )

            shipmentMessageAlert.setMessageLink(itemView.context.getString(R.string.my_purchases_vendor_inbox_view_messages))
            shipmentMessageAlert.setOnMessageLink1ClickListener {
                navToVendorInbox(conversation)
            }

            // For example, a count of 3 uses the message text with the count and seller name; a
            // count of 0 uses the plain alert with only the seller name.
            val messageLabel = if (conversation.numberOfSellerMessages > 0) {
                shipmentMessageAlert.context.getString(
                    R.string.my_purchases_vendor_inbox_you_have_messages,
                    conversation.numberOfSellerMessages,
                    conversation.seller.name
                )
            } else {
                shipmentMessageAlert.context.getString(
                    R.string.my_purchases_vendor_inbox_alert_message,
                    conversation.seller.name
                )
            }

            shipmentMessageAlert.setMessageLabel(
                messageLabel
            )

            binding.myPurchasesShipmentMessageAlertLayout.addView(messageView)
        }
    }

    /**
     * Returns 0 for anything that is neither a delivery nor a ship order.
     */
    private fun getCanceledDeliveryActionRes(details: PurchaseDetails) = when {
        details.isDelivery() -> R.string.fulfillment_delivering_to
        details.isShip() -> R.string.fulfillment_ships_to
        else -> 0
    }

    private fun getCompletedDeliveryActionRes(details: PurchaseDetails) = when {
        details.isDelivery() -> {
            // A null shipping info, address or line list counts as 0 lines, so the delivered-from
            // text is used. Two lines, for example, pick delivered-to.
            val lines = details.shippingInfo?.shippingAddress?.addressLines?.size ?: 0
            if (lines > 0) R.string.fulfillment_delivered_to else R.string.fulfillment_delivered_from
        }
        details.isShip() -> {
            val lines =
                details.shippingInfo?.let {
                    it.shippingAddress?.let { addr ->
                        addr.addressLines?.size ?: 0
                    } ?: 0
                } ?: 0
            // A ship order with no address lines gets 0, not a fallback string as delivery does.
            if (lines > 0) R.string.fulfillment_shipped_to else 0
        }
        else -> 0
    }
}
