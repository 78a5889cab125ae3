/*
 * Checks the analytics values that an AddPrescriptionModel and its PharmacyAddScriptAnalytics
 * wrapper derive: fulfillment, patient type and identity, order type, pickup location and the
 * numbered product list. Each test builds a model from two prescription details, a transfer and a
 * new prescription, and reads a value. It then changes the same model in place, by adding a
 * prescription or switching orderType, and reads the value again. The asserted values therefore
 * track the model's current state, not just how it was built.
 */
package com.taltelin.mobile.analytics.events.transforms

import com.taltelin.mobile.analytics.events.pharmacy.addprescription.PharmacyAddScriptAnalytics
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.PharmacyPrescriptionType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.PickupLocationOrder
import com.taltelin.mobile.pharmacy.domain.addprescription.AddPrescriptionDetail
import com.taltelin.mobile.pharmacy.domain.addprescription.AddPrescriptionDetailAction
import com.taltelin.mobile.pharmacy.domain.addprescription.AddPrescriptionModel
import com.taltelin.mobile.pharmacy.domain.addprescription.OrderType
import com.taltelin.mobile.pharmacy.domain.addprescription.PharmacyType
import com.taltelin.mobile.pharmacy.domain.addprescription.RelationType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * How an add-prescription request is reported to analytics: patient, order and pharmacy type,
 * and the fulfillment, which is none unless a prescription needs a refill.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsPharmacyTransformsTest {

    /**
     * A transfer detail that names its pharmacy; that name is carried into the transfer's
     * prescription type in the products test.
     */
    private val transfer = AddPrescriptionDetail(
        action = AddPrescriptionDetailAction.TRANSFER,
        transferPharmacyName = "Main Street Drug",
        transferOrderCheckVal = false
    )
    private val newPrescription = AddPrescriptionDetail(action = AddPrescriptionDetailAction.NEWPRESCRIPTION)

    @Test
    fun fulfillmentIsNoneUntilARefillIsNeededThenFollowsTheOrderType() {
        // With only the transfer in the list, fulfillment is None even though the order type is
        // mail order.
        val model = AddPrescriptionModel(orderType = OrderType.MAILORDER, prescriptions = arrayListOf(transfer))
        assertEquals(AnalyticsObject.FulfillmentType.None, model.getAnalyticsFulfillmentType())
        // The wrapper reports the same state as the lowercase string "none".
        assertEquals("none", PharmacyAddScriptAnalytics(model).getFulfillmentType(transfer))

        // Once a new prescription joins the same list, fulfillment stops being None and follows
        // orderType: MAILORDER gives MailOrder.
        model.prescriptions.add(newPrescription)
        assertEquals(AnalyticsObject.FulfillmentType.MailOrder, model.getAnalyticsFulfillmentType())
        // orderType is mutable, and the next call already sees RETAIL and answers Pickup, so the
        // value is worked out on each call.
        model.orderType = OrderType.RETAIL
        assertEquals(AnalyticsObject.FulfillmentType.Pickup, model.getAnalyticsFulfillmentType())
        assertEquals("pickup", PharmacyAddScriptAnalytics(model).getFulfillmentType(newPrescription))
    }

    @Test
    fun patientOrderAndPharmacyTypes() {
        // A patientNumber equal to the GUEST raw value makes a guest patient, and relationshipType
        // PET gives a Pet identity.
        val guest = AddPrescriptionModel(patientNumber = RelationType.GUEST.rawValue, relationshipType = RelationType.PET)
        assertEquals(AnalyticsObject.PatientType.Guest, guest.getAnalyticsPatientType())
        assertEquals(AnalyticsObject.PatientIdentity.Pet, PharmacyAddScriptAnalytics(guest).getPatientIdentityForScenario())

        // Any other patient number, P1 here, is an existing patient, and a GUEST relationship then
        // reads as Self; with no orderType given and pharmacy type RECENT, the location is a
        // retail RecentlyUsed one.
        val known = AddPrescriptionModel(patientNumber = "P1", relationshipType = RelationType.GUEST, pharmacyType = PharmacyType.RECENT)
        assertEquals(AnalyticsObject.PatientType.Existing, known.getAnalyticsPatientType())
        assertEquals(AnalyticsObject.PatientIdentity.Self, known.getAnalyticsPatientIdentity())
        assertEquals(PickupLocationOrder.Retail(AnalyticsObject.PharmacyType.RecentlyUsed), known.getAnalyticsPickupLocationOrder())

        // Mail order replaces the retail location even though pharmacyType is still RECENT.
        known.orderType = OrderType.MAILORDER
        assertEquals(PickupLocationOrder.MailOrder, known.getAnalyticsPickupLocationOrder())
        assertEquals(AnalyticsObject.OrderType.MailOrder, known.getAnalyticsOrderType())
    }

    @Test
    fun productsNumberThePrescriptionsAndNameTheTransferPharmacy() {
        // Positions are one-based and follow list order: the new prescription is 1 and the
        // transfer is 2.
        val model = AddPrescriptionModel(prescriptions = arrayListOf(newPrescription, transfer), easyOpenCaps = true)
        val products = model.getAnalyticsAddAScriptProducts()
        assertEquals(listOf(1, 2), products.map { it.position })
        // products[1] is the transfer, so it carries the transfer pharmacy's name.
        assertEquals(PharmacyPrescriptionType.IsTransfer("Main Street Drug"), products[1].prescriptionType)
        assertEquals(PharmacyPrescriptionType.IsNew, newPrescription.getAnalyticsPrescriptionTypeObject())
        assertEquals(PharmacyPrescriptionType.IsTransfer("Main Street Drug"), transfer.getAnalyticsPrescriptionTypeObject())
        // Both product lists hold one entry per prescription, two here.
        assertEquals(2, model.getAnalyticsPharmacyProductObjects().size)
        assertEquals(2, PharmacyAddScriptAnalytics(model).getProductsForScenario().size)
    }
}
