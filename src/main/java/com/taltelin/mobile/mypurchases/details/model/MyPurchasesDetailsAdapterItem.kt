/*
 * Models each row of the purchase-details list as one sealed subtype, paired with a view type, a
 * view-holder factory and, for all rows except the error row, a bind step. The adapter calls a
 * subtype's factory to build a holder for a view type, then passes that holder to the matching
 * item's onBindViewHolder. Each bind first checks the holder's concrete class and returns without
 * doing anything on a mismatch, so a wrong pairing leaves the row blank instead of throwing. The
 * enum's ordinals are the integer form of these view types, and fromOrdinal turns an integer back
 * into a ViewType.
 */
package com.taltelin.mobile.mypurchases.details.model

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.mobile.components.recyclerview.KdsTagData
import com.taltelin.mobile.components.recyclerview.listener.ProductViewHolderHost
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.espot.view.viewholder.ESpotToaViewHolder
import com.taltelin.mobile.espot.viewmodel.ESpotToaViewModel
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.mypurchases.R
import com.taltelin.mobile.mypurchases.common.view.ErrorCardViewHolder
import com.taltelin.mobile.mypurchases.details.MyPurchasesDetailsViewModel
import com.taltelin.mobile.mypurchases.details.ordertracker.OrderTrackerStep
import com.taltelin.mobile.mypurchases.details.view.MyPurchasesDetailsFulfillmentSummary
import com.taltelin.mobile.mypurchases.details.view.MyPurchasesDetailsShipmentHeaderViewHolder
import com.taltelin.mobile.mypurchases.details.view.MyPurchasesOrderSummaryViewHolder
import com.taltelin.mobile.mypurchases.details.view.MyPurchasesRefundSummaryViewHolder
import com.taltelin.mobile.mypurchases.details.view.OrderTrackerViewHolder
import com.taltelin.mobile.mypurchases.details.view.PurchaseDetailsItemViewHolder
import com.taltelin.mobile.postorder.actions.model.MyPurchasesAction
import com.taltelin.mobile.purchasehistory.model.CostSummary
import com.taltelin.mobile.purchasehistory.model.OrderItem
import com.taltelin.mobile.purchasehistory.model.OrderStatus
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.mobile.purchasehistory.model.RefundSummary
import com.taltelin.mobile.purchasehistory.model.ShipmentPackage
import com.taltelin.mobile.store.model.TaltelinStore
import com.taltelin.mobile.ui.extensions.openAlertDialog
import com.taltelin.mobile.vendorinbox.model.Conversation

/**
 * Sealed class that has a finite
 * number of sub-classes for the view types that make
 * up the recycler view of order details.
 *
 * @see [ViewType.fromOrdinal]
 */
sealed class MyPurchasesDetailsAdapterItem(val viewType: ViewType) {
    /**
     * Implemented by exactly the four product rows (PendingItem, CanceledItem, CompletedItem,
     * SoldOutItem), so callers can reach the underlying OrderItem without checking which of those
     * row kinds they hold.
     */
    interface HasItem {
        val item: OrderItem
    }

    /**
     * Enum representation of all supported view types.
     */
    enum class ViewType {
        /**
         * Declaration order is significant: fromOrdinal looks entries up by position, so
         * reordering or inserting an entry changes which integer maps to which row kind.
         */
        Advertisement,
        Tracker,
        PendingItem,
        CanceledItem,
        CompletedItem,
        SoldOutItem,
        ShipmentHeader,
        FulfillmentSummaryItem,
        CostSummaryItem,
        RefundSummaryItem,
        /**
         * Last of the eleven entries, so the valid ordinals run from 0 to 10.
         */
        InvalidItem;

        /**
         * fromOrdinal indexes the cached array with getOrNull, so fromOrdinal(1) returns Tracker,
         * while fromOrdinal(11) or fromOrdinal(-1) returns null rather than throwing.
         */
        companion object {
            /**
             * values() returns a new array copy on every call, so the entries are read once here
             * and reused for each lookup.
             */
            private val values = values()

            /**
             * Gets the view type at a given 0 based index, or null if out of range.
             */
            fun fromOrdinal(ordinal: Int) = values.getOrNull(ordinal)
        }
    }

