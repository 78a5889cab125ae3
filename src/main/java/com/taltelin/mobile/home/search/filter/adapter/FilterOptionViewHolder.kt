/*
 * Shows one filter facet as a row with a checkbox and reports clicks on the row or the checkbox to
 * the adapter by position.
 */
package com.taltelin.mobile.home.search.filter.adapter

import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.commons.service.FilterFacet
import com.taltelin.mobile.databinding.FilterOptionBinding
import java.util.Locale

/**
 * View holder class for FilterOption view
 * */
public class FilterOptionViewHolder(private val binding: FilterOptionBinding, private val handleItemClick: (Int) -> Unit) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Read once on first use, then reused for every later bind of this holder.
     */
    private val locale: Locale by lazy {
        Locale.getDefault()
    }

    init {
        this.binding.root.setOnClickListener {
            // NO_POSITION is skipped, so the callback is not given a position while the holder has
            // none, such as during removal of its item.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                handleItemClick(adapterPosition)
            }
        }
        this.binding.filterCheckbox.setOnClickListener {
            if (adapterPosition != RecyclerView.NO_POSITION) {
                handleItemClick(adapterPosition)
            }
        }
    }

    /**
     * Bind data to view holder.
     *
     * @param currentOption - display data of single filter option.
     * @param selectedOptions - display data of all filter options which are selected/applied.
     * **/
    public fun bind(currentOption: FilterFacet, selectedOptions: List<FilterFacet>) {
        // Selection uses FilterFacet equality against the entries of selectedOptions.
        val isSelected = selectedOptions.contains(currentOption)
        val optionLabel = currentOption.facetName
        binding.apply {
            // For facetName "Red" and displayCount 12, the text is "Red (12)".
            optionName.text = String.format(
                locale,
                "%s (%s)",
                optionLabel,
                currentOption.displayCount
            )
            // The description leaves out the count; selected rows use the hint string with the
            // label, others just the label.
            optionName.contentDescription = if (isSelected)
            {
                optionName.context.getString(R.string.search_name_selected_hint, optionLabel)
            } else
            {
                optionLabel
            }
            filterCheckbox.isChecked = isSelected
        }
    }
}
