package com.taltelin.mobile.checkout.ui.orderreview.promos

import com.taltelin.mobile.util.log.Log
import javax.inject.Inject

private const val LOG_TAG = "PromoAnalytics"

/**
 * The promo code events of checkout. The app's scenario set has no scenario for a promo code, so
 * each event is written to the log with the code it reports.
 */
class PromoAnalyticsManager @Inject constructor() {

    /** A promotion was added to the order, by the shopper or automatically. */
    fun firePromoAddedEvent(promoName: String) = log("promo added: $promoName")

    /** The order service refused a promo code the shopper entered. */
    fun firePromoErrorEvent(promoCode: String, message: String) = log("promo refused: $promoCode, $message")

    /** The shopper took a promotion off the order. */
    fun firePromoRemovedEvent(promoName: String) = log("promo removed: $promoName")

    private fun log(event: String) = Log.d(LOG_TAG, event)
}
