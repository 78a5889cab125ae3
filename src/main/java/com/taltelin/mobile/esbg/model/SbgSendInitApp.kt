/*
 * Wraps any caller-given page name in an InitAppScenario, and unlike the other builders in this
 * package it fixes no ScanBagGo page or component.
 */
package com.taltelin.mobile.esbg.model

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario

/**
 * Init the app.
 * @param pageName page name.
 */
suspend fun sendInitApp(pageName: AnalyticsPageName): InitAppScenario {
    return InitAppScenario(
        pageName = pageName
    )
}
