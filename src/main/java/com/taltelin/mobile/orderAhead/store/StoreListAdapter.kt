/*
 * Renders a paged list mixing store rows with loader rows, where each Paging item that is not an
 * OrderAheadStore becomes a loader row. The layout resource id doubles as the view type, which
 * getItemViewType returns and onCreateViewHolder uses to choose the holder. Store rows show name,
 * address, phone, distance and time, and are styled as active or dimmed by whether the store
 * offers order ahead. Taps on store rows reach the listener only for order-ahead stores.
 */
package com.taltelin.mobile.orderAhead.store

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.RowLoaderBinding
import com.taltelin.mobile.databinding.RowStoreListBinding
import com.taltelin.mobile.orderAhead.model.OrderAheadStore
import com.taltelin.mobile.orderAhead.model.Paging
import androidx.recyclerview.widget.RecyclerView

class StoreListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every assignment redraws all rows, without diffing against the old list.
     */
    var items: List<Paging> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var listener: StoreListListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the store row layout gets a loader holder.
        return if (viewType == R.layout.row_store_list) {
            ItemViewHolder(
                RowStoreListBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            LoaderHolder(
                RowLoaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Non-store entries, such as a paging placeholder, map to the loader layout.
        return if (items[position] is OrderAheadStore) {
            R.layout.row_store_list
        } else {
            R.layout.row_loader
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Loader rows have no data to bind.
        if (holder is ItemViewHolder) {
            holder.itemView.context.let { context ->
                val store: OrderAheadStore = items[position] as OrderAheadStore

                holder.binding.tvPickupLocName.apply {
                    text = store.name
                    // The context is non-null here because it comes from an attached view, so the
                    // content description is always set.
                    contentDescription = context?.getString(
                        R.string.store_list_store_name_content_description,
                        store.name
                    )
                }

                holder.binding.tvPickupLocAddress.apply {
                    text = store.getFullAddress()
                    contentDescription = context?.getString(
                        R.string.store_list_store_address_content_description,
                        store.getFullAddress()
                    )
                }

                holder.binding.tvPhone.apply {
                    text = store.getFormattedPhone()
                    // The spoken description uses the raw phone value, while the visible text uses
                    // the formatted one.
                    contentDescription = context?.getString(
                        R.string.store_list_store_phone_content_description,
                        store.phone
                    )
                }

                holder.binding.tvPickupLocDistance.apply {
                    text = holder.itemView.context.getString(
                        R.string.order_ahead_store_detail_tv_distance,
                        store.distance
                    )
                }

                // Visibility is set on every bind, because recycled holders keep the state of the
                // previous row.
                val formattedTime = store.getFormattedTime(holder.itemView.context)
                formattedTime?.let { time ->
                    holder.binding.tvTime.text = time
                }
                holder.binding.tvTime.isVisible = formattedTime != null

                // A store with distance 0 or below shows no distance line.
                holder.binding.tvPickupLocDistance.isVisible = store.distance > 0

                // Both branches set the same properties, so a recycled holder never keeps the
                // other style.
                if (store.hasOrderAhead) {
                    holder.binding.ivIcon.setBackgroundResource(R.drawable.order_ahead_store_list_icon_blue_bg)
                    holder.binding.ivIcon.setImageResource(R.drawable.kds_icons_sandwich)
                    holder.binding.tvPickupLocName.alpha = 1f
                    holder.binding.grpContact.isVisible = true
                    holder.binding.tvNoOrderAhead.isVisible = false
                } else {
                    holder.binding.ivIcon.setBackgroundResource(R.drawable.order_ahead_store_list_icon_grey_bg)
                    holder.binding.ivIcon.setImageResource(R.drawable.ic_order_ahead_store_general)
                    // The name is dimmed for stores without order ahead, and their contact group
                    // is hidden.
                    holder.binding.tvPickupLocName.alpha = 0.7f
                    holder.binding.grpContact.isVisible = false
                    holder.binding.tvNoOrderAhead.isVisible = true
                }
            }
        }
    }

    inner class ItemViewHolder(
        val binding: RowStoreListBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // The position is NO_POSITION while the row is being removed or awaiting layout,
                // so the tap is ignored.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener

                val store = items[adapterPosition] as OrderAheadStore
                // Stores without order ahead never reach the listener, which matches their dimmed
                // style.
                if (store.hasOrderAhead) listener?.onStoreClick(store)
            }
        }
    }

    /**
     * Holds the loader row; it is never bound to data.
     */
    class LoaderHolder(
        val binding: RowLoaderBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Implemented by the host to react when an order-ahead store is chosen.
     */
    interface StoreListListener {
        fun onStoreClick(store: OrderAheadStore)
    }
}