    /**
     * Singleton row with no data of its own; its content comes entirely from the lifecycle owner
     * and view model the caller passes at bind time.
     */
    object Advertisement : MyPurchasesDetailsAdapterItem(ViewType.Advertisement) {
        fun onCreateViewHolder(parent: ViewGroup): ESpotToaViewHolder =
            ESpotToaViewHolder.create(parent)

        fun onBindViewHolder(
            viewHolder: RecyclerView.ViewHolder,
            lifecycleOwner: LifecycleOwner,
            eSpotToaViewModel: ESpotToaViewModel
        ) {
            // The type check guards the cast: if the holder is not an ESpotToaViewHolder, binding
            // is skipped instead of failing with a ClassCastException.
            if (viewHolder !is ESpotToaViewHolder) return

            viewHolder.bind(lifecycleOwner, eSpotToaViewModel)
        }
    }

    /**
     * Adapter item for the pending order Tracker progress indicator.
     *
     * @param [details] the mapped [PurchaseDetails] for the order.
     * @param [steps] list of [OrderTrackerStep] to indicate our progress.
     */
    data class Tracker(
        val details: PurchaseDetails,
        val steps: List<OrderTrackerStep>
    ) : MyPurchasesDetailsAdapterItem(ViewType.Tracker) {
        companion object {
            /**
             * Defined on the companion so the adapter can build a holder from the view type alone,
             * before any Tracker instance is available; the other data-class rows follow the same
             * pattern.
             */
            fun onCreateViewHolder(parent: ViewGroup): OrderTrackerViewHolder =
                OrderTrackerViewHolder.create(parent)
        }

        fun onBindViewHolder(
            viewHolder: RecyclerView.ViewHolder,
            onActionClicked: (PurchaseDetails, MyPurchasesAction) -> Unit
        ) {
            if (viewHolder !is OrderTrackerViewHolder) return

            // The click callback pairs each action with this row's details, so the caller learns
            // which order the action belongs to.
            viewHolder.bind(details, steps) {
                onActionClicked(details, it)
            }
        }
    }

