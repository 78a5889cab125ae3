package com.taltelin.mobile.returns.view

import com.taltelin.mobile.returns.model.ReturnableItem
import com.taltelin.mobile.returns.view.result.SellerResponseViewData

/** The step of a return the shopper is at. */
sealed class ReturnsState {
    /** Choosing the items to return. */
    object Select : ReturnsState()

    /** Choosing how many of [item] to return, and why. */
    data class Details(val item: ReturnableItem) : ReturnsState()

    /** Looking over the items chosen before sending the return. */
    object Review : ReturnsState()

    /** Back to the order's details. */
    object PurchaseDetails : ReturnsState()

    /** The return was sent: what each seller answered. */
    data class Result(val responses: List<SellerResponseViewData>) : ReturnsState()
}
