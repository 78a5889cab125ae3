/*
 * Maps each MyPurchasesListAdapterItem to a RecyclerView row. getItemViewType turns the item's
 * sealed subtype into an int view type, onCreateViewHolder builds the matching holder for that
 * type, and onBindViewHolder casts the item at that position back to its subtype to fill the
 * holder. Assigning items replaces the whole list, removes the ESpot observers held by
 * lifecycleOwner, and redraws every row.
 */
package com.taltelin.mobile.mypurchases.list.view.adapter

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.espot.view.viewholder.ESpotToaViewHolder
import com.taltelin.mobile.espot.viewmodel.ESpotToaViewModel
import com.taltelin.mobile.mypurchases.R
import com.taltelin.mobile.mypurchases.activeorders.pendingorderwidget.PendingOrderWidget
import com.taltelin.mobile.mypurchases.activeorders.pendingorderwidget.PendingOrderWidgetViewHolder
import com.taltelin.mobile.mypurchases.common.view.ErrorCardViewHolder
import com.taltelin.mobile.mypurchases.list.model.MyPurchasesListAdapterItem

/**
 * Adapter for past orders.
 */
class MyPurchasesListAdapter(
    private val host: Host,
    private val eSpotViewModel: ESpotToaViewModel,
    private val lifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A list of [MyPurchasesListAdapterItem] currently displayed in this RecyclerView.
     */
    var items: List<MyPurchasesListAdapterItem> = emptyList()
        set(value) {
            field = value

            // Items have just been replaced, so stop observing the ESpot toa/tov
            // on the current lifecycle.
            eSpotViewModel.showESpotToa.removeObservers(lifecycleOwner)

            // Every visible row is bound again with no diffing, so the advertisement row is bound
            // again with lifecycleOwner and eSpotViewModel after the observers were removed above.
            notifyDataSetChanged()
        }

    interface Host : PendingOrderWidget.Host

    /**
     * The fallback error card is built only for a view type outside the four constants, and
     * getItemViewType never returns one.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            ADVERTISEMENT -> ESpotToaViewHolder.create(parent)
            HEADER -> MyPurchasesListHeaderViewHolder.create(parent)
            PENDING_ORDER -> PendingOrderWidgetViewHolder.create(parent)
            PAST_ORDER -> MyPurchasesListPastViewHolder.create(parent)
            else -> ErrorCardViewHolder.create(parent, R.string.my_purchases_list_error_card)
        }

    /**
     * Each cast assumes the holder came from this item's view type, so the two always match. An
     * error card falls through without being bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ESpotToaViewHolder -> holder.bind(lifecycleOwner, eSpotViewModel)
            is MyPurchasesListHeaderViewHolder ->
                holder.bind((items[position] as MyPurchasesListAdapterItem.Header).displayRes)
            is PendingOrderWidgetViewHolder ->
                holder.bind(
                    (items[position] as MyPurchasesListAdapterItem.PendingOrder).order,
                    host = host,
                    position = position
                )
            is MyPurchasesListPastViewHolder ->
                (items[position] as MyPurchasesListAdapterItem.PastOrder).order.let { order ->
                    holder.bind(order) { host.navigateToOrderDetails(order) }
                }
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * The when has no else, which compiles only because the sealed class's subtypes are all
     * listed, so a new subtype must be mapped here.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is MyPurchasesListAdapterItem.Advertisement -> ADVERTISEMENT
        is MyPurchasesListAdapterItem.Header -> HEADER
        is MyPurchasesListAdapterItem.PendingOrder -> PENDING_ORDER
        is MyPurchasesListAdapterItem.PastOrder -> PAST_ORDER
    }

    /**
     * These values must stay distinct because onCreateViewHolder chooses the holder by them.
     */
    companion object {
        private const val ADVERTISEMENT = 0
        private const val HEADER = 1
        private const val PENDING_ORDER = 2
        private const val PAST_ORDER = 3
    }
}
