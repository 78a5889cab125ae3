/*
 * Drives the purchase details list from a prebuilt list of adapter items, handing view holder
 * creation and binding to each item type. setData stores the purchase and replaces the list with a
 * full refresh. setStore and setVendorMessages change shared state later and refresh only the
 * first row of the affected type. Row types travel as enum ordinals, so getItemViewType and
 * onCreateViewHolder must agree through ViewType.fromOrdinal. Holders read details when they are
 * built, so the ship flag is only right for holders created after setData.
 */
package com.taltelin.mobile.mypurchases.details.view

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.espot.viewmodel.ESpotToaViewModel
import com.taltelin.mobile.mypurchases.R
import com.taltelin.mobile.mypurchases.actions.MyPurchasesActionViewModel
import com.taltelin.mobile.mypurchases.common.view.ErrorCardViewHolder
import com.taltelin.mobile.mypurchases.details.MyPurchasesDetailsViewModel
import com.taltelin.mobile.mypurchases.details.model.MyPurchasesDetailsAdapterItem
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.mobile.store.model.TaltelinStore
import com.taltelin.mobile.toggle.Toggle
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.mobile.util.exhaustive
import com.taltelin.mobile.vendorinbox.model.Conversation

/**
 * Adapter powering the My Purchases Details list
 */
