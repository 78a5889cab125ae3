/*
 * Shows each primary category as one item, then one trailing view-all item, and sends taps on any
 * of them to the single onItemClick callback. Every position below itemCount - 1 maps to the entry
 * of primaryCategories at the same index, while the last position has no category behind it. Both
 * click handling and binding use the same last-position test to tell the two kinds of item apart.
 */
package com.taltelin.mobile.search.category.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.taltelin.mobile.databinding.PrimaryCategoryItemBinding
import com.taltelin.mobile.search.category.model.Category
import com.taltelin.mobile.search.category.ui.viewholder.PrimaryCategoryViewHolder

/**
 * Adapter to render primary categories.
 */
class PrimaryCategoryAdapter(
    var primaryCategories: List<Category> = emptyList(),
    private val onItemClick: (categoryId: String, categoryName: String, position: Int) -> Unit
) : RecyclerView.Adapter<PrimaryCategoryViewHolder>() {
    
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PrimaryCategoryViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = PrimaryCategoryItemBinding.inflate(inflater, parent, false)
        // The lambda reads primaryCategories when the tap happens. With 3 categories, positions 0
        // to 2 report their own id and name, and position 3 reports VIEW_ALL_CATEGORY_ID with an
        // empty name.
        return PrimaryCategoryViewHolder(binding) { position ->
            if (position < itemCount - 1) {
                onItemClick(
                    primaryCategories[position].id,
                    primaryCategories[position].name,
                    position
                )
            } else {
                onItemClick(VIEW_ALL_CATEGORY_ID, "", position)
            }
        }
    }

    /**
     * Top level categories, including the option to view all categories.
     */
    override fun getItemCount(): Int {
        // plus 1 to account for the view all button.
        return primaryCategories.size + 1
    }

    override fun onBindViewHolder(
        viewHolder: PrimaryCategoryViewHolder,
        position: Int
    ) {
        if (position < itemCount - 1) {
            viewHolder.onBind(
                primaryCategories[position].name, primaryCategories[position].imageUrl
            )
        } else {
            // The no-argument onBind draws the view-all icon and label in place of a category.
            viewHolder.onBind()
        }
    }

    companion object {
        /**
         * Id passed to onItemClick for the trailing view-all item.
         */
        const val VIEW_ALL_CATEGORY_ID = "-1"
    }
}
