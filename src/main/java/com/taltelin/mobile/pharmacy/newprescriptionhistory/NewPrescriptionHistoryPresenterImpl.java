/*
 * Decides what the history list contains and where a tap on a prescription leads.
 * generateListWithHeaders splits the input into recent and past groups, keeping input order. It
 * then builds one list of a patient header, a recent header, the recent items, a past header and
 * the past items. Headers are PrescriptionHistory objects made from the tag strings below, each
 * beginning with HEADER_INDICATOR. prescriptionHasBeenSelected records the tapped item's recent
 * and retail flags in the repo, then starts either the refill-history item screen or the
 * prescription detail screen, and the class keeps no state between calls.
 */
package com.taltelin.mobile.pharmacy.newprescriptionhistory;

import android.app.Activity;
import android.content.Intent;

import com.taltelin.mobile.pharmacy.domain.patient.PatientProfile;
import com.taltelin.mobile.pharmacy.domain.prescriptiondetail.RefillEvent;
import com.taltelin.mobile.pharmacy.domain.prescriptionhistory.PrescriptionHistory;
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserRepo;
import com.taltelin.mobile.pharmacy.prescriptiondetail.PrescriptionDetailActivity;
import com.taltelin.mobile.pharmacy.prescriptiondetail.PrescriptionDetailItemActivity;
import com.taltelin.mobile.util.log.Log;

import java.util.ArrayList;
import java.util.List;

public class NewPrescriptionHistoryPresenterImpl implements NewPrescriptionHistoryPresenter {
    private static final String LOG_TAG = "NewPrescriptionHistoryPresenterImpl";
    public static final String HEADER_INDICATOR = "THIS_IS_A_HEADER_FOR_";
    public static final String HEADER_PATIENT_DATA = HEADER_INDICATOR + "PATIENT_DATA";
    /**
     * The recent and past groups each get exactly one of their two tags: EXISTS when the group has
     * at least one item, EMPTY otherwise.
     */
    public static final String HEADER_RECENT_DATA_EXISTS = HEADER_INDICATOR + "RECENT_DATA_EXISTS";
    public static final String HEADER_RECENT_DATA_EMPTY = HEADER_INDICATOR + "RECENT_DATA_EMPTY";
    public static final String HEADER_PAST_DATA_EXISTS = HEADER_INDICATOR + "PAST_DATA_EXISTS";
    public static final String HEADER_PAST_DATA_EMPTY = HEADER_INDICATOR + "PAST_DATA_EMPTY";

    @Override
    public void prescriptionHasBeenSelected(final Activity activity, final PharmacyUserRepo pharmacyUserRepo,
                                            final PatientProfile currentPatientProfile, final PrescriptionHistory selectedPrescription) {

        // Both flags are stored in the repo before the intent is built or started, whichever
        // branch follows.
        pharmacyUserRepo.setCurrentPrescriptionIsRecent(selectedPrescription.isRecent());
        pharmacyUserRepo.setCurrentPrescriptionIsRetail(selectedPrescription.isRetail());
        Intent intent;
        Log.v(LOG_TAG, "prescriptionHasBeenSelected isRecent/isRetail" +
                selectedPrescription.isRecent() + "/" + selectedPrescription.isRetail());
        // Recent entries open PrescriptionDetailItemActivity with a RefillEvent built from the
        // entry; all others open PrescriptionDetailActivity by patient number and Rx record
        // number.
        if (selectedPrescription.isRecent()) {
            final RefillEvent refillEvent = RefillEvent.buildRefillEventFromPrescriptionHistory(selectedPrescription);
            Log.v(LOG_TAG, "prescriptionHasBeenSelected issuing startActivity for PrescriptionDetailItemActivity for:" +
                    refillEvent.getProductName());
            intent = PrescriptionDetailItemActivity.buildIntentForRefillsHistory(activity, refillEvent);
        } else {
            // Not a recent prescription, so open the prescription detail by its record number
            String patientId = "";
            // patientId stays an empty string when there is no profile or it has no patient
            // number, so the detail intent is still built and started.
            if (currentPatientProfile != null && currentPatientProfile.getPatientNumber() != null) {

                patientId = currentPatientProfile.getPatientNumber();
            }
            // getPrescriptionId, getDispensedProduct and getRxProduct are dereferenced without
            // checks, so past entries must carry all of them.
            final String prescriptionDetailsNumber = selectedPrescription.getPrescriptionId().getRxRecordNumber();
            Log.v(LOG_TAG, "prescriptionHasBeenSelected issuing startActivity for PrescriptionDetailActivity for patientNumber/prescriptionNumber/prescriptionName:" +
                    patientId + "/" + prescriptionDetailsNumber + "/" + selectedPrescription.getDispensedProduct().getRxProduct().getName());
            intent = PrescriptionDetailActivity.buildIntentForHistory(activity, patientId, prescriptionDetailsNumber);
        }

        activity.startActivity(intent);
    }


    @Override
    public List<PrescriptionHistory> generateListWithHeaders(List<PrescriptionHistory> prescriptions) {
        List<PrescriptionHistory> list = new ArrayList<>();

        List<PrescriptionHistory> recentList = new ArrayList<>();
        List<PrescriptionHistory> pastList = new ArrayList<>();

        // prescriptions must be non-null, since the for-each loop throws NullPointerException
        // otherwise; each item goes to exactly one group, keeping its input order.
        for (PrescriptionHistory prescriptionHistory : prescriptions) {
            if (prescriptionHistory.isRecent()) {
                recentList.add(prescriptionHistory);
            } else {
                pastList.add(prescriptionHistory);
            }
        }

        // Headers are chosen before anything is added. For input [R1, P1, R2], where only R1 and
        // R2 are recent, the result is [patient, RECENT_DATA_EXISTS, R1, R2, PAST_DATA_EXISTS,
        // P1]. An empty input gives [patient, RECENT_DATA_EMPTY, PAST_DATA_EMPTY].
        PrescriptionHistory recentHeader = recentList.size() > 0 ? generateHeaderEntry(HEADER_RECENT_DATA_EXISTS) :
                generateHeaderEntry(HEADER_RECENT_DATA_EMPTY);
        PrescriptionHistory pastHeader = pastList.size() > 0 ? generateHeaderEntry(HEADER_PAST_DATA_EXISTS) :
                generateHeaderEntry(HEADER_PAST_DATA_EMPTY);

        Log.v(LOG_TAG, "generateListWithHeaders adding patient data entry:1");
        // The patient header is always first, and the result always holds three more entries than
        // the input.
        list.add(generateHeaderEntry(HEADER_PATIENT_DATA));

        Log.v(LOG_TAG, "generateListWithHeaders adding recentHeader:1");
        list.add(recentHeader);
        Log.v(LOG_TAG, "generateListWithHeaders adding recent prescriptions:" + recentList.size());
        list.addAll(recentList);

        Log.v(LOG_TAG, "generateListWithHeaders adding pastHeader:1");
        list.add(pastHeader);
        Log.v(LOG_TAG, "generateListWithHeaders adding past prescriptions:" + pastList.size());
        list.addAll(pastList);

        return list;
    }

    /**
     * Header rows share the PrescriptionHistory type so one list can hold both headers and
     * prescriptions; each is built from just the tag string.
     */
    private static PrescriptionHistory generateHeaderEntry(
            final String headerTag) {

        PrescriptionHistory prescriptionHistory = new PrescriptionHistory(headerTag);
        return prescriptionHistory;
    }
}
