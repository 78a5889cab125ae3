package com.taltelin.mobile.analytics.events.transforms

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.PharmacyProductObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.PharmacyPrescriptionType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.PharmacyProductValueBuilder.AddAScriptProduct
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.build
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.PickupLocationOrder
import com.taltelin.mobile.pharmacy.domain.addprescription.AddPrescriptionDetail
import com.taltelin.mobile.pharmacy.domain.addprescription.AddPrescriptionModel
import com.taltelin.mobile.pharmacy.domain.addprescription.PharmacyType
import com.taltelin.mobile.pharmacy.domain.addprescription.RelationType

/**
 * Builds a patient identity object for analytics purposes
 * @receiver the model to map
 * @return Patient identity analytics object
 */
fun AddPrescriptionModel.getAnalyticsPatientIdentity(): AnalyticsObject.PatientIdentity {
    // Any relationship other than the three listed, including a missing one, is reported as Self.
    return when (relationshipType) {
        RelationType.OTHERADULT -> AnalyticsObject.PatientIdentity.OtherAdult
        RelationType.CHILD -> AnalyticsObject.PatientIdentity.Child
        RelationType.PET -> AnalyticsObject.PatientIdentity.Pet
        else -> AnalyticsObject.PatientIdentity.Self
    }
}

/**
 * Builds a patient type object for analytics purposes
 * @receiver the model to map
 * @return Patient type analytics object
 */
fun AddPrescriptionModel.getAnalyticsPatientType(): AnalyticsObject.PatientType {
    return if (isOrderForGuestPatient()) AnalyticsObject.PatientType.Guest else AnalyticsObject.PatientType.Existing
}

/**
 * Builds a order type object for analytics purposes
 * @receiver the model to map
 * @return Order type analytics object
 */
fun AddPrescriptionModel.getAnalyticsOrderType(): AnalyticsObject.OrderType {
    return if (isMailOrder()) AnalyticsObject.OrderType.MailOrder else AnalyticsObject.OrderType.Retail
}

/**
 * Builds a pickup location order object for analytics purposes
 * @receiver the model to map
 * @return Pickup location order analytics object
 */
fun AddPrescriptionModel.getAnalyticsPickupLocationOrder(): PickupLocationOrder {
    // Mail order wins over the pharmacy type; only retail orders carry getAnalyticsPharmacyType(),
    // so a mail order never reports RecentlyUsed or New.
    return if (getAnalyticsOrderType() == AnalyticsObject.OrderType.MailOrder) PickupLocationOrder.MailOrder else PickupLocationOrder
            .Retail(getAnalyticsPharmacyType())
}

/**
 * Builds a pharmacy type object for analytics purposes
 * @receiver the model to map
 * @return Pharmacy type analytics object
 */
fun AddPrescriptionModel.getAnalyticsPharmacyType(): AnalyticsObject.PharmacyType {
    // Every pharmacy type except RECENT counts as New.
    return if (pharmacyType == PharmacyType.RECENT) {
        AnalyticsObject.PharmacyType.RecentlyUsed
    } else {
        AnalyticsObject.PharmacyType.New
    }
}

/**
 * Builds a pickup location order object for analytics purposes
 * @receiver the model to map
 * @return Pickup location order analytics object
 */
fun AddPrescriptionModel.getAnalyticsPickupLocation(): PickupLocationOrder {
    return if (isMailOrder()) {
        PickupLocationOrder.MailOrder
    } else {
        PickupLocationOrder.Retail(getAnalyticsPharmacyType())
    }
}

/**
 * Builds the prescription type object for analytics purposes
 * @receiver detail to map
 * @return Prescription type analytics object
 */
fun AddPrescriptionDetail.getAnalyticsPrescriptionTypeObject(): PharmacyPrescriptionType {
    return if (isNewPrescription()) {
        PharmacyPrescriptionType.IsNew
    } else {
        // Only transfers carry a pharmacy name; new prescriptions report none.
        PharmacyPrescriptionType.IsTransfer(transferPharmacyName)
    }
}

/**
 * Builds a fulfillment type object for analytics purposes
 * @receiver model to map
 * @return Fulfillment type analytics object
 */
fun AddPrescriptionModel.getAnalyticsFulfillmentType(): AnalyticsObject.FulfillmentType {
    // A model that does not require a refill reports None whatever its order type; mail order
    // versus pickup matters only once a refill is needed.
    return if (!requiresRefill()) {
        AnalyticsObject.FulfillmentType.None
    } else if (isMailOrder()) {
        AnalyticsObject.FulfillmentType.MailOrder
    } else {
        AnalyticsObject.FulfillmentType.Pickup
    }
}

/**
 * Builds the add-a-script product values for analytics purposes
 * @receiver model to map
 * @return Add-a-script product values
 */
fun AddPrescriptionModel.getAnalyticsAddAScriptProducts(): List<AddAScriptProduct> {
    val details = prescriptions

    val productValues = mutableListOf<AddAScriptProduct>()
    // mapNotNullTo drops null results, but the product value builder never returns null, so every
    // detail yields one entry and an empty prescriptions list gives an empty list.
    details.mapNotNullTo(productValues) { detail ->
        getAnalyticsPharmacyProductValue(detail)
    }

    return productValues
}

/**
 * Builds a pharmacy product value for analytics purposes
 * @receiver model to map
 * @param prescriptionDetail to map
 * @return Pharmacy product analytics object
 */
fun AddPrescriptionModel.getAnalyticsPharmacyProductValue(prescriptionDetail: AddPrescriptionDetail): AddAScriptProduct? {
    // Position is found with indexOf, which matches by equality, so two equal details in
    // prescriptions both get the position of the first one; a detail not in the list gets 0.
    return AddAScriptProduct(
            getAnalyticsFulfillmentType(),
            prescriptions.indexOf(prescriptionDetail) + 1,
            prescriptionDetail.getAnalyticsPrescriptionTypeObject(),
            prescriptionDetail.requiresRefill(),
            easyOpenCaps
    )
}

/**
 * Builds a pharmacy product object for analytics purposes
 * @receiver model to map
 * @return Pharmacy product analytics object
 */
fun AddPrescriptionModel.getAnalyticsPharmacyProductObjects(): List<PharmacyProductObject> {
    val details = prescriptions

    val productObjects = mutableListOf<PharmacyProductObject>()
    // Positions are 1-based and follow list order, so the first detail is 1, the second 2, and
    // duplicates still get distinct numbers, unlike getAnalyticsPharmacyProductValue.
    var position = 1
    details.forEach { detail ->
        productObjects.add(
                build(
                        AddAScriptProduct(
                                getAnalyticsFulfillmentType(),
                                position++,
                                detail.getAnalyticsPrescriptionTypeObject(),
                                detail.requiresRefill(),
                                easyOpenCaps)
                )

        )

    }

    return productObjects
}
