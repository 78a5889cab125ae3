package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject

/**
 * Monetized placements as the scenarios report them.
 */
sealed class MonetizationValueBuilder {

    /** A tapped eSpot: its id, name and the impression it was shown in. */
    data class EspotMonetization(
        val eventSubCategory: String,
        val eventName: String,
        val promoImpressionId: String?
    ) : MonetizationValueBuilder()

    /** A campaign impression, with whether it started or ended. */
    data class MAGIMonetization(
        val campaignId: String,
        val campaignName: String,
        val campaignImpressionId: String?,
        val viewStatus: AnalyticsObject.ViewStatus
    ) : MonetizationValueBuilder()
}
