package com.taltelin.mobile.mypurchases.list.model

import com.taltelin.mobile.mypurchases.R
import com.taltelin.mobile.purchasehistory.model.MyPurchasesErrorMessage

/**
 * Sealed class that represents the state of the my purchases list
 */
sealed class MyPurchasesListState {

    /**
     * Loading past orders state
     */
    object Loading : MyPurchasesListState()

    /**
     * Refreshing past orders state
     */
    object Refreshing : MyPurchasesListState()

    /**
     * No past orders
     */
    object Empty : MyPurchasesListState()

    /**
     * An error occurred loading past orders, and we have no data to show
     */
    data class Failed(
        val error: MyPurchasesErrorMessage = MyPurchasesErrorMessage.Generic
    ) : MyPurchasesListState()

    /**
     * Displays adapter items
     */
    data class Success(
        val adapterItems: List<MyPurchasesListAdapterItem>
    ) : MyPurchasesListState()

    /**
     * Context-sensitive resource value for the list header.
     */
    val headerMessageResource: Int
        get() = when {
            // Only Empty and Failed have a header; every other state yields 0, so callers must
            // treat 0 as "no header" rather than pass it on as a resource id.
            this is Empty -> R.string.my_purchases_list_empty_header
            // The smart cast lets the header come straight from the error, which defaults to
            // MyPurchasesErrorMessage.Generic when none is given.
            this is Failed -> error.message
            else -> 0
        }

    /**
     * Context-sensitive resource value for the list subheader.
     */
    val subHeaderMessageResource: Int
        get() = if (this is Empty) {
            // Only the Empty state carries a subheader string.
            R.string.my_purchases_list_empty_subheader
        } else {
            // 0 means no subheader for every other state, including Failed.
            0
        }

    /**
     * A flag indicating whether the loading spinner should be visible.
     */
    val spinnerVisible: Boolean
        get() = (this is Loading)

    /**
     * A flag indicating whether the icon should be visible.
     */
    val iconVisible: Boolean
        get() = (this is Empty)

    /**
     * A flag indicating whether the past order list should be visible.
     */
    val listVisible: Boolean
        get() = (this is Refreshing || this is Success)

    /**
     * A flag indicating whether the swipe refresh layout should be shown refreshing.
     */
    val isRefreshing: Boolean
        get() = this is Refreshing
}
