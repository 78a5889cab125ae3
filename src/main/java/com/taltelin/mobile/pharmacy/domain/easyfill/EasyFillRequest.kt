package com.taltelin.mobile.pharmacy.domain.easyfill

import android.os.Parcelable
import android.util.Log
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.pharmacy.domain.PromiseTimeParser
import com.taltelin.mobile.pharmacy.domain.prescription.Prescription
import com.taltelin.mobile.util.app.ApplicationException
import java.text.ParseException
import kotlinx.android.parcel.Parcelize

/**
 * Only fields marked with Expose are serialized, so isPickupOptionAsap, promiseDatePart and
 * promiseTimePart travel in the Parcel but never appear in the JSON body.
 */
@Parcelize
data class EasyFillRequest(
    @field:SerializedName("rxNumbers")
    @field:Expose
    var rxNumbers: List<EasyFillRxNumber>,

    @field:SerializedName("patientPhoneNumber")
    @field:Expose
    var patientPhoneNumber: String,

    @field:SerializedName("pharmacyPhoneNumber")
    @field:Expose
    var pharmacyPhoneNumber: String,

    @field:SerializedName("query")
    @field:Expose
    var isQuery: Boolean = true,

    @field:SerializedName("customerId")
    @field:Expose
    var customerId: String = "",

    @field:SerializedName("facilityId")
    @field:Expose
    var facilityId: String = "",

    var isPickupOptionAsap: Boolean = false,

    @field:SerializedName("promiseTime")
    @field:Expose
    var promiseTime: String = "",

    var promiseDatePart: String = "",

    var promiseTimePart: String = "",

    @field:SerializedName("easyFill")
    @field:Expose
    var easyFill: EasyFillRequest? = null,

    @field:SerializedName("taltelinStoreData")
    @field:Expose
    var taltelinStoreData: String? = null,

    @field:SerializedName("promiseTimeDisplay")
    @field:Expose
    var promiseTimeDisplay: String? = null,

    @field:SerializedName("scannedPrescriptionNumbers")
    @field:Expose
    var scannedPrescriptionNumbers: List<String>? = null
) : Parcelable {

    /**
     * creates easyfill request for easyfill submit
     *
     * @param rxNumbers prescription number list
     * @param patientPhoneNumber phone number of patient
     * @param pharmacyPhoneNumber phone number of pharmacy
     * @param promiseTime time to pick up easyfill
     * @param pickupOptionAsap true if customer wants easyfill ASAP
     */
    constructor(
        rxNumbers: List<EasyFillRxNumber>,
        patientPhoneNumber: String,
        pharmacyPhoneNumber: String,
        promiseTime: String,
        pickupOptionAsap: Boolean
    ) : this(
        rxNumbers = rxNumbers,
        patientPhoneNumber = patientPhoneNumber,
        pharmacyPhoneNumber = pharmacyPhoneNumber
    ) {
        // The primary constructor defaults isQuery to true, so every submit constructor has to
        // switch it off explicitly or the request would be sent as a query.
        this.isQuery = false
        this.promiseTime = promiseTime
        this.isPickupOptionAsap = pickupOptionAsap
    }

    /**
     * creates easyfill request for easyfill submit
     *
     * @param rxNumbers prescription number list
     * @param patientPhoneNumber phone number of patient
     * @param pharmacyPhoneNumber phone number of pharmacy
     * @param pickupOptionAsap true if customer wants easyfill ASAP
     */
    constructor(
        rxNumbers: List<EasyFillRxNumber>,
        patientPhoneNumber: String,
        pharmacyPhoneNumber: String,
        pickupOptionAsap: Boolean
    ) : this(
        rxNumbers = rxNumbers,
        patientPhoneNumber = patientPhoneNumber,
        pharmacyPhoneNumber = pharmacyPhoneNumber
    ) {
        // This submit form leaves promiseTime as an empty string, and it is still serialized under
        // "promiseTime".
        this.isQuery = false
        this.isPickupOptionAsap = pickupOptionAsap
    }

    /**
     * creates easyfill request for easyfill query
     *
     * @param rxNumbers prescription number list
     * @param customerPhone phone number of patient
     * @param pharmacyPhone phone number of pharmacy
     */
    constructor(
        rxNumbers: List<EasyFillRxNumber>,
        customerPhone: String,
        pharmacyPhone: String
    ) : this(
        rxNumbers = rxNumbers,
        patientPhoneNumber = customerPhone,
        pharmacyPhoneNumber = pharmacyPhone
    )

    /**
     * creates easyfill request from an existing request, keeping only prescriptions without errors
     *
     * @param easyFillRequest easyfill request supplying the phone numbers
     * @param prescriptions prescription list
     * @param pickupOptionAsap true if customer wants easyfill ASAP
     */
    constructor(
        easyFillRequest: EasyFillRequest,
        prescriptions: List<Prescription>,
        pickupOptionAsap: Boolean
    ) : this(
        convertPrescriptionListToEasyFillNumberList(prescriptions),
        easyFillRequest.patientPhoneNumber,
        easyFillRequest.pharmacyPhoneNumber,
        pickupOptionAsap
    )

    /**
     * creates easyfill request for easyfill submit
     *
     * @param easyFill easyfill request
     * @param taltelinStoreData taltelin store data
     * @param promiseTimeDisplay display day and time
     * @param scannedPrescriptionNumbers prescription numbers
     */
    constructor(
        easyFill: EasyFillRequest,
        taltelinStoreData: String?,
        promiseTimeDisplay: String?,
        scannedPrescriptionNumbers: List<String>?
    ) : this(
        rxNumbers = easyFill.rxNumbers,
        patientPhoneNumber = easyFill.patientPhoneNumber,
        pharmacyPhoneNumber = easyFill.pharmacyPhoneNumber,
        isQuery = false,
        easyFill = easyFill,
        taltelinStoreData = taltelinStoreData,
        promiseTimeDisplay = promiseTimeDisplay,
        scannedPrescriptionNumbers = scannedPrescriptionNumbers
    )

    /**
     * This is derived on every read from the current rxNumbers, so reassigning that list changes
     * the count with it.
     */
    val rxCount: Int
        get() = rxNumbers.size


    @Throws(ApplicationException::class)
    fun setPromiseTime(dateString: String, timeString: String, timeZone: String) {
        try {
            promiseDatePart = dateString
            promiseTimePart = timeString
            // The two part fields are assigned before parsing, so when parsing fails they keep the
            // new date and time while promiseTime keeps its previous value.
            promiseTime = PromiseTimeParser.parseDateTime(dateString, timeString, timeZone)
        } catch (e: ParseException) {
            Log.e(TAG, "setPromiseTime: " + e.message)
            // The ParseException is logged and replaced with an ApplicationException, so callers
            // only need to handle the declared ApplicationException and the original cause is not
            // attached.
            throw ApplicationException("The date or time failed to parse")
        }
    }

    /**
     * The same class serves both as a query request and as a submit request, and the submit form
     * can wrap another request through the easyFill field.
     */
    companion object {
        private const val TAG = "EasyFillRequest"
        /**
         * A new ArrayList is built each time, and prescription order is preserved among the
         * prescriptions that are kept.
         */
        private fun convertPrescriptionListToEasyFillNumberList(prescriptions: List<Prescription>): ArrayList<EasyFillRxNumber> {
            val easyFillNumbers = ArrayList<EasyFillRxNumber>()
            for (prescription in prescriptions) {
                val prescriptionMessages = prescription.humanReadableMessages
                // A prescription whose messages contain any error is left out, so the resulting
                // list can be shorter than the input or empty, and rxCount reflects only the kept
                // prescriptions.
                if (!Prescription.hasErrorMessages(prescriptionMessages)) {
                    easyFillNumbers.add(
                        EasyFillRxNumber(
                            prescription.prescriptionNumber,
                            prescription.isCallDoctor
                        )
                    )
                }
            }
            return easyFillNumbers
        }
    }
}
