/*
 * Extends the header adapter to show filter items as a tree, with children appearing as rows
 * directly below an expanded parent. Item count and lookups come from expandableFiltersWithHeader,
 * and subclasses supply holders and binding. onExpand gives accordion behaviour by collapsing
 * every other expanded item before expanding the chosen one. onCollapse and expandHierarchy walk
 * the parent/child links recursively. expandItem and collapseItem update the model, then notify
 * the changed row and the inserted or removed child range.
 */
package com.taltelin.mobile.home.search.filter.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.taltelin.mobile.home.search.filter.model.ExpandableItem
import com.taltelin.mobile.home.search.filter.model.collapseFilter
import com.taltelin.mobile.home.search.filter.model.expandFilter
import com.taltelin.mobile.home.search.filter.model.getExpandedFilters
import com.taltelin.mobile.home.search.filter.model.getOtherExpandedFilters

/**
 * Base recycler view adapter to provide hierarchical view of filter options
 * */
public abstract class ExpandableFilterItemAdapter<T>(
    headerTitle: String,
    onSectionExpanded: (ExpandableFilterHeaderAdapter<ExpandableItem<T>>) -> Unit = {},
    onSectionCollapsed: () -> Unit = {}
) : ExpandableFilterHeaderAdapter<ExpandableItem<T>>(
    headerTitle = headerTitle,
    onSectionCollapsed = onSectionCollapsed,
    onSectionExpanded = onSectionExpanded
) {
    /**
     * Returns view holder for filter item.
     * */
    public abstract fun getViewHolder(parent: ViewGroup, level: Int): ViewHolder

    /**
     * Attach child object with view.
     * */
    public abstract fun bindDataToViewHolder(
        holder: ViewHolder,
        expandableItem: ExpandableItem<T>,
        position: Int
    )

    override fun getItemCount(): Int = expandableFiltersWithHeader.count

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Header binding runs first; when getOrNull returns null for a position, the subclass is
        // not called.
        super.onBindViewHolder(holder, position)
        val item = expandableFiltersWithHeader.getOrNull(position)
        if (item != null) {
            bindDataToViewHolder(holder, item, position)
        }
    }

    /**
     * Expand filter item and its hierarchy and collapse all other items.
     * */
    protected fun onExpand(item: ExpandableItem<T>) {
        val otherExpandedFilters = expandableFiltersWithHeader.getOtherExpandedFilters(item)
        otherExpandedFilters.forEach {
            if (it.expanded) {
                onCollapse(it)
            }
        }

        expandItem(item)
    }

    /**
     * Collapse filter item if it is expanded. It's children are also collapsed.
     * */
    protected fun onCollapse(item: ExpandableItem<T>) {
        // Children are collapsed before the parent, so each descendant's rows are removed before
        // the rows of its parent.
        item.subExpandableItems?.forEach { subItem ->
            onCollapse(subItem)
        }

        if (item.expanded) {
            collapseItem(item)
        }
    }

    /**
     * Collapse all expanded filter items.
     * */
    protected fun collapseAll() {
        // Unlike onCollapse, this does not recurse; it collapses only the items getExpandedFilters
        // returns.
        val expandedFilters = expandableFiltersWithHeader.getExpandedFilters()
        expandedFilters.forEach {
            collapseItem(it)
        }
    }

    /**
     * Expand item and notify view update.
     * */
    private fun expandItem(item: ExpandableItem<T>) {
        expandableFiltersWithHeader.expandFilter(item)
        val filterPosition = expandableFiltersWithHeader.getPositionOf(item)
        // A position of -1 means the item is not among the listed rows, so the model changes but
        // no view is notified.
        if (filterPosition == -1) {
            return
        }

        notifyItemChanged(filterPosition)

        item.subExpandableItems?.let {
            // Inserts one row per direct child right after the item; for example, an item at
            // position 3 with 2 children adds rows 4 and 5.
            notifyItemRangeInserted(filterPosition + 1, it.size)
        }
    }

    /**
     * Expand all parent items of current item.
     * */
    protected fun expandHierarchy(item: ExpandableItem<T>) {
        val parent = item.parent
        if (parent != null) {
            // Recursing before expandItem expands ancestors top-down: for A > B > C,
            // expandHierarchy(C) expands A, then B, then C.
            expandHierarchy(parent)
        }

        expandItem(item)
    }

    /**
     * Collapse item and notify view update.
     * */
    private fun collapseItem(item: ExpandableItem<T>) {
        expandableFiltersWithHeader.collapseFilter(item)
        val filterPosition = expandableFiltersWithHeader.getPositionOf(item)
        if (filterPosition == -1) {
            return
        }

        notifyItemChanged(filterPosition)

        item.subExpandableItems?.let {
            notifyItemRangeRemoved(filterPosition + 1, it.size)
        }
    }
}
