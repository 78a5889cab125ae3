/*
 * A Parcelable model collects patient, order and prescription choices for adding prescriptions and
 * turns them into an AddPrescriptionRequest. Validation and request building both branch on
 * whether patientNumber equals the GUEST relation's raw value. A guest order sends full patient
 * details, while any other order sends only the patient number. Card and shipping address reach
 * the request only when some prescription needs a refill.
 */
package com.taltelin.mobile.pharmacy.domain.addprescription

import android.os.Parcelable
import com.taltelin.mobile.pharmacy.addprescription.contract.AddPrescriptionRequest
import com.taltelin.mobile.pharmacy.addprescription.contract.AddPrescriptionRequestPatient
import com.taltelin.mobile.pharmacy.addprescription.contract.AddPrescriptionRequestRx
import com.taltelin.mobile.pharmacy.domain.storepharmacy.RecentStores
import com.taltelin.mobile.pharmacy.util.CommonUtil
import com.taltelin.mobile.store.model.TaltelinStore
import com.taltelin.mobile.util.StringUtil
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AddPrescriptionModel(
    var patientNumber: String? = null,
    var firstName: String? = null,
    var middleName: String? = null,
    var lastName: String? = null,
    var address1: String? = null,
    var address2: String? = null,
    var city: String? = null,
    var state: String? = null,
    var zip: String? = null,
    var dateOfBirth: String? = null,
    var gender: String? = null,
    var homePhoneNumber: String? = null,
    var mobilePhoneNumber: String? = null,
    var emailAddress: String? = null,
    var orderType: OrderType = OrderType.RETAIL,
    var prescriptions: ArrayList<AddPrescriptionDetail> = arrayListOf(),
    var pickupTime: String? = null,
    var facilityId: String? = null,
    var cardId: String? = null,
    var shippingAddressId: String? = null,
    var easyOpenCaps: Boolean = false,
    var recentStores: RecentStores? = null,
    var store: TaltelinStore? = null,
    var pharmacyType: PharmacyType = PharmacyType.NEW,
    var relationshipType: RelationType = RelationType.SELF,
    var intentFromHome: Boolean = false
) : Parcelable {
    companion object {
        const val EXTRA_ID = "rx.add.prescription.model"
    }

    /**
     * @return a prescription request built from this model
     */
    fun toAddPrescriptionRequest(): AddPrescriptionRequest {
        val request = AddPrescriptionRequest()
        // A guest is detected by patientNumber holding GUEST's raw value, so the patient block
        // replaces that number instead of sending it.
        if (isOrderForGuestPatient()) {
            request.patient = addRxRequestPatient
        } else {
            request.patientNumber = patientNumber
        }
        // Card and shipping address stay unset on the request unless at least one prescription
        // requires a refill, even when the model holds values for them.
        if (requiresRefill()) {
            request.cardId = cardId
            request.shippingAddressId = shippingAddressId
        }
        request.easyOpenCaps = easyOpenCaps
        request.pickupTime = pickupTime
        request.facilityId = facilityId
        // Only MAILORDER is sent as itself; every other orderType is sent as RETAIL.
        val type = if (isMailOrder()) OrderType.MAILORDER else OrderType.RETAIL
        request.type = type.rawValue
        request.prescriptions = toAddPrescriptionRequestRxList()
        return request
    }

    /**
     * Returns true at the first prescription that needs a refill; an empty list gives false.
     */
    fun requiresRefill(): Boolean {
        prescriptions.forEach {
            if (it.requiresRefill()) {
                return true
            }
        }
        return false
    }

    fun isMailOrder(): Boolean {
        return orderType == OrderType.MAILORDER
    }

    /**
     * This checks patientNumber, not relationshipType, so setting relationshipType to GUEST alone
     * does not make the order a guest order.
     */
    fun isOrderForGuestPatient(): Boolean {
        return RelationType.GUEST.rawValue == patientNumber
    }

    /**
     * With an empty prescription list, the prescription check passes on its own.
     */
    fun isValid(): Boolean {
        return isValidPatientInfo && isValidPrescriptions
    }

    fun setRelationTypeByString(value: String){
        // Any string that matches none of the four raw values becomes GUEST, including an empty
        // string.
        relationshipType  =  when(value){
            RelationType.SELF.rawValue-> RelationType.SELF
            RelationType.OTHERADULT.rawValue->RelationType.OTHERADULT
            RelationType.CHILD.rawValue->RelationType.CHILD
            RelationType.PET.rawValue->RelationType.PET
            else -> RelationType.GUEST
        }
    }

    private val isValidPatientInfo: Boolean
        get() {
            if (isOrderForGuestPatient()) {
                // A guest needs these six fields to be non-empty; middle name, address2, birth
                // date, gender, phones and email are not checked.
                return StringUtil.isNotEmpty(firstName) &&
                        StringUtil.isNotEmpty(lastName) &&
                        StringUtil.isNotEmpty(address1) &&
                        StringUtil.isNotEmpty(city) &&
                        StringUtil.isNotEmpty(state) &&
                        StringUtil.isNotEmpty(zip)
            }
            // A non-guest only needs a non-null number, so an empty string passes.
            return patientNumber != null
        }

    private val isValidPrescriptions: Boolean
        get() {
            // Stops at the first invalid prescription; an empty list is valid.
            prescriptions.forEach {
                if (!it.isValid()) {
                    return false
                }
            }
            return true
        }

    /**
     * A new patient object is built on each read, copied from the model's current fields.
     */
    private val addRxRequestPatient: AddPrescriptionRequestPatient
        get() {
            val model = AddPrescriptionRequestPatient()
            model.firstName = firstName
            model.middleName = middleName
            model.lastName = lastName
            model.gender = gender
            model.address1 = address1
            model.address2 = address2
            model.city = city
            model.state = state
            model.zip = zip
            model.dob = dateOfBirth
            model.email = emailAddress
            // Both phone numbers pass through CommonUtil to drop a country code; every other field
            // is copied unchanged.
            model.homeNumber = CommonUtil.removeCountryCodeFromPhoneNumber(homePhoneNumber)
            model.mobileNumber = CommonUtil.removeCountryCodeFromPhoneNumber(mobilePhoneNumber)
            return model
        }

    /**
     * Keeps the same order as the prescriptions list, with one request entry per detail.
     */
    private fun toAddPrescriptionRequestRxList(): List<AddPrescriptionRequestRx> {
        val prescriptionList = ArrayList<AddPrescriptionRequestRx>()
        prescriptions.forEach {
            prescriptionList.add(it.toAddPrescriptionRequestRx())
        }
        return prescriptionList
    }
}
