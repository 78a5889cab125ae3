/*
 * Builds the scan-item analytics scenario for the scale-pairing page, carrying the scanned scale
 * ID.
 */
package com.taltelin.mobile.esbg.model

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ScanItemComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ScanItemScenario

/**
 * The scale ID is passed through unchanged as the only payload of the item type.
 */
internal fun scaleIdScenario(scaleId: String) = ScanItemScenario(
        page = AnalyticsPageName.ScanBagGo.ScalePairing,
        component = ScanItemComponent.ScanBagGo,
        itemType = AnalyticsObject.ItemType.ScalePairing(scaleId = scaleId),
)
