package com.taltelin.mobile.home.search.filter.adapter.department

import com.taltelin.mobile.home.search.filter.adapter.ItemHierarchy

/**
 * Item selection Call back functions for filter.
 */
interface DepartmentItemSelectionListener {

    /**
     * Called with the selected item hierarchy.
     */
    fun onItemClick(selectedItems: List<ItemHierarchy>)
}
