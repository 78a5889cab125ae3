/*
 * Feeds the active orders carousel: each item in viewData gets one of three view types by its
 * WidgetData subtype, a matching view holder is created for that type, and binding casts the item
 * back to that subtype and passes it the width adjustment and the shared host. Assigning viewData
 * redraws every card.
 */
package com.taltelin.mobile.mypurchases.activeorders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.mypurchases.R
import com.taltelin.mobile.mypurchases.activeorders.instorereservation.InStoreReservationWidget
import com.taltelin.mobile.mypurchases.activeorders.instorereservation.InStoreWidgetViewHolder
import com.taltelin.mobile.mypurchases.activeorders.pendingorderwidget.PendingOrderWidget
import com.taltelin.mobile.mypurchases.activeorders.pendingorderwidget.PendingOrderWidgetViewHolder
import com.taltelin.mobile.mypurchases.activeorders.receiptwidget.ReceiptWidgetView
import com.taltelin.mobile.mypurchases.activeorders.receiptwidget.ReceiptWidgetViewHolder
import com.taltelin.mobile.mypurchases.common.view.ErrorCardViewHolder
import com.taltelin.mobile.purchasehistory.model.WidgetData

/**
 * An adapter for active orders
 */
class ActiveOrdersCarouselAdapter(
    private val host: Host
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids. getItemViewType and onCreateViewHolder must use the same value for each
     * subtype, so that the cast in onBindViewHolder gets the subtype its holder expects.
     */
    companion object {
        /**
         * An adjustment needed in order to provide a showing of the
         * next card in the carousel explaining there is more content
         */
        private const val CARD_WIDTH_ADJUSTMENT_DP = 32
        private const val IN_STORE = 0
        private const val PENDING_ORDER = 1
        private const val RECEIPT = 2
    }

    /**
     * The data to sbe shown
     */
    var viewData: List<WidgetData> = listOf()
        set(value) {
            // The whole list is replaced at once, so every card is rebound through
            // notifyDataSetChanged. No item-level diff is computed.
            field = value
            notifyDataSetChanged()
        }

    /**
     * [CARD_WIDTH_ADJUSTMENT_DP] should only be needed if there are more cards in the carousel
     */
    private val widthAdjustment: Int get() = if (viewData.size > 1) CARD_WIDTH_ADJUSTMENT_DP else 0

    /**
     * Any view type other than the three constants gets an error card showing a fixed string
     * resource.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            IN_STORE -> InStoreWidgetViewHolder.create(parent)
            PENDING_ORDER -> PendingOrderWidgetViewHolder.create(parent)
            RECEIPT -> ReceiptWidgetViewHolder.create(parent)
            else -> ErrorCardViewHolder.create(parent, R.string.my_purchases_list_error_card)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's class picks the cast, so this relies on getItemViewType and
        // onCreateViewHolder agreeing. An error card holder matches no branch and is left as
        // created. With two or more items every card gets 32, and a single card gets 0.
        when (holder) {
            is InStoreWidgetViewHolder -> holder.bind(viewData[position] as WidgetData.InStoreReservationPrompt, widthAdjustment, host)
            is PendingOrderWidgetViewHolder -> holder.bind(viewData[position] as WidgetData.PendingOrderPrompt, widthAdjustment, host)
            is ReceiptWidgetViewHolder -> holder.bind(viewData[position] as WidgetData.ReceiptPrompt, widthAdjustment, host)
        }
    }

    override fun getItemCount(): Int = viewData.count()
    override fun getItemViewType(position: Int): Int {
        // Classifies by subtype only. The position must lie within viewData.
        return when (viewData[position]) {
            is WidgetData.InStoreReservationPrompt -> IN_STORE
            is WidgetData.PendingOrderPrompt -> PENDING_ORDER
            is WidgetData.ReceiptPrompt -> RECEIPT
        }
    }

    /**
     * Host communication protocol
     */
    interface Host : PendingOrderWidget.Host, InStoreReservationWidget.Host, ReceiptWidgetView.Host
}
