package com.taltelin.mobile.storefinder.view.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.storefinder.databinding.StoreLocatorFilterDialogOptionBinding
import com.taltelin.mobile.storefinder.model.StoreFilter

/**
 * RecyclerView adapter for the store filters.
 *
 * @param listener The listener for store filter adapter clicks.
 * @param filterOptions The list of store filter options.
 */
class StoreFilterAdapter(
    private val listener: StoreFilterAdapterListener,
    val filterOptions: List<StoreFilter>
) : RecyclerView.Adapter<StoreFilterViewHolder>(), StoreFilterViewHolder.StoreFilterHolderListener {

    /**
     * Every holder reports checkbox changes back to this adapter, which maps the position to a
     * filter before notifying the outer listener.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreFilterViewHolder {
        val binding: StoreLocatorFilterDialogOptionBinding =
            StoreLocatorFilterDialogOptionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return StoreFilterViewHolder(binding, this)
    }

    /**
     * The row count follows the list passed in at construction, so a changed filter set needs a
     * new adapter.
     */
    override fun getItemCount() = filterOptions.size

    override fun onBindViewHolder(holder: StoreFilterViewHolder, position: Int) {
        holder.bind(filterOptions.get(position))
    }

    /**
     * Interface defining the callback functions for store filter changes.
     */
    interface StoreFilterAdapterListener {
        /**
         * Called when a store filter is checked.
         *
         * @param filter The store filter option selected.
         */
        fun onFilterChecked(filter: StoreFilter)
    }

    /**
     * Called when a store filter is checked.
     *
     * @param position The position of the store filter option selected.
     */
    override fun onChecked(position: Int) {
        // The position comes from the holder at the moment of the click. It must be a valid index
        // into filterOptions, or get throws.
        listener.onFilterChecked(filterOptions.get(position))
    }
}
