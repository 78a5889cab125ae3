/*
 * Shows a list of filter facet options below an expandable header, most of which comes from the
 * base class, and tracks which options are selected. updateData replaces both the available
 * options and the selection, while updateSelectionData replaces only the selection. Both methods
 * pass the display names of the selected options to setAppliedFilters and then redraw every row.
 * The isWaysToShopFilter flag chooses one view holder type for all option rows. Row clicks report
 * an adapter position through handleItemClick, and getFilterOptionAt maps that position back to an
 * option with the same lookup that binding uses.
 */
package com.taltelin.mobile.home.search.filter.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.commons.service.FilterFacet
import com.taltelin.mobile.commons.service.WaysToShop
import com.taltelin.mobile.databinding.FilterOptionBinding
import com.taltelin.mobile.databinding.SearchWaysToShopFilterOptionBinding

public class FilterSelectionListAdapter<T: FilterFacet>(
    private val handleItemClick: (Int) -> Unit,
    headerTitle : String = "",
    onSectionExpanded: (ExpandableFilterHeaderAdapter<T>) -> Unit = { _ -> },
    onSectionCollapsed: () -> Unit = {},
    private val isWaysToShopFilter : Boolean = false
) : ExpandableFilterHeaderAdapter<T>(headerTitle, onSectionExpanded,onSectionCollapsed) {

    // Holds a copy of the caller's selection; view holders mark a row checked when its option is
    // found in this list by equality.
    private val selectedOptions = mutableListOf<T>()

    fun updateData(
        availableOptions: List<T>,
        selectedOptions: List<T>
    ) {
        this.selectedOptions.clear()
        this.selectedOptions.addAll(selectedOptions)
        expandableFiltersWithHeader.setFilters(availableOptions)
        if(isWaysToShopFilter)
            // When the flag is set, every selected option must be a WaysToShop, or this cast
            // throws ClassCastException.
            setAppliedFilters(selectedOptions.map { (it as WaysToShop).type.displayName })
        else
            setAppliedFilters(selectedOptions.map { it.facetName })
        // A full redraw is used because both the options and the selection may have changed.
        notifyDataSetChanged()
    }

     fun updateSelectionData(
        selectedOptions: List<T>
    ) {
        this.selectedOptions.clear()
        this.selectedOptions.addAll(selectedOptions)

        if(isWaysToShopFilter)
            setAppliedFilters(selectedOptions.map { (it as WaysToShop).type.displayName })
        else
            setAppliedFilters(selectedOptions.map { it.facetName })
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // If getOrNull yields nothing for this position, only the base class binding runs.
        expandableFiltersWithHeader.getOrNull(position)?.let{filter ->
            when(holder) {
                is FilterOptionViewHolder -> holder.bind(filter, selectedOptions)
                is WaysToShopFilterOptionViewHolder -> holder.bind(filter, selectedOptions )
            }
        }
    }

    override fun getItemCount(): Int {
        return expandableFiltersWithHeader.count
    }

    // Returns null when the position is out of range.
    fun getFilterOptionAt(position: Int) : T? = expandableFiltersWithHeader.getOrNull(position)

    // The flag is fixed at construction, so every option row in one adapter uses the same holder
    // type.
    override fun onCreateCustomViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if(isWaysToShopFilter) {
            WaysToShopFilterOptionViewHolder(
                SearchWaysToShopFilterOptionBinding.inflate(inflater, parent, false),
                handleItemClick
            )
        }
        else {
            FilterOptionViewHolder(
                FilterOptionBinding.inflate(inflater, parent, false),
                handleItemClick
            )
        }
    }

    override fun getCustomItemViewType(position: Int): Int {
        return 1
    }
}
