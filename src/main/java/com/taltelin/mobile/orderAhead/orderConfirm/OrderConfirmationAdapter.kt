/*
 * Shows each placed order as one row with its order number and pickup date and time; the component
 * is passed to each order so it can format that pickup time.
 */
package com.taltelin.mobile.orderAhead.orderConfirm

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.RowOhOrderConfirmationBinding
import com.taltelin.mobile.orderAhead.model.Order
import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent

class OrderConfirmationAdapter(
    val component: OrderAheadComponent
): RecyclerView.Adapter<OrderConfirmationAdapter.ItemViewHolder>(){

    /**
     * Assigning a new list redraws every row at once, because the setter calls
     * notifyDataSetChanged.
     */
    var items: List<Order> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = RowOhOrderConfirmationBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // The order number is placed into a string resource as a format argument. The position is
        // always below items.size, because getItemCount reports that size.
        holder.binding.tvOrderNumber.setTagLabelString(
            holder.binding.root.context.getString(
                R.string.order_confirmation_tv_order_number, items[position].number)
        )
        holder.binding.tvPickUpDateTime.text = items[position].getFormattedPickupDateTime(component)
    }

    inner class ItemViewHolder(
        val binding: RowOhOrderConfirmationBinding
    ): RecyclerView.ViewHolder(binding.root)

}
