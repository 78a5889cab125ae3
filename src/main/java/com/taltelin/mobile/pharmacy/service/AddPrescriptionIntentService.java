/*
 * Submits an add-prescription request on behalf of an anonymous user and reports the outcome to
 * the caller through a ResultReceiver. A caller builds the Intent with
 * buildAnonymousAddPrescriptionIntent, which packs the receiver, a service key and the request.
 * onHandleIntent reads those three back and calls the injected web service adapter. It answers
 * with code 114 and the response parcelled under EXTRA_ID_RESPONSE, or with code 115 and a fixed
 * message under "ERROR". The adapter field is set by AndroidInjection in onCreate, so the handler
 * relies on onCreate having run first.
 */
package com.taltelin.mobile.pharmacy.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import androidx.annotation.Nullable;

import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.context.TaltelinContextProvider;
import com.taltelin.mobile.pharmacy.addprescription.contract.AddPrescriptionRequest;
import com.taltelin.mobile.pharmacy.domain.addprescription.AddRxResponse;
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserRepo;
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil;
import com.taltelin.mobile.pharmacy.service.ws.AddPrescriptionWebServiceAdapter;
import com.taltelin.mobile.service.AbstractIntentService;
import com.taltelin.mobile.util.log.Log;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

/**
 * Intent service to call add prescription service
 */
public class AddPrescriptionIntentService extends AbstractIntentService {

    /**
     * Tag for both error logs in onHandleIntent, the unsuccessful-response case and the exception
     * case.
     */
    private static final String LOG_TAG = "AddPrescriptionIntentService";

    /**
     * receiver key
     */
    private static final String EXTRA_RECEIVER = "receiver";

    /**
     * service key
     */
    private static final String EXTRA_ID_SERVICE_KEY = "ADD_PRESCRIPTION_SERVICE_KEY";

    /**
     * Key for the parcelable AddPrescriptionRequest; the builder writes it and onHandleIntent
     * reads it back, so both must use this same constant.
     */
    private static final String EXTRA_ID_REQUEST = "ADD_PRESCRIPTION_REQUEST";

    /**
     * response key
     */
    public static final String EXTRA_ID_RESPONSE = "ADD_PRESCRIPTION_RESPONSE";

    /**
     * success result code
     */
    public static final int RESULT_CODE_SUCCESS_ADD_PRESCRIPTION_RX = 114;
    /**
     * error result code
     */
    public static final int RESULT_CODE_ERROR_ADD_PRESCRIPTION_RX = 115;

    /**
     * authenticated users
     */
    private static final int AUTHENTICATED = 1;

    /**
     * anonymous users
     */
    private static final int ANONYMOUS = 0;

    /**
     * Stays null until AndroidInjection.inject runs in onCreate; if the handler runs first, the
     * call on it throws inside the try and is reported as error 115.
     */
    @Inject
    AddPrescriptionWebServiceAdapter webServiceAdapter;

    @Override
    public void onCreate() {
        // Injection comes before super.onCreate so the adapter is already set when the base class
        // does its own setup.
        AndroidInjection.inject(this);
        super.onCreate();
    }

    /**
     * Runs the handler directly with a supplied Context instead of through the started-service
     * path; onCreate does not run here, so the adapter must already be injected. attachBaseContext
     * fails if a base context is already set, so this suits an instance the system has not
     * started.
     */
    public void onHandleIntent(Intent intent, Context context) {
        attachBaseContext(context);
        onHandleIntent(intent);
    }

    /**
     * Intent builder for anonymous users
     */
    public static Intent buildAnonymousAddPrescriptionIntent(Context context,
            ResultReceiver receiver,
            AddPrescriptionRequest addPrescriptionRequest) {

        Intent intent = new Intent(context, AddPrescriptionIntentService.class);
        intent.putExtra(EXTRA_RECEIVER, receiver);
        // ANONYMOUS (0) is the only key value that onHandleIntent acts on.
        intent.putExtra(EXTRA_ID_SERVICE_KEY, ANONYMOUS);
        intent.putExtra(EXTRA_ID_REQUEST, addPrescriptionRequest);

        return intent;
    }

    /**
     * Default constructor
     */
    public AddPrescriptionIntentService() {
        super("AddPrescriptionIntentService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        int serviceKey;
        AddRxResponse response;
        ResultReceiver receiver = intent.getParcelableExtra(EXTRA_RECEIVER);

        // Falls back to ANONYMOUS when the extra is missing, so an intent without the key is still
        // submitted; a key of 1 (AUTHENTICATED) skips everything and no result is sent.
        serviceKey = intent.getIntExtra(EXTRA_ID_SERVICE_KEY, ANONYMOUS);
        AddPrescriptionRequest addPrescriptionRequest = intent
                .getParcelableExtra(EXTRA_ID_REQUEST);
        // Only anonymous submissions are handled; other keys are ignored
        if (serviceKey == ANONYMOUS) {
            try {
                response = webServiceAdapter.submitAnonymousAddPrescription(addPrescriptionRequest);

                // A null response would throw here and land in the catch, which reports error 115.
                if (response.isSuccessful()) {
                    Bundle b = new Bundle();
                    b.putParcelable(EXTRA_ID_RESPONSE, response);
                    sendSuccessMessage(b, receiver, RESULT_CODE_SUCCESS_ADD_PRESCRIPTION_RX);
                } else {
                    Log.e(LOG_TAG, "Error while trying to submit an Prescription Add");
                    sendServiceErrorMessage(receiver, RESULT_CODE_ERROR_ADD_PRESCRIPTION_RX);
                }
            } catch (Exception e) {
                // Any exception from the adapter gets the same result code as an unsuccessful
                // response, so the receiver sees one error code for both.
                Log.e(LOG_TAG, "Error while trying to submit prescription add", e);
                sendServiceErrorMessage(receiver, RESULT_CODE_ERROR_ADD_PRESCRIPTION_RX);
            }
        }
    }

    private void sendSuccessMessage(Bundle b, ResultReceiver receiver, int resultCode) {
        receiver.send(resultCode, b);
    }

    /**
     * The error bundle holds only the fixed user-facing text under "ERROR"; no response object
     * goes back on failure.
     */
    private void sendServiceErrorMessage(ResultReceiver receiver, final int resultCode) {
        Bundle b = new Bundle();
        b.putString("ERROR",
                "We are experiencing technical difficulties. Please try to view this feature again in a few moments.");
        receiver.send(resultCode, b);
    }

    /**
     * Looks up the pharmacy user repo through the application-wide context returned by
     * getTaltelinContext.
     */
    protected PharmacyUserRepo getPharmacyUserRepo() {
        return PharmacyUserUtil.getPharmacyUserRepo(getTaltelinContext());
    }

    @Override
    public TaltelinContext getTaltelinContext() {
        // Assumes the Application implements TaltelinContextProvider; otherwise the cast throws
        // ClassCastException.
        TaltelinContextProvider taltelinContextProvider = (TaltelinContextProvider) getApplication();
        return taltelinContextProvider.getTaltelinContext();
    }
}
