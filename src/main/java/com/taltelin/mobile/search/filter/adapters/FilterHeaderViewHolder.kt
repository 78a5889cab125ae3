/*
 * Binds a collapsible filter section header: its title, a chevron for the collapsed or expanded
 * state, and a count of applied filters. A tap anywhere on the row runs the supplied itemClick.
 */
package com.taltelin.mobile.search.filter.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.SearchFilterHeaderBinding

class FilterHeaderViewHolder(
    private val binding: SearchFilterHeaderBinding,
    itemClick: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            itemClick.invoke()
        }
    }

    fun bind(data: FilterHeaderData, isCollapsed: Boolean) {
        with(binding) {
            header.text = data.headerTitle
            // Collapsed shows the down chevron and expanded shows the up one.
            val drawable = if (isCollapsed) R.drawable.kds_icons_chevron_down
            else R.drawable.kds_icons_chevron_up
            headerArrow.setImageResource(drawable)
            selectedCount.apply {
                // Only the first entry is checked, so ["All", "Red"] hides the count, while
                // ["Red", "Blue"] shows it formatted with 2.
                if (data.appliedFilters.isNotEmpty() &&
                    data.appliedFilters[0] == ALL_DEPARTMENTS_DISPLAY_NAME
                ) {
                    visibility = View.GONE
                } else if (data.appliedFilters.isNotEmpty()) {
                    visibility = View.VISIBLE
                    text = context.getString(R.string.filter_facet_count, data.appliedFilters.size)
                } else {
                    // An empty list also hides the count.
                    visibility = View.GONE
                }
            }
        }
    }

    companion object {
        const val ALL_DEPARTMENTS_DISPLAY_NAME = "All"
    }
}
