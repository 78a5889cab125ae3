package com.taltelin.mobile.mypurchases.details.view.custom

import com.taltelin.mobile.purchasehistory.model.FulfillmentSummary

/**
 * Bindings shared by the fulfillment summary views.
 */
interface BaseFulfillmentSummaryView {
    /**
     * Populates the view with the order's store details, total label and purchase type.
     */
    fun setFulfillmentSummary(summary: FulfillmentSummary)

    /**
     * Sets the total price label.
     */
    fun setTotal(total: Double)

    /**
     * Sets the items count label.
     */
    fun setItemsCount(count: Int)

    /**
     * Only displays the "Add All" button if [isAddable] is true.
     */
    fun bindAddAllButton(isAddable: Boolean, onClick: () -> Unit)
}
