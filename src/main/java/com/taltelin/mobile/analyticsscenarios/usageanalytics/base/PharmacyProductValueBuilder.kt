package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.PharmacyProductObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject

/**
 * Prescriptions as the pharmacy scenarios report them.
 */
sealed class PharmacyProductValueBuilder {

    /**
     * A prescription being added.
     *
     * @property position one-based position of the prescription in the request.
     * @property easyOpenCaps whether easy-open caps were asked for, when the step asks.
     */
    data class AddAScriptProduct(
        val fulfillmentType: AnalyticsObject.FulfillmentType,
        val position: Int,
        val prescriptionType: PharmacyPrescriptionType,
        val requiresRefill: Boolean,
        val easyOpenCaps: Boolean? = null
    ) : PharmacyProductValueBuilder()
}

/**
 * Flattens a prescription being added into the product object the submit scenario sends.
 */
fun build(product: PharmacyProductValueBuilder.AddAScriptProduct): PharmacyProductObject =
    PharmacyProductObject(
        fulfillmentType = product.fulfillmentType,
        position = product.position,
        prescriptionType = product.prescriptionType.value,
        transferPharmacyName = (product.prescriptionType as? PharmacyPrescriptionType.IsTransfer)?.transferPharmacyName,
        requiresRefill = product.requiresRefill,
        easyOpenCaps = product.easyOpenCaps
    )
