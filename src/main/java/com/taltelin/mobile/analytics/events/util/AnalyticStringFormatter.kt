package com.taltelin.mobile.analytics.events.util

/**
 * Category name formatter
 */
fun String.encodeCategoryName(): String {
    // Spaces become hyphens before lowercasing, so "Fresh Produce" becomes "fresh-produce".
    val replaced = this.replace(" ", "-")
    return replaced.toLowerCase()
}

/**
 * The formatter the scan-bag-go analytics call by name.
 */
object AnalyticStringFormatter {

    /** A basket (scan-bag-go session) id in the form analytics events report it. */
    @JvmStatic
    fun encodeBasketId(basketId: String): String =
        com.taltelin.mobile.analytics.transform.TransformAnalyticsAnalyticsTransform.getAnalyticsBasketID(basketId)
}
