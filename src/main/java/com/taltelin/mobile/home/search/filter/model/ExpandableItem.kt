package com.taltelin.mobile.home.search.filter.model

/**
 * Used to store filter options of any type (string, concrete class) .
 *
 * @param level the level of the filter given its hierarchy and position.
 * @param subExpandableItems the sub filters of this parent filter for hierarchical display.
 * @param data use the most essential part of the given data type for display in the filter UI.
 */
data class ExpandableItem<T>(
    val data: T,
    val level: Int = CategoryLevel.DEPARTMENT.id,
    val subExpandableItems: List<ExpandableItem<T>>? = null
) {
    var expanded = false
        private set

    init {
        // The last child is marked here because children are built before this parent exists.
        subExpandableItems?.lastOrNull()?.isLastChild = true
        // Children get this item as parent; an item reused under a second parent keeps only the
        // last one assigned.
        subExpandableItems?.forEach { it.parent = this }
    }

    val isExpandable: Boolean
        get() = (subExpandableItems?.size ?: 0) > 0

    var isLastChild = false
        private set

    var parent: ExpandableItem<T>? = null
        private set

    fun setExpanded() {
        // Leaf items can never be marked expanded.
        if (isExpandable) {
            expanded = true
        }
    }

    fun setCollapsed() {
        expanded = false
    }
}

/** Indicates the given filter is not the item being selected, nor its parent, nor its grandparent. */
fun <T> ExpandableItem<T>.isNotInHierarchyOf(selectedItem: ExpandableItem<T>) =
    this != selectedItem && this != selectedItem.parent && this != selectedItem.parent?.parent
