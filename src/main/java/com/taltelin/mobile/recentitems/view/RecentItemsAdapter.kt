/*
 * Shows a list of recent-item entries as rows, with one row kind per entry kind. getItemViewType
 * maps each entry to an int, onCreateViewHolder builds the matching holder for that int, and
 * onBindViewHolder picks the binding by holder class. Product holders are set up by flow, with
 * modify order taking priority over in-store. Assigning items swaps the list, drops the ad
 * observers tied to lifecycleOwner and redraws every row.
 */
package com.taltelin.mobile.recentitems.view

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.components.recyclerview.EnrichedProductViewHolder
import com.taltelin.mobile.components.recyclerview.listener.ProductViewHolderHost
import com.taltelin.mobile.components.recyclerview.listener.withHost
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.espot.view.viewholder.ESpotToaViewHolder
import com.taltelin.mobile.espot.viewmodel.ESpotToaViewModel
import com.taltelin.mobile.mypurchases.common.view.ErrorCardViewHolder
import com.taltelin.mobile.recentitems.R
import com.taltelin.mobile.recentitems.RecentItemsViewModel
import com.taltelin.mobile.recentitems.model.RecentItemsAdapterItem
import com.taltelin.mobile.user.TaltelinUserManagerComponent

/**
 * Recycler view adapter for displaying recently purchased items.
 */
class RecentItemsAdapter(
    private val userManager: TaltelinUserManagerComponent,
    private val config: ConfigurationComponent,
    private val viewModel: RecentItemsViewModel,
    private val eSpotViewModel: ESpotToaViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val host: Host,
    private val hideStoreBasedFeatures: Boolean = false,
    private val isFromModify: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface Host : ProductViewHolderHost

    /** The recycler view's list of items. */
    var items: List<RecentItemsAdapterItem> = emptyList()
        set(value) {
            field = value
            // Removes every showESpotToa observer registered under lifecycleOwner before the full
            // rebind, so observers from earlier binds are cleared first.
            eSpotViewModel.showESpotToa.removeObservers(lifecycleOwner)
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            ADVERTISEMENT -> ESpotToaViewHolder.create(parent)

            PRODUCT -> {
                val builder = EnrichedProductViewHolder.Builder(
                    userManager,
                    config,
                    parent,
                    hideStore = hideStoreBasedFeatures
                )
                builder.withQuantityText()
                builder.withHost(host)
                // When isFromModify is true, the in-store options are skipped even if
                // viewModel.isInStore is true. When neither applies, the holder gets only quantity
                // text and the host.
                if (isFromModify) {
                    builder.fromModifyOrderFlow()
                    builder.withFulfillmentAvailabilityMessage(false)
                } else if (viewModel.isInStore) {
                    builder.useShoppingList()
                    builder.withAisleShown()
                    builder.withFulfillmentAvailabilityMessage(false)
                }
                builder.create()
            }

            else -> ErrorCardViewHolder.create(parent, R.string.recent_items_error_card)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any other holder, such as the error card, gets no binding here.
        when (holder) {
            is ESpotToaViewHolder -> holder.bind(lifecycleOwner, eSpotViewModel)

            is EnrichedProductViewHolder -> (items[position] as RecentItemsAdapterItem.Product)
                .apply {
                    // The cast holds because a product holder is created only for PRODUCT, and
                    // getItemViewType returns PRODUCT only for a Product entry.
                    holder.bind(product, false, viewModel.modalityType, hideStoreBasedFeatures)
                }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // Advertisement is matched by equality and Product by type. For example, [Advertisement,
        // Product] yields view types 0 and 1.
        return when (items[position]) {
            RecentItemsAdapterItem.Advertisement -> ADVERTISEMENT
            is RecentItemsAdapterItem.Product -> PRODUCT
        }
    }

    companion object {
        private const val ADVERTISEMENT = 0
        private const val PRODUCT = 1
    }
}
