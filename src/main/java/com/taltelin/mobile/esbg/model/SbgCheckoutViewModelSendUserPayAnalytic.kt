/*
 * Reports a completed checkout payment in the scan-bag-go flow. Inside the view model's coroutine
 * scope, it first sends a scenario and then sends a submit-order event built from the final price
 * and the bag manager's items.
 */
package com.taltelin.mobile.esbg.model

import androidx.lifecycle.viewModelScope
import com.taltelin.analytics.scenarios.SubmitOrder
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analytics.transform.buildForSbg
import kotlinx.coroutines.launch

private fun SbgCheckoutViewModel.sendUserPayAnalytic() {
    viewModelScope.launch {
        bannerAnalytics.sendScenario {
            buildSubmitOrderScenario()
        }

        bannerAnalytics.send {
            // Missing price data falls back instead of failing: a null finalPrice gives an empty
            // orderId, and a null or non-numeric taxAmount such as "abc" gives a salesTax of 0.0.
            SubmitOrder.buildForSbg(
                pageName = AppPageName.CheckoutSbgReview,
                paymentMethod = SubmitOrder.PaymentMethod.CreditCard,
                orderId = finalPrice?.sessionId.orEmpty(),
                salesTax = finalPrice?.taxAmount?.toDoubleOrNull() ?: 0.0,
                products = bagManager.buildBagItems(),
                bagId = bagManager.sessionId
            )
        }
    }
}