    /**
     * Adapter item representing a pending item in an order.
     *
     * @param [item] the underlying [OrderItem] this item represents.
     * @param [currentModalityType] the current modality type.
     * @param [isShip] whether the order is a ship order.
     */
    data class PendingItem(
        override val item: OrderItem,
        private val currentModalityType: ModalityType,
        private val isShip: Boolean,
        private val isOcadoMarketOnly: Boolean = false
    ) : MyPurchasesDetailsAdapterItem(ViewType.PendingItem), HasItem {
        companion object {
            /**
             * hideStoreBasedFeatures defaults to false here. Among the product rows, only the
             * pending factory configures showPreferredSubs on the builder.
             */
            fun onCreateViewHolder(
                parent: ViewGroup,
                config: ConfigurationComponent,
                showPreferredSubs: Boolean,
                host: ProductViewHolderHost,
                hideStoreBasedFeatures: Boolean = false
            ) = PurchaseDetailsItemViewHolder.Builder(parent, config, host, hideStoreBasedFeatures)
                .showPreferredSubs(showPreferredSubs)
                .create()
        }

        fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder) {
            if (viewHolder !is PurchaseDetailsItemViewHolder) return

            // The third argument is the inverse of isShip, so a ship order binds with false and
            // any other order binds with true.
            viewHolder.bind(item, currentModalityType, !isShip, isOcadoMarketOnly)
        }
    }

    /**
     * Adapter item representing a canceled item.
     *
     * @param [item] the underlying [OrderItem] this item represents.
     * @param [currentModalityType] the current modality type.
     * @param [isShip] whether the order is a ship order.
     */
    data class CanceledItem(
        override val item: OrderItem,
        private val currentModalityType: ModalityType,
        private val isShip: Boolean,
        private val hideStoreBasedFeatures: Boolean
    ) :
        MyPurchasesDetailsAdapterItem(ViewType.CanceledItem), HasItem {
        companion object {
            /**
             * Unlike the pending factory, this one never calls showPreferredSubs, so canceled rows
             * keep the builder's default for that setting.
             */
            fun onCreateViewHolder(
                parent: ViewGroup,
                config: ConfigurationComponent,
                host: ProductViewHolderHost,
                hideStoreBasedFeatures: Boolean
            ) = PurchaseDetailsItemViewHolder.Builder(
                parent,
                config,
                host,
                hideStoreBasedFeatures
            )
                .create()
        }

        fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder) {
            if (viewHolder !is PurchaseDetailsItemViewHolder) return

            // hideStoreBasedFeatures is passed to bind as well as to the builder, because this row
            // keeps its own copy of the flag.
            viewHolder.bind(item, currentModalityType, !isShip, hideStoreBasedFeatures)

            // Show the seller name when available for canceled items
            item.marketplace?.sellerName?.let {
                // Runs only when both marketplace and sellerName are non-null; otherwise the
                // seller-information step is skipped entirely.
                viewHolder.showSellerInformation(it)
            }
        }
    }

    /**
     * Represents a completed item in an order.
     *
     * @param [item] the underlying [OrderItem] this item represents.
     * @param [currentModalityType] the modality type of the item.
     */
    data class CompletedItem(
        override val item: OrderItem,
        private val currentModalityType: ModalityType
    ) : MyPurchasesDetailsAdapterItem(ViewType.CompletedItem), HasItem {
        companion object {
            /**
             * A non-ship order marks the builder with fromPastPurchaseFlow, while a ship order
             * uses the builder as constructed, so the same row kind can produce two differently
             * configured holders.
             */
            fun onCreateViewHolder(
                parent: ViewGroup,
                config: ConfigurationComponent,
                host: ProductViewHolderHost,
                isShip: Boolean,
                hideStoreBasedFeatures: Boolean
            ): PurchaseDetailsItemViewHolder {
                val builder = PurchaseDetailsItemViewHolder.Builder(
                    parent,
                    config,
                    host,
                    hideStoreBasedFeatures,
                )

                if (!isShip) builder.fromPastPurchaseFlow()

                return builder.create()
            }
        }

        fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder) {
            if (viewHolder !is PurchaseDetailsItemViewHolder) return

            // Always binds with false as the third argument, whatever the order type.
            viewHolder.bind(item, currentModalityType, false)
            // Refunds take precedence over substitutions. For example, quantityRefunded 1 with
            // quantitySubstitutes 2 shows only the returned tag, formatted with the count 1. With
            // both quantities at 0 the tag is null.
            val tag = when {
                item.quantityRefunded > 0 -> KdsTagData(
                    viewHolder.itemView.context.getString(
                        R.string.my_purchases_returned_tag_text,
                        item.quantityRefunded
                    ),
                    2,
                    R.drawable.kds_icons_returns
                )
                item.quantitySubstitutes > 0 -> KdsTagData(
                    viewHolder.itemView.context.getString(R.string.my_purchases_details_sub_tag),
                    3,
                    R.drawable.kds_icons_poor_substitution
                )
                else -> null
            }

            // hideTags on the null branch clears any tag a recycled holder kept from an earlier
            // bind, so a plain completed item never shows a stale returned or substitution tag.
            if (tag != null) viewHolder.bindTags(tag)
            else viewHolder.hideTags()
        }
    }

    /**
     * A sold out OrderItem.
     *
     * @param [item] the underlying [OrderItem] this item represents.
     * @param [currentModalityType] the given modality.
     */
    data class SoldOutItem(
        override val item: OrderItem,
        private val currentModalityType: ModalityType
    ) : MyPurchasesDetailsAdapterItem(ViewType.SoldOutItem), HasItem {
        companion object {
            fun onCreateViewHolder(
                parent: ViewGroup,
                config: ConfigurationComponent,
                host: ProductViewHolderHost,
                isShip: Boolean,
                hideStoreBasedFeatures: Boolean
            ): PurchaseDetailsItemViewHolder {
                // Built exactly like the completed-item holder, including the fromPastPurchaseFlow
                // step for non-ship orders.
                val builder = PurchaseDetailsItemViewHolder.Builder(
                    parent,
                    config,
                    host,
                    hideStoreBasedFeatures
                )

                if (!isShip) builder.fromPastPurchaseFlow()

                return builder.create()
            }
        }

        fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder) {
            if (viewHolder !is PurchaseDetailsItemViewHolder) return

            viewHolder.bind(item, currentModalityType, false)

            // Every sold-out row gets the same out-of-stock tag, with no dependence on item
            // quantities.
            val tag = KdsTagData(
                viewHolder.itemView.context
                    .getString(R.string.my_purchase_details_out_of_stock_tag),
                4,
                R.drawable.kds_icons_no_fees
            )

            viewHolder.bindTags(tag)
            // The price is hidden on every bind of this row, after the tags are set.
            viewHolder.hidePrice()
        }
    }

    /**
     * Holds the details view model itself, so data-class equality and hashing for this row include
     * that view model alongside the package.
     */
    data class ShipmentHeader(
        private val shipmentPackage: ShipmentPackage,
        private val viewModel: MyPurchasesDetailsViewModel
    ) : MyPurchasesDetailsAdapterItem(ViewType.ShipmentHeader) {
        companion object {
            fun onCreateViewHolder(parent: ViewGroup): MyPurchasesDetailsShipmentHeaderViewHolder =
                MyPurchasesDetailsShipmentHeaderViewHolder.createViewHolder(parent)
        }

        fun onBindViewHolder(
            viewHolder: RecyclerView.ViewHolder
        ) {
            if (viewHolder !is MyPurchasesDetailsShipmentHeaderViewHolder) return

            // The click handler is a bound reference to the view model's handleShipmentClick, so
            // header clicks go straight to the view model this row was constructed with.
            viewHolder.bind(shipmentPackage, viewModel::handleShipmentClick)
        }
    }

    data class FulfillmentSummaryItem(
        val details: PurchaseDetails
    ) : MyPurchasesDetailsAdapterItem(ViewType.FulfillmentSummaryItem) {
        companion object {
            fun onCreateViewHolder(parent: ViewGroup): MyPurchasesDetailsFulfillmentSummary =
                MyPurchasesDetailsFulfillmentSummary.createViewHolder(parent)
        }

        /**
         * vendorConversations has a default but sits before parameters that have none, so a caller
         * that omits it must pass telemeter and host by name.
         */
        fun onBindViewHolder(
            viewHolder: RecyclerView.ViewHolder,
            store: TaltelinStore?,
            detailsViewModel: MyPurchasesDetailsViewModel,
            vendorConversations: List<Conversation> = emptyList(),
            telemeter: Telemeter,
            host: MyPurchasesDetailsFulfillmentSummary.Host
        ) {
            if (viewHolder !is MyPurchasesDetailsFulfillmentSummary) return

            // The order is bound first, then the store only when one is present, then
            // status-specific extras. Statuses other than in progress, canceled and complete get
            // only the common binding.
            viewHolder.bindOrder(details, getShowAddAllAction(details), host)
            store?.let { viewHolder.setStore(it, telemeter) }
            when (details.status) {
                OrderStatus.IN_PROGRESS -> bindPending(viewHolder, detailsViewModel, host)
                OrderStatus.CANCELED -> bindCanceled(viewHolder, detailsViewModel)
                OrderStatus.COMPLETE -> bindComplete(
                    viewHolder,
                    detailsViewModel,
                    vendorConversations,
                    details.isShip
                )
                else -> Unit
            }
        }

        /**
         * Sets up the substitution section, whose info click goes to the view model, then the
         * pending actions. The cancel action appears only for non-ship orders marked cancelable.
         */
        private fun bindPending(
            viewHolder: MyPurchasesDetailsFulfillmentSummary,
            detailsViewModel: MyPurchasesDetailsViewModel,
            host: MyPurchasesDetailsFulfillmentSummary.Host
        ) {
            viewHolder.setUpSubstitutions(
                details.substitutionAllowedForAllItems
            ) { detailsViewModel.handleSubsInfoClick() }
            viewHolder.bindPendingOrder(details.purchaseType, getShowCancelAction(details), host)
        }

        /**
         * For ship orders, vendor messages are attached only when at least one conversation
         * exists. Non-ship orders get bindCompletedOrder instead, so a ship order never calls
         * bindCompletedOrder.
         */
        private fun bindComplete(
            viewHolder: MyPurchasesDetailsFulfillmentSummary,
            detailsViewModel: MyPurchasesDetailsViewModel,
            vendorConversations: List<Conversation>,
            isShip: Boolean
        ) {
            if (isShip) {
                if (vendorConversations.isNotEmpty()) {
                    viewHolder.setVendorMessages(
                        vendorConversations, detailsViewModel::handleVendorMessageClicked
                    )
                }
            } else {
                viewHolder.bindCompletedOrder(details)
            }
        }

        /**
         * The address click is wired only for pickup orders. It opens a confirmation dialog, and
         * only the OK button calls handleAddressClick; the cancel button has no handler of its
         * own.
         */
        private fun bindCanceled(
            viewHolder: MyPurchasesDetailsFulfillmentSummary,
            detailsViewModel: MyPurchasesDetailsViewModel
        ) {
            viewHolder.bindCanceledOrder(details)
            if (details.isPickup) {
                viewHolder.setOnAddressClick {
                    viewHolder.itemView.context.openAlertDialog(
                        R.string.route_directions,
                        R.string.launch_maps_warning,
                        R.string.common_ok,
                        { _, _ -> detailsViewModel.handleAddressClick() },
                        R.string.common_cancel
                    )
                }
            }
            viewHolder.setUpSubstitutions(
                details.substitutionAllowedForAllItems
            ) { detailsViewModel.handleSubsInfoClick() }
        }

        /**
         * For example, a fuel order returns false; a non-fuel ship order returns true; a non-fuel,
         * non-ship order returns true only when it is not modifiable.
         */
        private fun getShowAddAllAction(details: PurchaseDetails): Boolean {
            return !details.isFuel && (details.isShip || !details.modifiable)
        }

        /**
         * For example, a cancelable non-ship order returns true, while a ship order returns false
         * even if it is cancelable.
         */
        private fun getShowCancelAction(details: PurchaseDetails) =
            !details.isShip && details.cancelable
    }

    /**
     * Passes its cost summary to the holder unchanged; any formatting happens in the holder.
     */
    data class CostSummaryItem(
        private val costSummary: CostSummary
    ) : MyPurchasesDetailsAdapterItem(ViewType.CostSummaryItem) {
        companion object {
            fun onCreateViewHolder(parent: ViewGroup): MyPurchasesOrderSummaryViewHolder =
                MyPurchasesOrderSummaryViewHolder.createViewHolder(parent)
        }

        fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder) {
            if (viewHolder !is MyPurchasesOrderSummaryViewHolder) return

            viewHolder.bindOrderSummary(costSummary)
        }
    }

    /**
     * Same shape as the cost-summary row, but it carries a refund summary and binds it to its own
     * holder type.
     */
    data class RefundSummaryItem(
        private val refundSummary: RefundSummary
    ) : MyPurchasesDetailsAdapterItem(ViewType.RefundSummaryItem) {
        companion object {
            fun onCreateViewHolder(parent: ViewGroup): MyPurchasesRefundSummaryViewHolder =
                MyPurchasesRefundSummaryViewHolder.createViewHolder(parent)
        }

        fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder) {
            if (viewHolder !is MyPurchasesRefundSummaryViewHolder) return

            viewHolder.bind(refundSummary)
        }
    }

    /**
     * The only row with a factory but no bind step: the error card gets its fixed message when it
     * is created, and nothing further is bound.
     */
    object InvalidItem : MyPurchasesDetailsAdapterItem(ViewType.InvalidItem) {
        fun onCreateViewHolder(parent: ViewGroup): ErrorCardViewHolder {
            return ErrorCardViewHolder.create(
                parent,
                R.string.my_purchases_details_error_card
            )
        }
    }
}
