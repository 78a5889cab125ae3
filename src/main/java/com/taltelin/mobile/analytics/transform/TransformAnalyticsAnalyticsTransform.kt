package com.taltelin.mobile.analytics.transform

import java.util.Locale

/**
 * The ids analytics events carry (basket, bag, order), in the one form every event reports them:
 * trimmed and lower case, so the same id read from different services matches.
 */
object TransformAnalyticsAnalyticsTransform {

    @JvmStatic
    fun getAnalyticsBasketID(basketId: String): String = basketId.toAnalyticsId()

    @JvmStatic
    fun getAnalyticsBagID(bagId: String): String = bagId.toAnalyticsId()

    @JvmStatic
    fun getAnalyticsOrderID(orderId: String): String = orderId.toAnalyticsId()

    private fun String.toAnalyticsId(): String = trim().lowercase(Locale.US)
}

/** This basket id as analytics events report it. */
fun String.getAnalyticsBasketID(): String = TransformAnalyticsAnalyticsTransform.getAnalyticsBasketID(this)

/** This scan-bag-go bag id as analytics events report it. */
fun String.getAnalyticsBagID(): String = TransformAnalyticsAnalyticsTransform.getAnalyticsBagID(this)

/** This order id as analytics events report it. */
fun String.getAnalyticsOrderID(): String = TransformAnalyticsAnalyticsTransform.getAnalyticsOrderID(this)
