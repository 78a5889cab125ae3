package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.MonetizationValueBuilder

/**
 * Whether a tapped eSpot is monetized, with its monetization events.
 */
sealed class EspotKpm {
    data class True(val espotMegaEvents: List<MonetizationValueBuilder.EspotMonetization>) : EspotKpm()
    object False : EspotKpm()
}
