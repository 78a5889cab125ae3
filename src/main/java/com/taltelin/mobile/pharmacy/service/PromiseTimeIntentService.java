/*
 * Fetches pharmacy promise times for one facility and reports them through a ResultReceiver.
 * buildMobilePharmacyPromiseIntent packs the receiver and the facility id. onHandleIntent reads
 * both back and asks the injected adapter for a StorePromiseTime. It sends code 103 with that
 * object under PROMISE_TIMES, or code 104 with a fixed message under "ERROR". The adapter is
 * injected by DaggerIntentService during onCreate.
 */
package com.taltelin.mobile.pharmacy.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.context.TaltelinContextProvider;
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserRepo;
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil;
import com.taltelin.mobile.pharmacy.domain.storepharmacy.StorePromiseTime;
import com.taltelin.mobile.pharmacy.service.ws.PromiseTimeWebServiceAdapter;

import dagger.android.DaggerIntentService;

import javax.inject.Inject;

/**
 * Intent service to fetch pharmacy promise times for a facility
 */
public class PromiseTimeIntentService extends DaggerIntentService implements TaltelinContextProvider {

    /**
     * receiver key
     */
    private static final String EXTRA_RECEIVER = "receiver";

    /**
     * Key for the facility id string, written by the builder and read in onHandleIntent.
     */
    private static final String FACILITY_ID = "FACILITY_ID";

    /**
     * promise times response key
     */
    public static final String PROMISE_TIMES = "PROMISE_TIMES";

    /**
     * Set by the DaggerIntentService superclass when onCreate runs.
     */
    @Inject
    PromiseTimeWebServiceAdapter webServiceAdapter;

    /**
     * success result code
     */
    public static final int RESULT_CODE_SUCCESS_PROMISE_TIME = 103;
    /**
     * error result code
     */
    public static final int RESULT_CODE_ERROR_PROMISE_TIME = 104;

    /**
     * Only delegates; the superclass call is what performs the injection, so it must stay in
     * place.
     */
    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Intent builder
     */
    public static Intent buildMobilePharmacyPromiseIntent(Context context,
                                                          ResultReceiver receiver, String facilityId) {

        Intent intent = new Intent(context, PromiseTimeIntentService.class);
        intent.putExtra(EXTRA_RECEIVER, receiver);
        intent.putExtra(FACILITY_ID, facilityId);
        return intent;
    }

    /**
     * Default constructor
     */
    public PromiseTimeIntentService() {
        super("PromiseTimeIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        ResultReceiver receiver = intent.getParcelableExtra(EXTRA_RECEIVER);
        try {
            // Gives null if the builder got a null id or the extra is missing; the value goes to
            // the adapter unchecked.
            String facilityId = intent.getStringExtra(FACILITY_ID);
            StorePromiseTime storePromiseTime = webServiceAdapter.getMobilePharmacyPromiseTime(facilityId);
            // A null result is treated as a failure and gets the same code 104 and bundle as a
            // thrown exception.
            if (storePromiseTime != null) {
                Bundle b = new Bundle();
                b.putParcelable(PROMISE_TIMES, storePromiseTime);
                sendSuccessMessage(b, receiver, RESULT_CODE_SUCCESS_PROMISE_TIME);
            } else {
                sendServiceErrorMessage(receiver, RESULT_CODE_ERROR_PROMISE_TIME);
            }

        } catch (Exception e) {
            // Every exception, including one thrown by the adapter, becomes error 104 and is not
            // logged.
            sendServiceErrorMessage(receiver, RESULT_CODE_ERROR_PROMISE_TIME);
        }
    }

    private void sendSuccessMessage(Bundle b, ResultReceiver receiver, int response_id) {
        receiver.send(response_id, b);
    }

    /**
     * Sends only the fixed user-facing text under "ERROR", with no details of the cause.
     */
    private void sendServiceErrorMessage(ResultReceiver receiver, final int response_id) {
        Bundle b = new Bundle();
        b.putString("ERROR",
                "We are experiencing technical difficulties. Please try to view this feature again in a few moments.");
        receiver.send(response_id, b);
    }

    /**
     * Resolves the pharmacy user repo through the application-wide context from
     * getTaltelinContext.
     */
    protected PharmacyUserRepo getPharmacyUserRepo() {
        return PharmacyUserUtil.getPharmacyUserRepo(getTaltelinContext());
    }

    @Override
    public TaltelinContext getTaltelinContext() {
        // Requires the Application to implement TaltelinContextProvider, or the cast throws.
        TaltelinContextProvider taltelinContextProvider = (TaltelinContextProvider) getApplication();
        return taltelinContextProvider.getTaltelinContext();
    }

}
