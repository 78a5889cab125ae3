/*
 * Reports moving on from a step of adding prescriptions; its three JvmField fields become the
 * parameters. The componentName step is not reduced to a name: its getters, including value from
 * the base class, form a map sorted by property name, and products is sent as a list of converted
 * items.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.PharmacyProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The user went on to the next step of adding prescriptions.
 */
data class AddAScriptContinueScenario(
    @JvmField val componentName: AddAScriptContinueComponentName,
    @JvmField val patientType: AnalyticsObject.PatientType,
    @JvmField val patientIdentity: AnalyticsObject.PatientIdentity
) : Scenario {
    /** The step the user continued from, with what it collected. */
    sealed class AddAScriptContinueComponentName(val value: ComponentName) {
        /**
         * Sent as a map of pickupLocationOrder, products and value. An empty products list is
         * still sent, as an empty list.
         */
        data class PickupLocation(
            val pickupLocationOrder: PickupLocationOrder,
            val products: List<PharmacyProductValueBuilder.AddAScriptProduct>
        ) : AddAScriptContinueComponentName(ComponentName.PickupLocation)

        /**
         * easyOpenCaps is read through getEasyOpenCaps, so it goes out under that key beside
         * orderType, products and value.
         */
        data class PrescriptionInformation(
            val products: List<PharmacyProductValueBuilder.AddAScriptProduct>,
            val orderType: AnalyticsObject.OrderType,
            val easyOpenCaps: Boolean
        ) : AddAScriptContinueComponentName(ComponentName.PrescriptionInformation)
    }
}
