/*
 * Shows a flat list of recent-order entries in three row kinds: a pickup day header, an order row
 * and a progress row. getItemViewType picks the kind from the entry's class, onCreateViewHolder
 * builds the matching holder, and onBindViewHolder casts back to that holder, so all three must
 * keep the same mapping. Each order row holds its own nested product list whose taps go to the
 * listener, and the row's reorder button calls onReorder with the order that row shows.
 */
package com.taltelin.mobile.orderAhead.recentOrders

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.databinding.RowRecentOrdersBinding
import com.taltelin.mobile.databinding.RowRecentOrdersHeaderBinding
import com.taltelin.mobile.orderAhead.common.Utils
import com.taltelin.mobile.orderAhead.model.Order
import com.taltelin.mobile.orderAhead.model.RecentOrder

/**
 * The recent orders: a header for each pickup day, each order with its products, and a progress
 * row while a further page loads. An order's products and its reorder button tell [listener] and
 * [onReorder].
 */
class RecentOrdersAdapter(
    private val listener: RecentOrdersFragment.RecentOrderClickListener,
    private val onReorder: (Order) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<RecentOrder> = emptyList()
        set(value) {
            // Copying the list means later changes to the caller's list show only when a list is
            // assigned again; each assignment redraws all rows.
            field = value.toList()
            notifyDataSetChanged()
        }

    override fun getItemCount() = items.size

    /**
     * The when has no else branch, so each kind of RecentOrder needs a branch here and in
     * onBindViewHolder.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is RecentOrder.PickupDate -> TYPE_DATE
        is RecentOrder.ListOrder -> TYPE_ORDER
        is RecentOrder.LoadMoreProgress -> TYPE_PROGRESS
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any other type, which here is TYPE_PROGRESS, gets a bare ProgressBar that
        // onBindViewHolder leaves alone.
        return when (viewType) {
            TYPE_DATE -> DateViewHolder(RowRecentOrdersHeaderBinding.inflate(inflater, parent, false))
            TYPE_ORDER -> OrderViewHolder(RowRecentOrdersBinding.inflate(inflater, parent, false))
            else -> object : RecyclerView.ViewHolder(ProgressBar(parent.context)) {}
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is RecentOrder.PickupDate -> (holder as DateViewHolder).binding.recentOrdersTvHeader.text =
                Utils.formatDate(item.pickupDate, PICKUP_DATE_FORMAT)
            is RecentOrder.ListOrder -> (holder as OrderViewHolder).bind(item.order)
            is RecentOrder.LoadMoreProgress -> Unit
        }
    }

    private class DateViewHolder(val binding: RowRecentOrdersHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    private inner class OrderViewHolder(val binding: RowRecentOrdersBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The products adapter is made once per holder and only given new items on each bind, so a
         * recycled row reuses it.
         */
        private val products = CartProductsAdapter(binding.root.context).also { it.listener = listener }

        init {
            binding.recentOrderRvCartProducts.layoutManager = LinearLayoutManager(binding.root.context)
            binding.recentOrderRvCartProducts.adapter = products
        }

        fun bind(order: Order) {
            binding.order = order
            // executePendingBindings applies the new order to the views now rather than on the
            // next frame, so the row is measured with its own data.
            binding.executePendingBindings()
            products.items = order.cartProducts
            binding.recentOrderBtnReorder.isEnabled = order.isReorderAvailable
            // The listener is set again on each bind so a recycled row reorders the order it now
            // shows, not the one it showed before.
            binding.recentOrderBtnReorder.setOnClickListener { onReorder(order) }
        }
    }

    private companion object {
        const val TYPE_DATE = 0
        const val TYPE_ORDER = 1
        const val TYPE_PROGRESS = 2
        const val PICKUP_DATE_FORMAT = "EEEE, MMMM d"
    }
}
