/*
 * Provides the header row and expand/collapse behaviour shared by the filter section adapters.
 * Position 0 is always the header, bound here from filterHeaderData and the collapsed flag of
 * expandableFiltersWithHeader. Every other position is created through the subclass's
 * onCreateCustomViewHolder and getCustomItemViewType. A header click toggles the section:
 * expanding calls onSectionExpanded with this adapter, while collapsing goes through
 * collapseSectionWithApply, which calls onSectionCollapsed. Each state change updates the model
 * first and then notifies the header change plus the insertion or removal of the rows after it.
 */
package com.taltelin.mobile.home.search.filter.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.taltelin.mobile.databinding.SearchFilterHeaderBinding
import com.taltelin.mobile.home.search.filter.model.ExpandableFiltersWithHeader
import com.taltelin.mobile.search.filter.adapters.FilterHeaderData
import com.taltelin.mobile.search.filter.adapters.FilterHeaderViewHolder

/**
 * Base recycler view adapter to provide expand/collapse functionality and display applied filters in header item of
 * recycler view
 * */
public abstract class ExpandableFilterHeaderAdapter<T>(
    headerTitle: String,
    private val onSectionExpanded: (ExpandableFilterHeaderAdapter<T>) -> Unit,
    private val onSectionCollapsed: () -> Unit
) : RecyclerView.Adapter<ViewHolder>() {

    private val filterHeaderData: FilterHeaderData = FilterHeaderData(headerTitle = headerTitle)

    protected val expandableFiltersWithHeader: ExpandableFiltersWithHeader<T> = ExpandableFiltersWithHeader()

    /**
     * Returns custom view holder of filter item.
     * */
    public abstract fun onCreateCustomViewHolder(parent: ViewGroup, viewType: Int): ViewHolder

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // View type 0 is reserved for the header, so getCustomItemViewType must not return 0 or
        // that row gets a header holder.
        return if (viewType == 0) {
            val filterHeaderBinding =
                SearchFilterHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            // The collapsed check runs after the toggle, so onSectionExpanded fires only when this
            // click opened the section.
            val toggleFunction: () -> Unit = {
                toggleExpandCollapse()
                if (!expandableFiltersWithHeader.isCollapsed) {
                    onSectionExpanded(this)
                }
            }

            FilterHeaderViewHolder(binding = filterHeaderBinding, itemClick = toggleFunction)
        } else {
            onCreateCustomViewHolder(parent = parent, viewType = viewType)
        }
    }

    /**
     * Returns type of view holder to be created for filter item.
     * */
    public abstract fun getCustomItemViewType(position: Int): Int

    public override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            0
        } else {
            getCustomItemViewType(position = position)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only the header is bound here; subclasses bind the remaining rows.
        if (holder is FilterHeaderViewHolder) {
            holder.bind(data = filterHeaderData, isCollapsed = expandableFiltersWithHeader.isCollapsed)
        }
    }

    /**
     * Returns whether section is collapsed or expanded.
     * */
    public fun isCollapsed(): Boolean = expandableFiltersWithHeader.isCollapsed

    /**
     * Collapse section.
     * */
    public fun collapseSectionWithApply() {
        collapseSection()
        onSectionCollapsed()
    }

    /**
     * Collapse section without updating filters.
     * */
    public fun collapseSection() {
        expandableFiltersWithHeader.collapseFilters()
        notifyItemChanged(0)
        // Filter rows start at position 1, directly after the header.
        notifyItemRangeRemoved(1, expandableFiltersWithHeader.countWithoutHeader)
    }

    /**
     * Expand or collapse section.
     * */
    private fun toggleExpandCollapse() {
        if (expandableFiltersWithHeader.isCollapsed) {
            expandSection()
        } else {
            collapseSectionWithApply()
        }
    }

    /**
     * Expand or collapse section.
     * */
    public fun toggleExpandCollapse(isExpanded: Boolean) {
        // Expansion is skipped when the section is already open, but collapse runs whatever the
        // current state and, unlike a header click, does not call onSectionCollapsed.
        if (isExpanded) {
            if (expandableFiltersWithHeader.isCollapsed) {
                expandSection()
            }
        } else {
            collapseSection()
        }
    }

    /**
     * Expand section.
     * */
    public fun expandSection() {
        expandableFiltersWithHeader.expandFilters()
        notifyItemChanged(0)
        notifyItemRangeInserted(1, expandableFiltersWithHeader.countWithoutHeader)
    }

    /**
     * Update header item text with applied filters.
     * */
    public fun setAppliedFilters(appliedFilters: List<String>) {
        // Only the header row is refreshed; the filter rows are left as they are.
        filterHeaderData.appliedFilters = appliedFilters
        notifyItemChanged(0)
    }
}
