package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.PharmacyProductObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The user submitted prescriptions.
 */
data class AddAScriptSubmitScenario(
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val patientType: AnalyticsObject.PatientType,
    @JvmField val orderType: AnalyticsObject.OrderType,
    @JvmField val products: List<PharmacyProductObject>,
    @JvmField val pharmacyType: AnalyticsObject.PharmacyType
) : Scenario
