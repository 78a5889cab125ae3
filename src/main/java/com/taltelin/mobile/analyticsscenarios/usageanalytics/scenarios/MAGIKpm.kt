package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.MonetizationValueBuilder

/**
 * Whether a shown eSpot is a monetized campaign, with its impressions.
 */
sealed class MAGIKpm {
    data class True(val monetizations: List<MonetizationValueBuilder.MAGIMonetization>) : MAGIKpm()
    object False : MAGIKpm()
}
