/*
 * Wraps one add-prescription model and derives the analytics classifications an add-a-script
 * scenario needs: patient type and identity, order type, per-prescription fulfillment type and
 * product entries. Both fulfillment helpers apply the same three-way rule (no refill first, then
 * mail order, then pickup), one returning a string constant and one a scenario enum. The product
 * list reuses the enum form for each prescription. The companion holds the string constants and a
 * static builder that wraps a single customer-facing error in a service error scenario without
 * needing a model instance.
 */
package com.taltelin.mobile.analytics.events.pharmacy.addprescription

import com.taltelin.mobile.analytics.events.transforms.getAnalyticsPatientIdentity
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.PharmacyPrescriptionType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.PharmacyProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CustomerFacingServiceErrorScenario
import com.taltelin.mobile.pharmacy.domain.addprescription.AddPrescriptionDetail
import com.taltelin.mobile.pharmacy.domain.addprescription.AddPrescriptionModel

data class PharmacyAddScriptAnalytics(
    val model: AddPrescriptionModel
) {

    /**
     * The patient type classification of pharmacy orders.
     */
    fun getPatientTypeForScenario(): AnalyticsObject.PatientType {
        // Guest status is decided by the model alone, and any order not flagged as a guest order
        // counts as an existing patient.
        return if (model.isOrderForGuestPatient()) {
            AnalyticsObject.PatientType.Guest
        } else {
            AnalyticsObject.PatientType.Existing
        }
    }

    /**
     * The patient identity classification of pharmacy orders.
     */
    fun getPatientIdentityForScenario(): AnalyticsObject.PatientIdentity {
        return model.getAnalyticsPatientIdentity()
    }

    /**
     * The order type classification of pharmacy orders.
     */
    fun getOrderTypeForScenario(): AnalyticsObject.OrderType {
        // Any order that is not mail order is reported as retail, so this never yields a third
        // order type.
        return if (model.isMailOrder()) {
            AnalyticsObject.OrderType.MailOrder
        } else {
            AnalyticsObject.OrderType.Retail
        }
    }

    /**
     * Get the fulfillment type allowing to return none. Use in analytics mainly.
     */
    fun getFulfillmentType(prescription: AddPrescriptionDetail): String {
        // The refill check comes first, so a prescription without a refill reports none even on a
        // mail order; only refill prescriptions are split between mail order and pickup.
        return if (!prescription.requiresRefill()) {
            FULFILL_TYPE_NONE
        } else if (model.isMailOrder()) {
            FULFILL_TYPE_MAILORDER
        } else {
            FULFILL_TYPE_PICKUP
        }
    }

    /**
     * Get the fulfillment type allowing to return none for the add-script fulfillment type scenario.
     */
    fun getScenarioFulfillmentType(prescription: AddPrescriptionDetail):
        AnalyticsObject.FulfillmentType {
        // Uses the same ordering as getFulfillmentType, so the string and enum forms agree; for
        // example, a refill on a non-mail order yields Pickup here and the pickup string there.
        return if (!prescription.requiresRefill()) {
            AnalyticsObject.FulfillmentType.None
        } else if (model.isMailOrder()) {
            AnalyticsObject.FulfillmentType.MailOrder
        } else {
            AnalyticsObject.FulfillmentType.Pickup
        }
    }

    /**
     * Determines if easy open lids have been requested.
     */
    fun getEasyOpenLids() = model.easyOpenCaps

    /**
     * Returns a list of products for the add a script scenario, one unit per prescription.
     */
    fun getProductsForScenario() =
        ArrayList<PharmacyProductValueBuilder.AddAScriptProduct>().apply {
            // Entries follow the model's prescription order, and an empty prescription list yields
            // an empty list rather than null.
            model.prescriptions.forEach {
                val fulfillType = getScenarioFulfillmentType(it)
                // Transfers carry the transfer pharmacy name into the prescription type, while any
                // other prescription is reported as new with no pharmacy attached.
                val rxType = if (it.isTransfer()) {
                    PharmacyPrescriptionType.IsTransfer(it.transferPharmacyName)
                } else {
                    PharmacyPrescriptionType.IsNew
                }
                add(
                    PharmacyProductValueBuilder.AddAScriptProduct(
                        fulfillType,
                        1,
                        rxType,
                        it.requiresRefill()
                    )
                )
            }
        }

    companion object {

        /**
         * Error descriptions and fulfillment types used in add a script analytics.
         */
        const val RX_ERROR_SUBMIT = "submission failed"
        const val RX_ERROR_STORE_INFO = "store info unavailable"
        const val RX_ERROR_PROMISE_TIMES = "no promise times available"
        const val RX_ERROR_RECENT_STORES = "no recent stores available"
        /**
         * The three FULFILL_TYPE values are the only strings getFulfillmentType can return.
         */
        const val FULFILL_TYPE_PICKUP = "pickup"
        const val FULFILL_TYPE_NONE = "none"
        const val FULFILL_TYPE_MAILORDER = "mail order"

        /**
         * Scenario for posting errors related to adding a script.
         */
        @JvmStatic
        fun buildAddScriptErrorScenario(
            componentName: ComponentName,
            pageName: AnalyticsPageName,
            description: String,
            endpoint: String?,
            responseCode: String?
        ): CustomerFacingServiceErrorScenario {
            // Each call produces exactly one error under the pharmacy and wellness category;
            // endpoint and response code are passed through unchanged and may be null.
            return CustomerFacingServiceErrorScenario(
                component = componentName,
                page = pageName,
                errors = listOf(
                    ErrorObject.CustomerFacingError(
                        category = AnalyticsObject.ErrorCategory.PharmacyAndWellness,
                        error = description,
                        url = endpoint,
                        httpResponse = responseCode
                    )
                )
            )
        }
    }
}
