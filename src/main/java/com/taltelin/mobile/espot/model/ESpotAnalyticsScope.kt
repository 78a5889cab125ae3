package com.taltelin.mobile.espot.model

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName

/** The page a top-of-aisle eSpot is shown on, as its load, end and click analytics name it. */
sealed class ESpotAnalyticsScope(val pageName: AnalyticsPageName) {
    object MyPurchasesList : ESpotAnalyticsScope(AnalyticsPageName.OrderHistory.SingleViewPurchaseHistory)
    object MyPurchasesDetailsCompleted : ESpotAnalyticsScope(AnalyticsPageName.OrderHistory.OrderDetailsWithinPast)
    object MyPurchasesDetailsCancelled : ESpotAnalyticsScope(AnalyticsPageName.OrderHistory.OrderDetailsWithinPast)
    object RecentItems : ESpotAnalyticsScope(AnalyticsPageName.OrderHistory.RecentItems)
}
