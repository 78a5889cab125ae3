@file:JvmName("ExpandableFiltersWithHeaderKt")

package com.taltelin.mobile.home.search.filter.model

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
