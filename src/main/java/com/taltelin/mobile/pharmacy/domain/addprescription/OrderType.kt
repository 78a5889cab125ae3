package com.taltelin.mobile.pharmacy.domain.addprescription

import com.taltelin.mobile.pharmacy.addprescription.contract.AddPrescriptionRequest

/**
 * How the prescriptions of an add-prescription request reach the patient.
 *
 * @property rawValue the value the pharmacy service uses
 */
enum class OrderType(val rawValue: String) {
    RETAIL(AddPrescriptionRequest.ORDER_TYPE_RETAILORDER),
    MAILORDER(AddPrescriptionRequest.ORDER_TYPE_MAILORDER)
}
