/*
 * Fetches a patient's recent pharmacies on the IntentService worker thread and reports the outcome
 * through a ResultReceiver carried in the start intent. Callers build that intent with
 * buildRecentPharmacyIntent, which stores the receiver and patient number under private extra
 * keys. onHandleIntent reads them back and asks the injected adapter for RecentStores. It then
 * sends either a success code with the stores under EXTRA_RECENT_STORES, or an error code with a
 * fixed message under "ERROR".
 */
package com.taltelin.mobile.pharmacy.service.is;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import androidx.annotation.Nullable;

import com.taltelin.mobile.pharmacy.domain.storepharmacy.RecentStores;
import com.taltelin.mobile.pharmacy.service.ws.PatientRecentPharmaciesWebServiceAdapter;

import dagger.android.DaggerIntentService;

import javax.inject.Inject;

public class PatientRecentPharmaciesIntentService extends DaggerIntentService {
    private static final String LOG_TAG = "PatientRecentPharmaciesIntentService";

    /**
     * The extra keys are private, so callers must go through buildRecentPharmacyIntent rather than
     * filling the extras themselves.
     */
    private static final String EXTRA_RECEIVER = "receiver";
    private static final String PATIENT_NUMBER = "patientNumber";

    /**
     * Public so the receiver can pull the parcelled RecentStores out of the success bundle.
     */
    public static final String EXTRA_RECENT_STORES = "recentStores";

    /**
     * The receiver tells outcomes apart by these codes: 100 comes with EXTRA_RECENT_STORES, and
     * 101 comes with an "ERROR" string.
     */
    public static final int RESULT_CODE_SUCCESS_RECENT_STORES = 100;
    public static final int RESULT_CODE_ERROR_RECENT_STORES = 101;

    /**
     * Filled by Dagger member injection during DaggerIntentService.onCreate, so it is usable only
     * after onCreate has run.
     */
    @Inject
    PatientRecentPharmaciesWebServiceAdapter webServiceAdapter;

    public PatientRecentPharmaciesIntentService() {
        super("PatientRecentPharmaciesIntentService");
    }

    /**
     * The receiver goes in as a Parcelable extra, which is how the reply finds its way back to the
     * caller's process and handler.
     */
    public static Intent buildRecentPharmacyIntent(Context context, ResultReceiver receiver, String patientNumber) {
        Intent startId = new Intent(context, PatientRecentPharmaciesIntentService.class);
        startId.putExtra(EXTRA_RECEIVER, receiver);
        startId.putExtra(PATIENT_NUMBER, patientNumber);
        return startId;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {

        ResultReceiver receiver = intent.getParcelableExtra(EXTRA_RECEIVER);
        String patientNumber = intent.getStringExtra(PATIENT_NUMBER);
        RecentStores recentStores = null;
        try {
            // A null result and any exception both produce code 101, so the receiver cannot tell
            // "no data" from a failed call.
            recentStores = webServiceAdapter.getRecentPharmacy(patientNumber);
            if(recentStores != null) {
                Bundle bundle = new Bundle();
                bundle.putParcelable(EXTRA_RECENT_STORES, recentStores);
                sendSuccessMessage(bundle, receiver, RESULT_CODE_SUCCESS_RECENT_STORES);
            }else{
                sendServiceErrorMessage(receiver, RESULT_CODE_ERROR_RECENT_STORES);
            }
        } catch (Exception e) {
            sendServiceErrorMessage(receiver, RESULT_CODE_ERROR_RECENT_STORES);
            e.printStackTrace();
        }
    }

    private void sendSuccessMessage(Bundle bundle, ResultReceiver receiver, int code) {
        receiver.send(code, bundle);

    }

    private void sendServiceErrorMessage(ResultReceiver receiver, int code) {
        Bundle bundle = new Bundle();
        bundle.putString("ERROR",
                "We are experiencing technical difficulties. Please try to view this feature again in a few moments.");
        receiver.send(code, bundle);
    }

}
