package com.taltelin.mobile.pharmacy.domain.addprescription

/**
 * What is asked for one prescription of the add-prescription form.
 *
 * @property rawValue the label of the form's action picker that selects it
 */
enum class AddPrescriptionDetailAction(val rawValue: String) {
    DEFAULTACTION("Select An Action"),
    NEWPRESCRIPTION("Call My Doctor (New)"),
    TRANSFER("Transfer from Another Pharmacy (Existing)")
}
