package com.taltelin.mobile.returns

import android.app.Activity
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.mobile.returns.model.ReturnableOrder
import com.taltelin.mobile.returns.view.ReturnsActivity
import javax.inject.Inject

/** Opens the returns of a completed order. */
class ReturnsNavigator @Inject constructor() {

    /** Starts the return of items of [details] from [activity]. */
    fun startReturn(activity: Activity, details: PurchaseDetails) {
        activity.startActivity(
            ReturnsActivity.buildIntent(activity, ReturnableOrder.from(details))
        )
    }
}
