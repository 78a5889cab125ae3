package com.taltelin.mobile.pharmacy.service.is;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;

import com.taltelin.mobile.FeatureSet;
import com.taltelin.mobile.configuration.ConfigurationClient;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.context.TaltelinContextProvider;
import com.taltelin.mobile.pharmacy.domain.refills.PrescriptionRefill;
import com.taltelin.mobile.pharmacy.domain.refillsauto.AutoRefillEnrollRequest;
import com.taltelin.mobile.pharmacy.domain.refillsauto.AutoRefillEnrollmentStateList;
import com.taltelin.mobile.pharmacy.domain.refillsauto.AutoRefillPrescriptionEnrollResponseMaster;
import com.taltelin.mobile.pharmacy.domain.refillsauto.AutoRefillsEnrollResponse;
import com.taltelin.mobile.pharmacy.domain.refillsauto.AutoRefillsGetInfoResponse;
import com.taltelin.mobile.pharmacy.domain.refillsauto.AutoRefillsProgramEnrollmentRequest;
import com.taltelin.mobile.pharmacy.domain.refillsauto.AutoRefillsProgramEnrollmentResponse;
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserRepo;
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil;
import com.taltelin.mobile.pharmacy.service.ws.AutoRefillsWebServiceAdapter;
import com.taltelin.mobile.pharmacy.service.ws.mocks.MockAutoRefillsWebService;
import com.taltelin.mobile.service.AbstractIntentService;
import com.taltelin.mobile.util.app.ApplicationException;
import com.taltelin.mobile.util.json.JsonHelper;
import com.taltelin.mobile.util.log.Log;
import com.taltelin.mobile.util.ws.WebServiceResponseException;

import dagger.android.AndroidInjection;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The AutoRefillsIntentService is an offloading tool used to interact with the
 * auto refills web service in a background thread.
 *
 */
