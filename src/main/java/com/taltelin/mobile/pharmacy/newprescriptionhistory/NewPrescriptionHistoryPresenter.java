/*
 * Defines the history screen's presenter. One method opens the matching detail screen for a tapped
 * prescription, and the other turns a flat prescription list into the list with header entries
 * that the screen displays.
 */
package com.taltelin.mobile.pharmacy.newprescriptionhistory;

import android.app.Activity;

import com.taltelin.mobile.pharmacy.domain.patient.PatientProfile;
import com.taltelin.mobile.pharmacy.domain.prescriptionhistory.PrescriptionHistory;
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserRepo;

import java.util.List;

public interface NewPrescriptionHistoryPresenter {

    void prescriptionHasBeenSelected(final Activity activity, final PharmacyUserRepo pharmacyUserRepo,
                                            final PatientProfile currentPatientProfile, final PrescriptionHistory selectedPrescription);

    List<PrescriptionHistory> generateListWithHeaders(final List<PrescriptionHistory> prescriptions);
}
