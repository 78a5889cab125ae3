/*
 * Shows one store filter as a checkbox row and reports each check change to its listener as the
 * holder's adapter position, leaving the listener to look up and toggle the filter.
 */
package com.taltelin.mobile.storefinder.view.filter

import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.storefinder.databinding.StoreLocatorFilterDialogOptionBinding
import com.taltelin.mobile.storefinder.model.StoreFilter

class StoreFilterViewHolder(
    private val binding: StoreLocatorFilterDialogOptionBinding,
    val listener: StoreFilterHolderListener
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(storeFilter: StoreFilter) {

        with(binding.storeFilterCheckbox) {
            this.text = storeFilter.name
            // Detaching the old callback first keeps the isChecked assignment below from reporting
            // a spurious toggle for a reused row.
            this.setOnCheckedChangeListener(null)
            this.isChecked = storeFilter.isEnabled
            this.setOnCheckedChangeListener { _, _ ->
                listener.onChecked(this@StoreFilterViewHolder.adapterPosition)
            }
        }
    }

    interface StoreFilterHolderListener {
        fun onChecked(position: Int)
    }
}
