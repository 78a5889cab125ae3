/*
 * Checks AddPrescriptionDetail and AddPrescriptionModel directly, with no back end. A detail's
 * fields count only once an action is set. A patient is either given by number or, as a guest,
 * described in full. toAddPrescriptionRequest turns the model into what is sent. The last test
 * reuses one detail object across two requests, so changing it between them changes what the
 * second request carries.
 */
package com.taltelin.mobile.pharmacy.domain.addprescription

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The add-prescription form's rules: what makes a prescription and a patient complete, and what
 * the request to the pharmacy carries.
 */
@RunWith(RobolectricTestRunner::class)
class AddPrescriptionModelTest {

    @Test
    fun aPrescriptionIsValidOnlyWithAnActionAndWellFormedFields() {
        // The phone numbers here are bare digits, eleven with a leading 1; the check that follows
        // shows that well-formed fields are not enough while the action is unset.
        val detail = AddPrescriptionDetail(newMedName = "Amoxicillin 500", prescriberName = "Dr. Jones", prescriberPhoneNum = "15135551234")
        assertFalse("no action chosen", detail.isValid())

        // The action is set from its raw string, and that string must map back to NEWPRESCRIPTION
        // for the detail to become valid.
        detail.setActionByString(AddPrescriptionDetailAction.NEWPRESCRIPTION.rawValue)
        assertTrue(detail.isValid())
        detail.prescriberPhoneNum = "1234567890"
        assertFalse("area code may not start with 1", detail.isValid())

        val transfer = AddPrescriptionDetail(action = AddPrescriptionDetailAction.TRANSFER, transferMedName = "Lisinopril",
            transferRXNum = "RX-123", transferPharmacyName = "Main Street Drug", transferPharmacyPhoneNum = "5135550000")
        assertTrue(transfer.isValid())
        transfer.transferRXNum = "RX 123"
        assertFalse("rx number without spaces", transfer.isValid())
    }

    @Test
    fun aGuestNeedsNameAndAddressAKnownPatientOnlyANumber() {
        val guest = AddPrescriptionModel(patientNumber = RelationType.GUEST.rawValue, firstName = "Ann", lastName = "Lee",
            address1 = "1 Main St", city = "Phoenix", state = "AZ")
        assertFalse("zip missing", guest.isValid())
        guest.zip = "85004"
        assertTrue(guest.isValid())
        // A model whose patientNumber is set, even to an empty string, passes without any name or
        // address, while the no-argument model fails.
        assertTrue(AddPrescriptionModel(patientNumber = "").isValid())
        assertFalse(AddPrescriptionModel().isValid())
    }

    @Test
    fun theRequestCarriesPatientByNumberOrDetailsAndPaymentOnlyForRefills() {
        val transferLater = AddPrescriptionDetail(action = AddPrescriptionDetailAction.TRANSFER, transferMedName = "Lisinopril",
            transferPharmacyPhoneNum = "1 (513) 555-0000")
        val known = AddPrescriptionModel(patientNumber = "P7", cardId = "C1", orderType = OrderType.MAILORDER,
            prescriptions = arrayListOf(transferLater))
        var request = known.toAddPrescriptionRequest()
        assertEquals("P7", request.patientNumber)
        assertNull(request.patient)
        assertNull("no refill, no card", request.cardId)
        assertEquals("MAIL_ORDER", request.type)
        assertEquals("5135550000", request.prescriptions[0].contactPhone)
        // With transferOrderCheckVal left unset, the transfer is not filled immediately.
        assertFalse(request.prescriptions[0].fillImmediately)

        // copy keeps the same prescriptions list, so this change to the shared detail is in the
        // guest request too; once it is set, cardId C1 is carried.
        transferLater.transferOrderCheckVal = true
        // GUEST's raw value as patientNumber makes the request send patient details instead of a
        // number, and the mobile number loses its leading 1 as the phones above do.
        val guest = known.copy(patientNumber = RelationType.GUEST.rawValue, firstName = "Ann", mobilePhoneNumber = "16025551212")
        request = guest.toAddPrescriptionRequest()
        assertNull(request.patientNumber)
        assertEquals("Ann", request.patient.firstName)
        assertEquals("6025551212", request.patient.mobileNumber)
        assertEquals("C1", request.cardId)
    }
}
