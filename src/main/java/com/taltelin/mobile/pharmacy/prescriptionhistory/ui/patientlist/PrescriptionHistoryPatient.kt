/*
 * Maps a PatientProfile into an immutable row model holding a display name, patient number, birth
 * date, type and a selection flag.
 */
package com.taltelin.mobile.pharmacy.prescriptionhistory.ui.patientlist

import com.taltelin.mobile.pharmacy.domain.patient.PatientProfile
import java.util.Locale

@SuppressWarnings("DataClasses")
data class PrescriptionHistoryPatient(
    val name: String,
    val patientNumber: String,
    val dob: String,
    val selected: Boolean,
    val type: String
) {

    companion object {

        /**
         * Each name part is lowercased, then capitalized in Locale.US, so "aNNA" and "LEE" give
         * "Anna Lee". A null selectedPatientNumber leaves the row unselected. A null type becomes
         * "".
         */
        fun build(patientProfile: PatientProfile, selectedPatientNumber: String? = null): PrescriptionHistoryPatient {
            return PrescriptionHistoryPatient(
                name = "${(patientProfile.firstName?:"").toLowerCase(Locale.US).capitalize(Locale.US)} ${(patientProfile.lastName?:"").toLowerCase(Locale.US).capitalize(Locale.US)}",
                patientNumber = patientProfile.patientNumber,
                dob = patientProfile.dateOfBirth,
                selected = patientProfile.patientNumber == selectedPatientNumber,
                type = patientProfile.getType()?: ""
            )
        }
    }
}
