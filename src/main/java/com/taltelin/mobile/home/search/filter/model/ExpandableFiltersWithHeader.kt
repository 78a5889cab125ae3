package com.taltelin.mobile.home.search.filter.model

import com.taltelin.mobile.home.search.util.clearAndAdd

/** Used to display a single header item followed by a list of expandable filters. */
class ExpandableFiltersWithHeader<T> {
    private val filterItems = mutableListOf<T>()

    /** Expanded state of the header item - whether showing all filters or just the header. */
    var isCollapsed = true
        private set

    /** Replaces the current filters with the given ones. */
    fun setFilters(filters: List<T> = emptyList()) {
        filterItems.clearAndAdd(filters)
    }

    fun expandFilters() {
        isCollapsed = false
    }

    fun collapseFilters() {
        isCollapsed = true
    }

    /** +1 for the header item only if there is any filter below it. */
    val count: Int
        get() = when {
            // No header row is shown when there are no filters, even if expanded.
            filterItems.isEmpty() -> 0
            isCollapsed -> 1
            else -> filterItems.size + 1
        }

    /** Indexes are +1 because of an extra header item at the top. */
    fun getPositionOf(item: T): Int = when {
        // Uses the first equal item, so duplicates resolve to the earliest position; an item that
        // is absent gives -1.
        filterItems.contains(item) -> filterItems.indexOf(item) + 1
        else -> -1
    }

    /** Indexes are +1 because of an extra header item at the top. */
    fun getOrNull(position: Int): T? = filterItems.getOrNull(position - 1)

    /**
     * Size of the filter list alone; unlike count, it ignores the header and the collapsed state.
     */
    val countWithoutHeader: Int
        get() = filterItems.size

    fun indexOf(filter: T): Int = filterItems.indexOf(filter)

    /**
     * Inserts sub filters after their parent.
     *
     * @param parent the filter being inserted after it should already exist in the list.
     * @param children the filters to be inserted below their parent.
     */
    fun insertFiltersAfter(parent: T, children: List<T>) {
        val parentIndex = indexOf(parent)
        // Bail out when the parent filter is not in the list
        if (parentIndex < 0) return
        // Children go right below the parent in the given order, shifting later items down.
        filterItems.addAll(parentIndex + 1, children)
    }

    /**
     * Delete sub filters of their parent.
     *
     * @param parent the filter being deleted after it should already exist in the list.
     * @param children the filters to be removed from below their parent.
     */
    fun removeFiltersAfter(parent: T, children: List<T>) {
        if (filterItems.contains(parent)) {
            // Removes every equal occurrence anywhere in the list, not only the rows directly
            // after the parent.
            filterItems.removeAll(children)
        }
    }

    fun selectFilters(predicate: (T) -> Boolean): List<T> =
        filterItems.filter(predicate)
}

fun <T> ExpandableFiltersWithHeader<ExpandableItem<T>>.expandFilter(filter: ExpandableItem<T>) {
    filter.setExpanded()
    // Items that cannot expand stay collapsed, but their empty child list still goes through the
    // insert call harmlessly.
    insertFiltersAfter(filter, filter.subExpandableItems ?: emptyList())
}

fun <T> ExpandableFiltersWithHeader<ExpandableItem<T>>.collapseFilter(filter: ExpandableItem<T>) {
    filter.setCollapsed()
    // Only direct children are removed; expanded grandchildren stay in the list unless collapsed
    // first.
    removeFiltersAfter(filter, filter.subExpandableItems ?: emptyList())
}

fun <T> ExpandableFiltersWithHeader<ExpandableItem<T>>.getExpandedFilters() =
    selectFilters { it.expanded }

/**
 * Select user-expanded filters that exclude the given item's hierarchy.
 */
fun <T> ExpandableFiltersWithHeader<ExpandableItem<T>>.getOtherExpandedFilters(
    selectedFilter: ExpandableItem<T>
) = selectFilters { it.expanded && it.isNotInHierarchyOf(selectedFilter) }
