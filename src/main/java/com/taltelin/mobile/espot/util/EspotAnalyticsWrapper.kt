package com.taltelin.mobile.espot.util

import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject.ViewStatus
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.MonetizationValueBuilder.EspotMonetization
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.MonetizationValueBuilder.MAGIMonetization
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.EspotClickScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.EspotComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.EspotKpm
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.MAGIKpm
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.MakeAGoodImpressionComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.MakeAGoodImpressionScenario
import com.taltelin.mobile.espot.model.Espot
import javax.inject.Inject

/**
 * Wrapper class to take the complexity of ESpot Analytics out of the consuming code.
 */
class EspotAnalyticsWrapper @Inject constructor(
    private val telemeter: Telemeter
) {

    /**
     * Records a view-start impression, with ViewStatus.Start, for one eSpot.
     */
    fun sendEspotLoadAnalytics(espot: Espot, pageName: AnalyticsPageName, componentName: MakeAGoodImpressionComponent, zeroBasedPosition: Int? = null, omitIndex: Boolean = false) {
        telemeter.record(buildEspotLoadScenario(espot, pageName, componentName, zeroBasedPosition, omitIndex))
    }

    /**
     * Records the end of an impression. The duration is passed unchanged into ViewStatus.End.
     */
    fun sendEspotEndAnalytics(espot: Espot, pageName: AnalyticsPageName, componentName: MakeAGoodImpressionComponent, duration: Int, zeroBasedPosition: Int? = null, omitIndex: Boolean = false) {
        telemeter.record(buildEspotEndScenario(espot, pageName, componentName, duration, zeroBasedPosition, omitIndex))
    }

    /**
     * Records a click on an eSpot, reported as a click scenario rather than as an impression.
     */
    fun sendEspotClickAnalytics(espot: Espot, pageName: AnalyticsPageName, componentName: EspotComponent, zeroBasedPosition: Int? = null, omitIndex: Boolean = false) {
        telemeter.record(buildEspotClickScenario(espot, pageName, componentName, zeroBasedPosition, omitIndex))
    }

    /**
     * Only provide index override if not in the context of a list. Only provide omitIndex if you wish to omit index from analytics. Prioritizes zeroBasedPosition
     */
    private fun buildEspotClickScenario(espot: Espot, pageName: AnalyticsPageName, componentName: EspotComponent, zeroBasedPosition: Int? = null, omitIndex: Boolean = false): EspotClickScenario {
        // A null eSpot name is sent as an empty string.
        return EspotClickScenario(
                pageName,
                componentName,
                EspotKpm.True(
                        listOf(
                                // MAGI & Espot analytics use 1 based position system
                                EspotMonetization(espot.espotId, espot.name
                                        ?: "", espot.impressionId)
                        )
                ),

                // Only provide index override if not in the context of a list. Only provide omitIndex if you wish to omit index from analytics
                getEspotItemIndex(omitIndex, espot, zeroBasedPosition)
        )
    }

    /**
     * Only provide index override if not in the context of a list. Only provide omitIndex if you wish to omit index from analytics. Prioritizes zeroBasedPosition
     */
    private fun buildEspotLoadScenario(espot: Espot, pageName: AnalyticsPageName, componentName: MakeAGoodImpressionComponent, zeroBasedPosition: Int? = null, omitIndex: Boolean = false): MakeAGoodImpressionScenario {
        // Builds the same scenario shape as the end event, except that the status is Start.
        return MakeAGoodImpressionScenario(
                pageName,
                componentName,
                MAGIKpm.True(
                        listOf(
                                // MAGI & Espot analytics use 1 based position system
                                MAGIMonetization(espot.espotId, espot.name
                                        ?: "", espot.impressionId, ViewStatus.Start)
                        )
                ),
                // Only provide index override if not in the context of a list. Only provide omitIndex if you wish to omit index from analytics
                getEspotItemIndex(omitIndex, espot, zeroBasedPosition)
        )
    }

    /**
     * Only provide index override if not in the context of a list. Only provide omitIndex if you wish to omit index from analytics. Prioritizes zeroBasedPosition
     */
    private fun buildEspotEndScenario(espot: Espot, pageName: AnalyticsPageName, componentName: MakeAGoodImpressionComponent, duration: Int, zeroBasedPosition: Int? = null, omitIndex: Boolean = false): MakeAGoodImpressionScenario {
        // Builds the same scenario shape as the load event, except that the status is End and
        // carries the duration.
        return MakeAGoodImpressionScenario(
                pageName,
                componentName,
                MAGIKpm.True(
                        listOf(
                                // MAGI & Espot analytics use 1 based position system
                                MAGIMonetization(espot.espotId, espot.name
                                        ?: "", espot.impressionId, ViewStatus.End(duration))
                        )
                ),

                // Only provide index override if not in the context of a list. Only provide omitIndex if you wish to omit index from analytics
                getEspotItemIndex(omitIndex, espot, zeroBasedPosition)
        )
    }

    /**
     * Works out the 1-based position that analytics expects. omitIndex wins over everything and
     * yields null. Otherwise a supplied zeroBasedPosition wins over espot.position.
     */
    private fun getEspotItemIndex(omitIndex: Boolean, espot: Espot, zeroBasedPosition: Int?): Int? {
        return when {
            omitIndex -> null

            zeroBasedPosition != null -> {
                // Converts to 1-based, so a list position of 0 is reported as 1.
                zeroBasedPosition + 1
            }

            else -> {
                // Used as is, with no +1 applied to espot.position.
                espot.position
            }
        }
    }
}
