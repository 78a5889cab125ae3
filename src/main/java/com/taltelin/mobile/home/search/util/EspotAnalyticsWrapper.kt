package com.taltelin.mobile.home.search.util

import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.MonetizationValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.MAGIKpm
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.MakeAGoodImpressionComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.MakeAGoodImpressionScenario
import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.util.time.DateTimeUtil
import javax.inject.Inject

/**
 * Wrapper class around calls to [AnalyticsManager] for tracking espot impression analytics
 * Espot visibility changes will be tracked within it in order to calculate the timeOnScreen
 * for a given espot.
 */
class EspotAnalyticsWrapper @Inject constructor(
    private val analyticsManager: AnalyticsManager
) {
    private val visibleEspots = mutableListOf<Espot>()
    private val espotRenderedTimeStampMap = mutableMapOf<String, Long>()

    /**
     * Respond to an espot being rendered on the UX.
     *
     * @param espot The Espot impression, which contains an [Espot.espotId]
     * @param pageName The name of the page the espot was displayed on, for analytics
     */
    fun onEspotRendered(espot: Espot, pageName: AnalyticsPageName) {
        visibleEspots.add(espot)
        espotRenderedTimeStampMap[espot.espotId] = DateTimeUtil.getCurrentTimeInMillis()
        analyticsManager.sendScenarioAnalytics(
            MakeAGoodImpressionScenario(
                pageView = pageName,
                component = MakeAGoodImpressionComponent.Espot,
                monetization = MAGIKpm.True(
                    listOf(
                        MonetizationValueBuilder.MAGIMonetization(
                            campaignId = espot.espotId,
                            campaignName = espot.name ?: "",
                            campaignImpressionId = espot.impressionId,
                            viewStatus = AnalyticsObject.ViewStatus.Start
                        )
                    )
                ),
                viewPosition = espot.position
            )
        )
    }

    /**
     * Respond to an espot being detached from the UX.
     * This measures the espot's timeOnScreen, and fires the analytics event for it.
     * Units are milliseconds.
     *
     * @param espot The Espot impression, which contains an [Espot.espotId]
     * @param pageName The name of the page the espot was displayed on, for analytics
     */
    fun onEspotDetached(espot: Espot, pageName: AnalyticsPageName) {
        if (espotRenderedTimeStampMap.isNotEmpty()) {
            if (espotRenderedTimeStampMap.containsKey(espot.espotId)) {
                val espotStartTime = espotRenderedTimeStampMap.remove(espot.espotId) ?: 0
                val timeOnScreen = DateTimeUtil.getCurrentTimeInMillis() - espotStartTime
                analyticsManager.sendScenarioAnalytics(
                    MakeAGoodImpressionScenario(
                        pageView = pageName,
                        component = MakeAGoodImpressionComponent.Espot,
                        monetization = MAGIKpm.True(
                            listOf(
                                MonetizationValueBuilder.MAGIMonetization(
                                    campaignId = espot.espotId,
                                    campaignName = espot.name ?: "",
                                    campaignImpressionId = espot.impressionId,
                                    viewStatus = AnalyticsObject.ViewStatus.End(timeOnScreen.toInt())
                                )
                            )
                        ),
                        viewPosition = espot.position
                    )
                )
            }
        }
    }

    fun detachVisibleEspots(pageName: AnalyticsPageName) {
        visibleEspots.forEach { espot ->
            onEspotDetached(espot, pageName)
        }
        visibleEspots.clear()
    }
}
