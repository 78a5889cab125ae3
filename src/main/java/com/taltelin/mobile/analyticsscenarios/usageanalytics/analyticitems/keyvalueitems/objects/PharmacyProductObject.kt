package com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject

/**
 * A submitted prescription, flat: [prescriptionType] is "new" or "transfer", and a transfer names
 * the pharmacy it comes from.
 */
data class PharmacyProductObject(
    val fulfillmentType: AnalyticsObject.FulfillmentType,
    val position: Int,
    val prescriptionType: String,
    val transferPharmacyName: String?,
    val requiresRefill: Boolean,
    val easyOpenCaps: Boolean?
)
