package com.taltelin.mobile.pharmacy.domain.addprescription

/**
 * Who a prescription is for, relative to the signed-in pharmacy user.
 *
 * @property rawValue the value the pharmacy service uses
 */
enum class RelationType(val rawValue: String) {
    SELF("SELF"),
    OTHERADULT("OTHER_ADULT"),
    CHILD("CHILD"),
    PET("PET"),
    GUEST("GUEST")
}
