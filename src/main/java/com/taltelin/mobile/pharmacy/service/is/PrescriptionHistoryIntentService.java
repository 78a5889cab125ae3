package com.taltelin.mobile.pharmacy.service.is;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.taltelin.mobile.FeatureSet;
import com.taltelin.mobile.configuration.ConfigurationClient;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.context.TaltelinContextProvider;
import com.taltelin.mobile.pharmacy.domain.prescriptionhistory.NewPrescriptionHistoryResponse;
import com.taltelin.mobile.pharmacy.domain.prescriptionhistory.PrescriptionHistory;
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserRepo;
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil;
import com.taltelin.mobile.pharmacy.service.ws.TransactionHistoryWebServiceAdapter;
import com.taltelin.mobile.pharmacy.service.ws.mocks.MockTransactionHistoryWebService;
import com.taltelin.mobile.util.app.ApplicationException;
import com.taltelin.mobile.util.log.Log;
import com.taltelin.mobile.util.ws.WebServiceResponseException;

import dagger.android.DaggerIntentService;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * An IntentService responsible for grabbing a user's prescription history.
 */
public class PrescriptionHistoryIntentService extends DaggerIntentService
        implements TaltelinContextProvider {

    /**
     * The patient number extra.
     */
    public static final String EXTRA_PATIENT_NUMBER = "EXTRA_PATIENT_NUMBER";

    /**
     * The Response Prescription History extra.
     */
    public static final String EXTRA_PRESCRIPTION_HISTORY_LIST = "EXTRA_PRESCRIPTION_HISTORY_LIST";

    /**
     * The messenger extra.
     */
    public static final String EXTRA_MESSENGER = "EXTRA_MESSENGER";

    /**
     * Logging tag.
     */
    private static final String LOG_TAG = "PrescriptionHistoryIntentService";

    /**
     * The messenger.
     */
    private Messenger messenger;

    /**
     * Web Service
     */
    @Inject
    TransactionHistoryWebServiceAdapter webServiceAdapter;

    /**
     * True if it's a unit test, false if not.
     */
    private boolean isUnitTest = false;

    /**
     * Success bundle.
     */
    private Bundle successBundle;

    /**
     * Create the service.
     *
     * @param packageContext The worker thread name.
     */
    public PrescriptionHistoryIntentService(final String packageContext) {

        // The string passed up names the worker thread that IntentService creates.
        super(packageContext);
    }

    /**
     * No-argument constructor, so the platform can instantiate the service from the manifest.
     */
    public PrescriptionHistoryIntentService() {

        super("PrescriptionHistoryIntentService");
    }

    /**
     * Build the intent.
     *
     * @param context The application context.
     * @param handler The calling handler.
     * @param patientNumber The patient number.
     * @return The built intent.
     */
    public static Intent buildPrescriptionHistoryIntent(final Context context,
            final Handler handler, final String patientNumber) {

        // Explicit intent, so only this service class can receive the request.
        Intent intent = new Intent(context, PrescriptionHistoryIntentService.class);
        intent.putExtra(PrescriptionHistoryIntentService.EXTRA_PATIENT_NUMBER, patientNumber);
        // The handler is wrapped in a Messenger so the reply reaches the caller's thread; every
        // outcome, success or error, is sent through it.
        intent.putExtra(PrescriptionHistoryIntentService.EXTRA_MESSENGER, new Messenger(handler));
        return intent;
    }

    /**
     * @return the successBundle
     */
    public Bundle getSuccessBundle() {

        // Holds the last successful result only; it stays null until a request succeeds and is not
        // cleared by a later failure.
        return successBundle;
    }

    /**
     * Attaches the given base context and handles the intent as a unit test run.
     *
     * @param baseContext The base context.
     * @param intent The intent.
     */
    public void onHandleIntent(final Context baseContext, final Intent intent) {

        // Attaches a context directly, so the handling can run outside the normal service
        // lifecycle; the flag is set but never read here.
        attachBaseContext(baseContext);
        isUnitTest = true;
        onHandleIntent(intent);
    }

    @Override
    public void onCreate() {

        super.onCreate();
    }

    /**
     * onHandleIntent(Intent).
     *
     * @param intent the Intent passed to the calling context.
     */
    @Override
    protected void onHandleIntent(final Intent intent) {

        // Only these two checked exceptions become reply messages; a runtime failure such as a
        // null response skips the reply entirely.
        try {
            processRequest(intent);
        }
        catch (WebServiceResponseException e) {
            processWebServiceException(e);
        }
        catch (ApplicationException e) {
            processApplicationException(e);
        }
    }

    /**
     * Process the prescription history request.
     *
     * @param intent The intent.
     * @throws ApplicationException An Application Exception.
     * @throws WebServiceResponseException A Web Service Response Exception.
     */
    private void processRequest(final Intent intent) throws ApplicationException,
            WebServiceResponseException {

        // Both extras are read before any network call, because every error path needs the
        // messenger to reply.
        String patientNumber = intent.getStringExtra(EXTRA_PATIENT_NUMBER);
        messenger = (Messenger) intent.getParcelableExtra(EXTRA_MESSENGER);

        List<PrescriptionHistory> prescriptionHistoryEntries = new ArrayList<PrescriptionHistory>();
        NewPrescriptionHistoryResponse transactionHistoryResponse = null;

        // With the development-mode toggle on, the mock service answers and the patient number is
        // ignored.
        if (ConfigurationClient.isFeatureToggleEnabled(getTaltelinContext(),
                FeatureSet.FeatureToggle.FEATURE_TOGGLE_ENABLE_PHARMACY_DEVELOPMENT_MODE)) {
            transactionHistoryResponse = MockTransactionHistoryWebService
                    .getTransactionHistory(this);
        }
        else {
            transactionHistoryResponse = webServiceAdapter.getTransactionHistory(patientNumber);
        }

        // Assumes both order lists are non-null; a null list throws before any reply is sent.
        Log.v(LOG_TAG,
                "processRequest received recentOrders:"
                        + transactionHistoryResponse.getRecentOrders().size() + "   pastOrders:"
                        + transactionHistoryResponse.getPastOrders().size());

        // the service actually returns a recent and past orders.
        // recent should be first in the list
        prescriptionHistoryEntries.addAll(transactionHistoryResponse.getRecentOrders());
        // Order matters: recent orders come first, then past orders, so 2 recent and 3 past yield
        // 5 entries with the recent ones at indices 0 and 1.
        prescriptionHistoryEntries.addAll(transactionHistoryResponse.getPastOrders());

        Log.v(LOG_TAG,
                "processRequest returning prescriptions:" + prescriptionHistoryEntries.size());

        sendMessage(buildMessage(prescriptionHistoryEntries));
    }

    /**
     * Build the message.
     *
     * @param prescriptionHistoryEntries The prescription history.
     * @return The message.
     */
    private Message buildMessage(final List<PrescriptionHistory> prescriptionHistoryEntries) {

        // A fresh bundle for each request replaces the one kept from the previous success.
        successBundle = new Bundle();
        successBundle.putParcelableArrayList(EXTRA_PRESCRIPTION_HISTORY_LIST,
                new ArrayList<PrescriptionHistory>(prescriptionHistoryEntries));

        // Message.obtain reuses a pooled message instead of allocating a new one.
        Message msg = Message.obtain();
        msg.setData(successBundle);
        return msg;
    }

    /**
     * Process an Application Exception.
     *
     * @param e An Application Exception.
     */
    private void processApplicationException(final ApplicationException e) {

        // The caller only receives a fixed user-facing text under "ERROR"; the exception message
        // goes to the log alone.
        Message msg = Message.obtain();

        Log.v(LOG_TAG, "onHandleIntent threw exception: " + e.getMessage());
        Bundle bundle = new Bundle();
        bundle.putString("ERROR",
                "We are experiencing technical difficulties. "
                        + "Please try to view this feature again in "
                        + "a few moments.");
        msg.setData(bundle);
        sendMessage(msg);
    }

    /**
     * Process a Web Service Response Exception.
     *
     * @param e A Web Service Response Exception.
     */
    private void processWebServiceException(final WebServiceResponseException e) {

        Message msg = Message.obtain();
        Bundle bundle = new Bundle();
        // A 401 status is sent as the error object under its own key so the caller can tell an
        // authorization failure apart from other errors; every other failure carries the exception
        // message under "ERROR".
        if (e.getWebServiceResponseError() != null
                && e.getWebServiceResponseError().getStatus() == HttpURLConnection.HTTP_UNAUTHORIZED) {
            bundle.putParcelable(
                    "SERVICE_ERROR_PHARMACY_UNAUTHORIZED",
                    e.getWebServiceResponseError());
            msg.setData(bundle);
        }
        else {
            bundle.putString("ERROR", e.getMessage());
            msg.setData(bundle);
        }
        sendMessage(msg);
    }

    /**
     * Send a message to the calling context.
     *
     * @param msg the message.
     */
    private void sendMessage(final Message msg) {

        try {
            // Throws NullPointerException if the intent carried no messenger extra.
            messenger.send(msg);
        }
        catch (RemoteException e) {
            // A dead receiver is only logged; the result is dropped and never retried.
            Log.v(LOG_TAG, "Error sending message:" + e.getMessage());
        }
    }

    /**
     * @return getPharmacyUserRepo.
     */
    protected PharmacyUserRepo getPharmacyUserRepo() {

        return PharmacyUserUtil.getPharmacyUserRepo(getTaltelinContext());
    }

    @Override
    public TaltelinContext getTaltelinContext() {

        // Requires the Application object to implement TaltelinContextProvider, otherwise the cast
        // throws ClassCastException.
        TaltelinContextProvider p = (TaltelinContextProvider) getApplication();
        return p.getTaltelinContext();
    }

}
