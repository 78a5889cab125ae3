package com.taltelin.mobile.analytics.events.transforms

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.modality.ModalityType

/**
 * The checkout page where unavailable items of an order of this modality are resolved. Only
 * pickup, delivery and ship orders go through checkout; any other modality is reported on the
 * pickup page.
 */
fun ModalityType.getFalloutPageName(): AnalyticsPageName = when (this) {
    ModalityType.DELIVERY -> AnalyticsPageName.Checkout.ItemFalloutDelivery
    ModalityType.SHIP -> AnalyticsPageName.Checkout.ItemFalloutShip
    else -> AnalyticsPageName.Checkout.ItemFalloutPickup
}
