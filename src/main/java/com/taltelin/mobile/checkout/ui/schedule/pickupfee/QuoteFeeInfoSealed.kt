/*
 * Covers four fee display states, and only the quote state carries values.
 */
package com.taltelin.mobile.checkout.ui.schedule.pickupfee

sealed class QuoteFeeInfoSealed {
    object LoadingState : QuoteFeeInfoSealed()
    object EmptyState : QuoteFeeInfoSealed()
    data class QuoteFeeWrapper(private val cost: Double, private val finalCost: Double) : QuoteFeeInfoSealed() {
        var originalFee: Double = cost
        var finalFee: Double = finalCost
        /**
         * Computed once at construction from finalCost; later changes to finalFee do not update
         * it.
         */
        var shouldShowFreeTag: Boolean = finalCost == 0.0
    }
    object ErrorState : QuoteFeeInfoSealed()
}
