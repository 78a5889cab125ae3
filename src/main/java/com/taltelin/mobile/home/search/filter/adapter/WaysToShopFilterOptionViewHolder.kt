/*
 * Binds one ways-to-shop filter option row, showing its icon, name, checkbox state and
 * accessibility text. A row counts as checked when its option is in the selected list passed to
 * bind. Clicks on the row and on the checkbox both pass the holder's current adapter position to
 * the callback, which handles the toggling.
 */
package com.taltelin.mobile.home.search.filter.adapter

import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.commons.service.FilterFacet
import com.taltelin.mobile.commons.service.WaysToShop
import com.taltelin.mobile.databinding.SearchWaysToShopFilterOptionBinding
import java.util.Locale

class WaysToShopFilterOptionViewHolder(
    private val binding: SearchWaysToShopFilterOptionBinding,
    private val handleItemClick: (Int) -> Unit

) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Reads the default locale once per holder, the first time a row is bound.
     */
    private val locale: Locale by lazy {
        Locale.getDefault()
    }

    init {
        binding.root.setOnClickListener {
            // The position is NO_POSITION while the row is not attached to adapter data, so such
            // clicks are dropped.
            if(adapterPosition != RecyclerView.NO_POSITION) {
                handleItemClick(adapterPosition)
            }
        }
        // The checkbox has its own listener because a clickable child consumes its own clicks.
        binding.filterCheckbox.setOnClickListener {
            if(adapterPosition != RecyclerView.NO_POSITION) {
                handleItemClick(adapterPosition)
            }
        }
    }

    @Suppress("DEPRECATION")
    fun bind(
        currentOption: FilterFacet,
        selectedOptions: List<FilterFacet>
    ) {
        val option = currentOption
        val isChecked = selectedOptions.contains(option)
        binding.apply {
            val waysToShopOption = option as WaysToShop
            val displayName = waysToShopOption.type.displayName
            filterIcon.setImageResource(waysToShopOption.type.icon)
            optionName.text = String.format(locale, "%s", displayName)
            // Screen readers hear a "selected" hint built from the name only when the option is
            // checked.
            optionName.contentDescription = if (isChecked) optionName.context.getString(R.string.search_name_selected_hint,displayName) else displayName
            filterCheckbox.isChecked = isChecked
        }
    }
}
