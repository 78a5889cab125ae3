package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject

/**
 * Where a prescription is to be picked up from.
 */
sealed class PickupLocationOrder(val value: String) {
    object MailOrder : PickupLocationOrder("mail order")

    /** A retail pharmacy, newly chosen or recently used. */
    data class Retail(val pharmacyType: AnalyticsObject.PharmacyType) : PickupLocationOrder("retail")
}