public class AutoRefillsIntentService extends AbstractIntentService
        implements TaltelinContextProvider {

    /**
     * The Web Service Adapter.
     */
    @Inject
    AutoRefillsWebServiceAdapter webServiceAdapter;

    /**
     * Extra for auto refills service key.
     */
    public static final String AUTO_REFILLS_SERVICE_KEY = "AUTO_REFILLS_SERVICE_KEY";

    /**
     * Extra containing the auto refills enrollment request list.
     */
    public static final String EXTRA_AUTO_REFILLS_ENROLLMENT_REQUEST_LIST_KEY = "EXTRA_AUTO_REFILLS_ENROLLMENT_REQUEST_LIST_KEY";

    /**
     * Extra containing the auto refills enrollment response.
     */
    public static final String EXTRA_AUTO_REFILLS_ENROLLMENT_RESPONSE_KEY = "EXTRA_AUTO_REFILLS_ENROLLMENT_RESPONSE_KEY";

    /**
     * Intent service client for getting the auto refills service.
     */
    public static final int AUTO_REFILLS_SERVICE_KEY_GET_REFILLS_VALUE = 1;

    /**
     * Intent service client for saving the auto refills prescription enrollment
     * status
     */
    public static final int AUTO_REFILLS_SERVICE_KEY_PRESCRIPTION_ENROLLMENT_VALUE = 2;

    /**
     * Intent service client to tell the intent service the program enrollment
     * was requested.
     */
    public static final int AUTO_REFILLS_SERVICE_KEY_PROGRAM_ENROLLMENT_VALUE = 3;

    /**
     * Intent service client to get the info for an auto refills program
     * enrollment status
     */
    public static final int AUTO_REFILLS_SERVICE_KEY_GET_INFO_VALUE = 4;

    /**
     * Intent service log tag, also used as the service name.
     */
    private static final String LOG_TAG = "AutoRefillsIntentService";

    /**
     * Empty constructor.
     */
    public AutoRefillsIntentService() {
        // The log tag doubles as the worker thread name passed to the base IntentService.
        super(AutoRefillsIntentService.LOG_TAG);
    }

    /**
     * Static builder for getting the auto refills for a patient.
     *
     * @param context
     *            The context the message should be sent to.
     * @param handler
     *            The handler that should manage the response.
     * @param prescriptionNumber
     *            The Patient's number to get auto refills for.
     * @return The populated Intent to send.
     */
    public static Intent buildGetAutoRefillsForAPatientIntent(Context context,
            Handler handler, String prescriptionNumber) {

        // Explicit intent: only this service class receives it, so the extras below are read by
        // processRequest.
        Intent intent = new Intent(context, AutoRefillsIntentService.class);

        // The reply channel; onHandleIntent reads it back under the same "Messenger" key before
        // any processing, so every builder must set it.
        intent.putExtra("Messenger", new Messenger(handler));
        // Selects the branch in processRequest; an intent without this key reads as 0 and falls to
        // the default case, which only logs and sends no reply.
        intent.putExtra(AutoRefillsIntentService.AUTO_REFILLS_SERVICE_KEY,
                AutoRefillsIntentService.AUTO_REFILLS_SERVICE_KEY_GET_REFILLS_VALUE);
        // The key is a literal string here, so it must match whatever key the list packager reads
        // in unpackPatientNumber.
        intent.putExtra(
                "EXTRA_PATIENT_NUMBER_KEY",
                prescriptionNumber);

        return intent;
    }

    /**
     * Static builder for saving the prescription enrollment states to the
     * service.
     *
     * @param context
     *            The context the message should be sent to.
     * @param handler
     *            The handler that should manage the response.
     * @param autoRefillEnrollmentStateList
     *            The list of auto refill statuses to save to the web service.
     * @return The populated Intent to send.
     */
    public static Intent buildSavePrescriptionEnrollmentStatesIntent(
            Context context, Handler handler,
            AutoRefillEnrollmentStateList autoRefillEnrollmentStateList) {

        Intent intent = new Intent(context, AutoRefillsIntentService.class);

        intent.putExtra("Messenger", new Messenger(handler));
        intent.putExtra(AutoRefillsIntentService.AUTO_REFILLS_SERVICE_KEY,
                AutoRefillsIntentService.AUTO_REFILLS_SERVICE_KEY_PRESCRIPTION_ENROLLMENT_VALUE);
        // The list must carry on and off lists; processEnrollmentRequest calls size() on each, so
        // a null list fails there.
        intent.putExtra(
                AutoRefillsIntentService.EXTRA_AUTO_REFILLS_ENROLLMENT_REQUEST_LIST_KEY,
                autoRefillEnrollmentStateList);

        return intent;
    }

    /**
     * Builds an intent that will enroll a user for the auto refills program.
     *
     * @param context
     *            The context the message should be sent to.
     * @param handler
     *            The handler that should manage the response.
     * @param request
     *            The request to enroll the user in the program
     * @return The populated Intent to send.
     */
    public static Intent buildProgramEnrollmentIntent(Context context,
            Handler handler, AutoRefillsProgramEnrollmentRequest request) {

        Intent intent = new Intent(context, AutoRefillsIntentService.class);

        intent.putExtra("Messenger", new Messenger(handler));
        intent.putExtra(AutoRefillsIntentService.AUTO_REFILLS_SERVICE_KEY,
                AutoRefillsIntentService.AUTO_REFILLS_SERVICE_KEY_PROGRAM_ENROLLMENT_VALUE);

        // Stored under the packager's key so unpackRequest on the service side finds it.
        intent.putExtra(
                AutoRefillsProgramEnrollmentIntentPackager.EXTRA_AUTO_REFILLS_ENROLL_UNENROLL_REQUEST_KEY,
                request);

        return intent;
    }

    /**
     * Builds an intent that will get and return the auto refills program enrollment status for the specified patient
     *
     * @param context
     *            The context the message should be sent to.
     * @param handler
     *            The handler that should manage the response.
     * @param prescriptionNumber
     *            The number of the patient to get the info for.
     * @return The populated Intent to send.
     */
    public static Intent buildGetAutoRefillInfoIntent(Context context,
            Handler handler, String prescriptionNumber) {

        Intent intent = new Intent(context, AutoRefillsIntentService.class);

        intent.putExtra("Messenger", new Messenger(handler));
        intent.putExtra(AutoRefillsIntentService.AUTO_REFILLS_SERVICE_KEY,
                AutoRefillsIntentService.AUTO_REFILLS_SERVICE_KEY_GET_INFO_VALUE);
        // Same literal key as the get refills builder; the enroll info packager reads it when
        // unpacking.
        intent.putExtra(
                "EXTRA_PATIENT_NUMBER_KEY",
                prescriptionNumber);

        return intent;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Log.v(AutoRefillsIntentService.LOG_TAG, "onHandleIntent invoked");

        // Stored before processing so the exception handlers below can still reply to the caller
        // when a request fails.
        messenger = intent.getParcelableExtra("Messenger");
        // Only these two checked exception types become error replies; any other exception escapes
        // without a message to the handler.
        try {
            processRequest(intent);
        } catch (WebServiceResponseException e) {
            processWebServiceException(e);
        } catch (ApplicationException ex) {
            processApplicationException(ex);
        }
    }

    @Override
    public void onCreate() {
        // Injection must run before super.onCreate so webServiceAdapter is set before any intent
        // is handled.
        AndroidInjection.inject(this);
        super.onCreate();
    }

    /**
     * Method for getting the request type and calling the appropriate sub-processor.
     *
     * @param intent Intent containing the request.
     */
    private void processRequest(final Intent intent) throws ApplicationException, WebServiceResponseException {
        int clientKey = intent.getIntExtra(
                AutoRefillsIntentService.AUTO_REFILLS_SERVICE_KEY,
                0);

        Log.v(AutoRefillsIntentService.LOG_TAG,
                "onHandleIntent invoked with service key:"
                        + clientKey);

        // Unknown keys, including the 0 default for a missing extra, are logged and answered with
        // nothing, so the caller's handler waits without a reply.
        switch (clientKey) {
            case AutoRefillsIntentService.AUTO_REFILLS_SERVICE_KEY_GET_REFILLS_VALUE:
                processGetAutoRefillsRequest(intent);
                break;
            case AutoRefillsIntentService.AUTO_REFILLS_SERVICE_KEY_PRESCRIPTION_ENROLLMENT_VALUE:
                processPrescriptionEnrollmentRequest(intent);
                break;
            case AutoRefillsIntentService.AUTO_REFILLS_SERVICE_KEY_PROGRAM_ENROLLMENT_VALUE:
                processProgramEnrollmentRequest(intent);
                break;
            case AutoRefillsIntentService.AUTO_REFILLS_SERVICE_KEY_GET_INFO_VALUE:
                processGetEnrollInfoRequest(intent);
                break;
            default:
                Log.v(AutoRefillsIntentService.LOG_TAG,
                        "Unexpected onHandleIntent value <"
                                + clientKey + "> received");
        }
    }

    /**
     * Method for processing a WebServiceResponseException for the intent
     * service.
     *
     * @param ex
     *            The exception that was thrown.
     */
    private void processWebServiceException(WebServiceResponseException ex) {
        Message msg = Message.obtain();
        Bundle b = new Bundle();

        // A 401 status is sent as a parcelable error under its own key so the handler can tell an
        // authorization failure apart; every other failure, including a null error body, is sent
        // as a plain "ERROR" string.
        if ((ex.getWebServiceResponseError() != null) && (ex.getWebServiceResponseError().getStatus() == HttpURLConnection.HTTP_UNAUTHORIZED)) {
            b.putParcelable("SERVICE_ERROR_PHARMACY_UNAUTHORIZED",
                    ex.getWebServiceResponseError());
            msg.setData(b);
        } else {
            b.putString("ERROR", ex.getMessage());
            msg.setData(b);
        }

        sendMessage(AutoRefillsIntentService.LOG_TAG, msg);
    }

    /**
     * Method for processing an application exception for the intent service.
     *
     * @param ex
     *            The exception that was throw.
     */
    private void processApplicationException(final ApplicationException ex) {
        Message msg = Message.obtain();

        Log.v(AutoRefillsIntentService.LOG_TAG,
                "onHandleIntent threw exception: "
                        + ex.getMessage());

        Bundle b = new Bundle();
        // The exception text is only logged; the caller always receives this fixed message
        // instead.
        b.putString(
                "ERROR",
                "We are experiencing technical difficulties. Please try to view this feature again in a few moments.");
        msg.setData(b);

        sendMessage(AutoRefillsIntentService.LOG_TAG, msg);
    }

    /**
     * Sub-processor for replying to a request for getting the auto refills for a patient.
     *
     * @param intent
     *            The intent containing the get auto refills request.
     * @throws WebServiceResponseException
     *             Exception thrown if there is an error with the web service.
     * @throws ApplicationException
     *             Exception thrown if there is some unexpected application
     *             issue.
     */
    private void processGetAutoRefillsRequest(final Intent intent)
            throws ApplicationException, WebServiceResponseException {

        AutoRefillsGetListIntentPackager autoRefillsIntentPackager = new AutoRefillsGetListIntentPackager(
                intent);

        String patientNumber = autoRefillsIntentPackager.unpackPatientNumber();
        Log.v(AutoRefillsIntentService.LOG_TAG,
                "invoking processGetAutoRefillsRequest for patient number <"
                        + patientNumber + ">");

        List<PrescriptionRefill> refillsForPatient;

        // Development mode swaps every call in this class for the mock service; the toggle is read
        // on each request, not cached.
        if (ConfigurationClient.isFeatureToggleEnabled(getTaltelinContext(),
                FeatureSet.FeatureToggle.FEATURE_TOGGLE_ENABLE_PHARMACY_DEVELOPMENT_MODE)) {
            refillsForPatient = MockAutoRefillsWebService.getRefillsForAPatient(patientNumber);
        } else {
            refillsForPatient = webServiceAdapter.getAutoRefillsForAPatient(patientNumber);
        }

        // A null result from either source becomes an empty list so the handler always receives a
        // list; only a non-null list is sorted.
        if (refillsForPatient != null) {
            PrescriptionRefill.sortTheRefills(refillsForPatient);
        } else {
            refillsForPatient = new ArrayList<>();
        }

        sendMessage(AutoRefillsIntentService.LOG_TAG,
                autoRefillsIntentPackager.packMessage(refillsForPatient));
    }

    /**
     * Sub-processor for replying to a request to save updated enrollment
     * statuses.
     *
     * @param intent
     *            The intent containing the enrollment request.
     * @throws WebServiceResponseException
     *             Exception thrown if there is an error with the web service.
     * @throws ApplicationException
     *             Exception thrown if there is some unexpected application
     *             issue.
     */
    private void processPrescriptionEnrollmentRequest(final Intent intent)
            throws ApplicationException, WebServiceResponseException {

        AutoRefillEnrollmentStateList autoRefillEnrollmentStateList = intent
                .getParcelableExtra(
                        EXTRA_AUTO_REFILLS_ENROLLMENT_REQUEST_LIST_KEY);

        // The original state list is sent back with the response so the handler can match results
        // to the prescriptions it asked about.
        AutoRefillPrescriptionEnrollResponseMaster response = processOnOffEnrollmentRequests(autoRefillEnrollmentStateList);

        sendRefillsEnrollmentMessage(autoRefillEnrollmentStateList, response);
    }

    /**
     * Process the enrollment requests for the list, from the running service or mock depending on feature toggle.
     *
     * @param enrollmentStateList The list of refills to update with their current enrollment status.
     *
     * @return Returns a master response.
     *
     * @throws ApplicationException
     *             Exception thrown if there is some unexpected application
     *             issue.
     * @throws WebServiceResponseException
     *             Exception thrown if there is an error with the web service.
     */
    private AutoRefillPrescriptionEnrollResponseMaster processOnOffEnrollmentRequests(AutoRefillEnrollmentStateList enrollmentStateList)
            throws ApplicationException, WebServiceResponseException {

        AutoRefillPrescriptionEnrollResponseMaster result = new AutoRefillPrescriptionEnrollResponseMaster();

        // The on list is sent first and the off list second; if the on call throws, the off call
        // is never made and no partial result is sent.
        AutoRefillsEnrollResponse onList = processEnrollmentRequest(enrollmentStateList.getPatientNumber(), enrollmentStateList.getOnList(), true);
        result.setOnResponse(onList);

        AutoRefillsEnrollResponse offList = processEnrollmentRequest(enrollmentStateList.getPatientNumber(), enrollmentStateList.getOffList(), false);
        result.setOffResponse(offList);

        return result;
    }

    /**
     *
     * Process the enroll requests for the subject by patient_id. If there is no list then no service call is made.
     *
     * @param patientNumber The patient to enroll products for.
     *
     * @param productIds The list of products to enroll.
     *
     * @param enrollment The status of the list. true for on, false for off.
     *
     * @return The enroll response, or null if the list is empty.
     * @throws ApplicationException
     *             Exception thrown if there is some unexpected application
     *             issue.
     * @throws WebServiceResponseException
     *             Exception thrown if there is an error with the web service.
     */
    private AutoRefillsEnrollResponse processEnrollmentRequest(String patientNumber,
                                        List<String> productIds,
                                        boolean enrollment)
            throws ApplicationException, WebServiceResponseException {

        AutoRefillsEnrollResponse enrollResponse = null;
        // An empty list makes no call and leaves null in the master response; a null list throws
        // here.
        if (productIds.size() > 0) {

            AutoRefillEnrollRequest request = new AutoRefillEnrollRequest(patientNumber, productIds, enrollment);
            // The JSON is only used by the mock path; the live adapter receives the raw fields.
            String requestJson = JsonHelper.encode(request);

            if (ConfigurationClient.isFeatureToggleEnabled(getTaltelinContext(), FeatureSet.FeatureToggle.FEATURE_TOGGLE_ENABLE_PHARMACY_DEVELOPMENT_MODE)) {

                enrollResponse = executeMockWebRequest(patientNumber, requestJson);

            } else {

                enrollResponse = webServiceAdapter.saveRefillsEnrollmentStatus(patientNumber, productIds, enrollment);
            }
        }

        return enrollResponse;
    }

    /**
     * Mock web service request.
     *
     * @param patientNumber The patient to enroll products for.
     *
     * @param requestJson The json to be posted.
     *
     * @return The mock enroll response, or null if the mock failed.
     */
    private AutoRefillsEnrollResponse executeMockWebRequest(String patientNumber, String requestJson) {

        AutoRefillsEnrollResponse enrollResponse = null;

        // Only this patient number gets the successful mock response;
        // every other patient gets the failing mock response.

        try {

            // Only this patient number gets the successful mock response; every other patient gets
            // the failing mock response.
            if (patientNumber.equals("EDBE18D4E4AD8448BB31C2941EDAB0A683E3AD331CCA58B1")) {
                enrollResponse = MockAutoRefillsWebService.saveRefillsEnrollmentStatus(this, requestJson);
            }
            else {
                enrollResponse = MockAutoRefillsWebService.saveRefillsEnrollmentStatus_FAIL(this, requestJson);
            }
        } catch (ApplicationException e) {
            Log.e(AutoRefillsIntentService.LOG_TAG, e.getUserFacingMessage());
        }
        return enrollResponse;
    }

    /**
     * Sends the request list and the combined on/off response in one bundle under the two
     * enrollment keys.
     */
    private void sendRefillsEnrollmentMessage(AutoRefillEnrollmentStateList autoRefillEnrollmentStateList, AutoRefillPrescriptionEnrollResponseMaster response) {

        Message msg = Message.obtain();

        Bundle bundle = new Bundle();
        bundle.putParcelable(AutoRefillsIntentService.EXTRA_AUTO_REFILLS_ENROLLMENT_REQUEST_LIST_KEY, autoRefillEnrollmentStateList);
        bundle.putParcelable(AutoRefillsIntentService.EXTRA_AUTO_REFILLS_ENROLLMENT_RESPONSE_KEY, response);
        msg.setData(bundle);

        sendMessage(AutoRefillsIntentService.LOG_TAG, msg);
    }

    /**
     * Sub-processor for replying to a request for to enroll in the auto refills default program.
     *
     * @param intent
     *            The intent containing the enrollment request.
     * @throws WebServiceResponseException
     *             Exception thrown if there is an error with the web service.
     * @throws ApplicationException
     *             Exception thrown if there is some unexpected application
     *             issue.
     */
    private void processProgramEnrollmentRequest(final Intent intent)
            throws ApplicationException, WebServiceResponseException {
        Log.v(AutoRefillsIntentService.LOG_TAG,
                "invoking processEnrollUnenrollRequest");

        AutoRefillsProgramEnrollmentIntentPackager intentPackager = new AutoRefillsProgramEnrollmentIntentPackager(
                intent);

        // Unpacked even in development mode, where the mock ignores it.
        AutoRefillsProgramEnrollmentRequest request = intentPackager.unpackRequest();

        AutoRefillsProgramEnrollmentResponse programEnrollResponse;

        if (ConfigurationClient.isFeatureToggleEnabled(getTaltelinContext(),
                FeatureSet.FeatureToggle.FEATURE_TOGGLE_ENABLE_PHARMACY_DEVELOPMENT_MODE)) {
            programEnrollResponse = MockAutoRefillsWebService.enrollWorked(this);
        } else {
            programEnrollResponse = webServiceAdapter.enrollPatientInAutoRefillProgram(request);
        }

        sendMessage(AutoRefillsIntentService.LOG_TAG,
                intentPackager.packResponse(programEnrollResponse));
    }

    /**
     * Sub-processor for replying to a request for getting the auto refills program enrollment status.
     *
     * @param intent
     *            The intent containing the get request.
     * @throws WebServiceResponseException
     *             Exception thrown if there is an error with the web service.
     * @throws ApplicationException
     *             Exception thrown if there is some unexpected application
     *             issue.
     */
    private void processGetEnrollInfoRequest(final Intent intent)
            throws ApplicationException, WebServiceResponseException {

        AutoRefillsIntentPackagerForEnrollInfo autoRefillsIntentPackagerForEnrollInfo = new AutoRefillsIntentPackagerForEnrollInfo(
                intent);

        String patientNumber = autoRefillsIntentPackagerForEnrollInfo
                .unpackPatientNumber();

        com.taltelin.mobile.pharmacy.domain.refillsauto.AutoRefillsInfoResponse autoRefillsGetInfoResponse;

        if (ConfigurationClient.isFeatureToggleEnabled(getTaltelinContext(),
                FeatureSet.FeatureToggle.FEATURE_TOGGLE_ENABLE_PHARMACY_DEVELOPMENT_MODE)) {
            autoRefillsGetInfoResponse = MockAutoRefillsWebService.getAutoRefillsGetInfo(this, patientNumber);
        } else {
            autoRefillsGetInfoResponse = webServiceAdapter.getAutoRefillsGetInfo(patientNumber);
        }

        sendMessage(AutoRefillsIntentService.LOG_TAG, autoRefillsIntentPackagerForEnrollInfo
                .packMessage(autoRefillsGetInfoResponse));
    }

    protected PharmacyUserRepo getPharmacyUserRepo() {
        // Resolves the repo from the application's TaltelinContext on every call.
        return PharmacyUserUtil.getPharmacyUserRepo(getTaltelinContext());
    }

    @Override
    public TaltelinContext getTaltelinContext() {
        // Assumes the Application implements TaltelinContextProvider; otherwise this cast throws
        // ClassCastException.
        TaltelinContextProvider provider = (TaltelinContextProvider) this.getApplication();
        return provider.getTaltelinContext();
    }
}
