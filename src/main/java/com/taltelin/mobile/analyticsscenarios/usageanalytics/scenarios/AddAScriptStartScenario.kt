package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The user started adding a prescription.
 */
data class AddAScriptStartScenario(
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val componentName: AddAScriptStartComponent,
    @JvmField val patientType: AnalyticsObject.PatientType
) : Scenario
