package com.taltelin.mobile.orderAhead.model

/**
 * Abstraction to encapsulate ORO Order and progress view
 */
sealed class RecentOrder {
    class PickupDate(val pickupDate: Long) : RecentOrder()
    class ListOrder(val order: Order) : RecentOrder()
    /**
     * All progress rows share the same default id unless one is passed.
     */
    class LoadMoreProgress(val id: String = "progress_id") : RecentOrder()
}
