/*
 * Turns a checked state into a toggle analytics scenario for the cart page, with the setting fixed
 * to the cart component.
 */
package com.taltelin.mobile.esbg.model

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ToggleItComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ToggleItScenario

internal class BagActionToggleAnalyticsProvider(private val checkedState: Boolean) {
    /**
     * The Boolean is mapped to the ToggledState enum instead of being passed through: true gives
     * ToggledState.True and false gives ToggledState.False.
     */
    operator fun invoke() = ToggleItScenario(
        pageName = AnalyticsPageName.CartAndList.Cart,
        settingName = ToggleItComponent.Cart,
        isTurnedOn =
        if (checkedState) {
            AnalyticsObject.ToggledState.True
        } else {
            AnalyticsObject.ToggledState.False
        }
    )
}
