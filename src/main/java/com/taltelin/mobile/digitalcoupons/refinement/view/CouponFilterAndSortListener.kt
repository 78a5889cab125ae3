package com.taltelin.mobile.digitalcoupons.refinement.view

import com.taltelin.mobile.home.search.filter.model.FilterCategory

/**
 * Listener to capture filter click events and perform actions as necessary
 */
interface CouponFilterAndSortListener {

    /**
     * Expand or collapse the filter list
     * @param isChecked
     */
    fun onClickListFilterToggle(isChecked: Boolean)

    /**
     * Notify when an option is selected or unselected
     * @param filterCategory
     * @param isChecked
     */
    fun onSelect(filterCategory: FilterCategory, isChecked: Boolean)

    /**
     * Set to true when a part of the item is expanded
     * @param categoryId
     * @param isExpanded
     */
    fun onExpand(categoryId: String, isExpanded: Boolean)

    /**
     * Sort item clicked
     *
     * @param position
     */
    fun onCouponSortItemClick(position: Int)
}
