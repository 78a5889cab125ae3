package com.taltelin.mobile.pharmacy.domain.addprescription

/** Whether the pickup pharmacy was picked from the recently used ones or found anew. */
enum class PharmacyType {
    NEW,
    RECENT
}
