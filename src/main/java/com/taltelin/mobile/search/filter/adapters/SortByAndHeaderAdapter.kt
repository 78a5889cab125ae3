/*
 * Supplies exactly one row, a search header with sort options. It does this by binding the stored
 * search term and SortItem into a SortByAndHeaderViewHolder.
 */
package com.taltelin.mobile.search.filter.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.databinding.ItemSortByHeaderBinding
import com.taltelin.mobile.home.search.filter.model.SortItem

class SortByAndHeaderAdapter(
    private val searchTerm: String,
    private val itemClickListener: (checkedId: Int) -> Unit,
    private var sortItem: SortItem
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * viewType is ignored because there is only one kind of row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortByAndHeaderViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemSortByHeaderBinding.inflate(inflater, parent, false)
        return SortByAndHeaderViewHolder(binding, itemClickListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any other holder type is left unbound.
        when (holder) {
            is SortByAndHeaderViewHolder -> holder.bind(searchTerm, sortItem)
        }
    }

    fun setSortItem(sortItem: SortItem) {
        // Only stores the value; the row shows it the next time it is bound.
        this.sortItem = sortItem
    }

    override fun getItemCount(): Int = 1
}