class MyPurchasesDetailsAdapter(
    private val config: ConfigurationComponent,
    private val detailsViewModel: MyPurchasesDetailsViewModel,
    private val actionViewModel: MyPurchasesActionViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val eSpotToaViewModel: ESpotToaViewModel,
    private val toggles: Toggles,
    private val telemeter: Telemeter,
    private val hideStoreBasedFeatures: Boolean,
    private val host: Host
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Host interface for the adapter
     */
    interface Host : MyPurchasesDetailsFulfillmentSummary.Host

    /**
     * Set by setData and null before it; while null, completed and sold-out holders are built with
     * the ship flag false. setStore also writes into this object.
     */
    private var details: PurchaseDetails? = null

    /**
     * Given to fulfillment summary binds; stays null until setStore is called.
     */
    private var store: TaltelinStore? = null

    /**
     * Passed to fulfillment summary binds; a null list from setVendorMessages is stored as empty.
     */
    private var vendorConversations: List<Conversation> = listOf()

    private var adapterItems: List<MyPurchasesDetailsAdapterItem> = listOf()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // viewType is the ordinal produced by getItemViewType, turned back into the enum. Any type
        // without its own branch gets an error card holder.
        return when (MyPurchasesDetailsAdapterItem.ViewType.fromOrdinal(viewType)) {
            MyPurchasesDetailsAdapterItem.ViewType.Advertisement ->
                MyPurchasesDetailsAdapterItem.Advertisement.onCreateViewHolder(parent)
            MyPurchasesDetailsAdapterItem.ViewType.Tracker ->
                MyPurchasesDetailsAdapterItem.Tracker.onCreateViewHolder(parent)
            // The PreferredSubs toggle is read once per created holder, so a recycled holder keeps
            // the value it was built with.
            MyPurchasesDetailsAdapterItem.ViewType.PendingItem ->
                MyPurchasesDetailsAdapterItem.PendingItem.onCreateViewHolder(
                    parent,
                    config,
                    toggles.get(Toggle.PreferredSubs).isEnabled,
                    detailsViewModel,
                    hideStoreBasedFeatures
                )
            MyPurchasesDetailsAdapterItem.ViewType.CanceledItem ->
                MyPurchasesDetailsAdapterItem.CanceledItem.onCreateViewHolder(
                    parent,
                    config,
                    detailsViewModel,
                    hideStoreBasedFeatures
                )
            // The ship flag is fixed at creation from the current details, not re-read on bind.
            MyPurchasesDetailsAdapterItem.ViewType.CompletedItem ->
                MyPurchasesDetailsAdapterItem.CompletedItem.onCreateViewHolder(
                    parent,
                    config,
                    detailsViewModel,
                    details?.purchaseType?.isShip() ?: false,
                    hideStoreBasedFeatures
                )
            MyPurchasesDetailsAdapterItem.ViewType.SoldOutItem ->
                MyPurchasesDetailsAdapterItem.SoldOutItem.onCreateViewHolder(
                    parent,
                    config,
                    detailsViewModel,
                    details?.purchaseType?.isShip() ?: false,
                    hideStoreBasedFeatures
                )
            MyPurchasesDetailsAdapterItem.ViewType.ShipmentHeader ->
                MyPurchasesDetailsAdapterItem.ShipmentHeader.onCreateViewHolder(parent)
            MyPurchasesDetailsAdapterItem.ViewType.FulfillmentSummaryItem ->
                MyPurchasesDetailsAdapterItem.FulfillmentSummaryItem.onCreateViewHolder(parent)
            MyPurchasesDetailsAdapterItem.ViewType.CostSummaryItem ->
                MyPurchasesDetailsAdapterItem.CostSummaryItem.onCreateViewHolder(parent)
            MyPurchasesDetailsAdapterItem.ViewType.RefundSummaryItem ->
                MyPurchasesDetailsAdapterItem.RefundSummaryItem.onCreateViewHolder(parent)
            else -> ErrorCardViewHolder.create(parent, R.string.my_purchases_details_error_card)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each branch gives the item its holder plus only the dependencies that item type uses.
        // InvalidItem binds nothing, since its row is the error card.
        when (val item = adapterItems[position]) {
            is MyPurchasesDetailsAdapterItem.Advertisement ->
                item.onBindViewHolder(holder, lifecycleOwner, eSpotToaViewModel)
            is MyPurchasesDetailsAdapterItem.Tracker ->
                item.onBindViewHolder(holder) { details, uiItem ->
                    actionViewModel.onActionClicked(details, uiItem)
                }
            is MyPurchasesDetailsAdapterItem.PendingItem -> item.onBindViewHolder(holder)
            is MyPurchasesDetailsAdapterItem.CanceledItem -> item.onBindViewHolder(holder)
            is MyPurchasesDetailsAdapterItem.CompletedItem -> item.onBindViewHolder(holder)
            is MyPurchasesDetailsAdapterItem.SoldOutItem -> item.onBindViewHolder(holder)
            is MyPurchasesDetailsAdapterItem.ShipmentHeader -> item.onBindViewHolder(holder)
            is MyPurchasesDetailsAdapterItem.FulfillmentSummaryItem -> item.onBindViewHolder(
                holder,
                store,
                detailsViewModel,
                vendorConversations,
                telemeter,
                host
            )
            is MyPurchasesDetailsAdapterItem.CostSummaryItem -> item.onBindViewHolder(holder)
            is MyPurchasesDetailsAdapterItem.RefundSummaryItem -> item.onBindViewHolder(holder)
            is MyPurchasesDetailsAdapterItem.InvalidItem -> Unit
        }.exhaustive
    }

    override fun getItemCount(): Int {
        return adapterItems.size
    }

    override fun getItemViewType(position: Int): Int {
        // Row types are sent to RecyclerView as enum ordinals; onCreateViewHolder maps them back.
        return adapterItems[position].viewType.ordinal
    }

    private fun setAdapterItems(value: List<MyPurchasesDetailsAdapterItem>) {
        adapterItems = value
        // Drops every showESpotToa observer tied to lifecycleOwner before the refresh.
        // Advertisement rows get the same view model and owner again when they rebind.
        eSpotToaViewModel.showESpotToa.removeObservers(lifecycleOwner)
        // Full refresh with no diffing, so every visible row rebinds.
        notifyDataSetChanged()
    }

    fun setData(
        purchaseDetails: PurchaseDetails,
        items: List<MyPurchasesDetailsAdapterItem>
    ) {
        // details is stored before the refresh, so holders created by it see the new purchase.
        details = purchaseDetails
        setAdapterItems(items)
    }

    /**
     * Set vendor messages associated with this order
     */
    fun setVendorMessages(messages: List<Conversation>?) {
        vendorConversations = messages ?: listOf()
        // Rebinds only the first fulfillment summary row. When there is none, the list is still
        // kept for later binds.
        updateFirstInstanceOf(MyPurchasesDetailsAdapterItem.ViewType.FulfillmentSummaryItem)
    }

    /**
     * Set a store for this order
     */
    fun setStore(store: TaltelinStore) {
        this.store = store
        // Copies the vanity name into the shared details object, so the tracker picks it up when
        // rebound. Does nothing if setData has not run.
        details?.storeVanityName = store.vanityName
        updateFirstInstanceOf(MyPurchasesDetailsAdapterItem.ViewType.Tracker)
        updateFirstInstanceOf(MyPurchasesDetailsAdapterItem.ViewType.FulfillmentSummaryItem)
    }

    private fun updateFirstInstanceOf(viewType: MyPurchasesDetailsAdapterItem.ViewType) {
        // Finds the first match only. For items [Tracker, PendingItem, FulfillmentSummaryItem],
        // FulfillmentSummaryItem gives index 2. A missing type gives -1, and no row is notified.
        val index = adapterItems.indexOfFirst { it.viewType == viewType }
        if (index >= 0) {
            notifyItemChanged(index)
        }
    }
}
