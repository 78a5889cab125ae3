@file:JvmName("ExpandableItemKt")

package com.taltelin.mobile.home.search.filter.model

/** Indicates the given filter is not the item being selected, nor its parent, nor its grandparent. */
fun <T> ExpandableItem<T>.isNotInHierarchyOf(selectedItem: ExpandableItem<T>) =
    this != selectedItem && this != selectedItem.parent && this != selectedItem.parent?.parent
