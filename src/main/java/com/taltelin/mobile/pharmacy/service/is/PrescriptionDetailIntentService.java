/*
 * Loads one prescription's details and returns them to a Handler through a Messenger carried in
 * the start intent. onHandleIntent decides between mock and live data, then delegates to
 * processRequest. processRequest fetches the response, sorts its refill events and sends a success
 * message whose bundle is also kept in successBundle. Exceptions are turned into error bundles on
 * the same Messenger. The two-argument onHandleIntent forces the mock path and attaches a supplied
 * context.
 */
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
import com.taltelin.mobile.pharmacy.domain.prescriptiondetail.PrescriptionDetailResponse;
import com.taltelin.mobile.pharmacy.domain.prescriptiondetail.RefillEvent;
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserRepo;
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil;
import com.taltelin.mobile.pharmacy.service.ws.PrescriptionDetailsWebServiceAdapter;
import com.taltelin.mobile.pharmacy.service.ws.mocks.MockPrescriptionDetailsWebService;
import com.taltelin.mobile.util.app.ApplicationException;
import com.taltelin.mobile.util.log.Log;
import com.taltelin.mobile.util.ws.WebServiceResponseException;

import dagger.android.DaggerIntentService;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * A PrescriptionDetailIntentService is responsible for launching an Intent that will make a call to the Pharmacy web services. Thrown
 * Exceptions are caught and returned to the caller through a parceled message.
 */
public class PrescriptionDetailIntentService extends DaggerIntentService implements
        TaltelinContextProvider {
    private static final String LOG_TAG = "PrescriptionDetailIntentService";
    /**
     * Private key, so the Messenger can only be placed by createPrescriptionDetailIntentService.
     */
    private static final String MESSENGER = "Messenger";
    public static final String EXTRA_PATIENT_NUMBER = "EXTRA_PATIENT_NUMBER";
    public static final String EXTRA_PRESCRIPTION_NUMBER = "EXTRA_PRESCRIPTION_NUMBER";

    public static final String TAG_SERVICE_NAME = "PrescriptionDetailIntentService";
    /**
     * The handler reads the parcelled PrescriptionDetailResponse under this key; the value can be
     * null.
     */
    public static final String EXTRA_PRESCRIPTION_DETAILS = "EXTRA_PRESCRIPTION_DETAILS";

    /**
     * Held as a field so the error handlers in onHandleIntent and processRequest reply to the same
     * Messenger.
     */
    private Messenger messenger;
    /**
     * Replaced on every successful request; it stays null until createDetailsMessage has run on
     * this instance.
     */
    private Bundle successBundle;
    @Inject
    PrescriptionDetailsWebServiceAdapter webServiceAdapter;
    /**
     * Once set by the two-argument onHandleIntent it is never reset, so later requests on this
     * instance also use mock data.
     */
    private boolean usingMockWebService = false;
    /**
     * Recomputed on each request from the development-mode feature toggle, and only when mock use
     * was not forced.
     */
    private boolean useMockConfigured = false;

    /**
     * Creates an instance of the intent service with the default name.
     */
    public PrescriptionDetailIntentService() {
        super(PrescriptionDetailIntentService.TAG_SERVICE_NAME);
    }

    /**
     * Wrapping the Handler in a Messenger means replies are delivered on the Handler's thread.
     */
    public static Intent createPrescriptionDetailIntentService(Context context, Handler messageHandler,
                                                               String patientNumber, String prescriptionNumber) {
        Log.v(LOG_TAG, "createPrescriptionDetailIntentService invoked");
        Intent intent = new Intent(context, PrescriptionDetailIntentService.class);
        Messenger messenger = new Messenger(messageHandler);
        intent.putExtra(MESSENGER, messenger);
        intent.putExtra(EXTRA_PATIENT_NUMBER, patientNumber);
        intent.putExtra(EXTRA_PRESCRIPTION_NUMBER, prescriptionNumber);
        return intent;
    }

    /**
     * @return The bundle that represents the data requested
     */
    public Bundle getSuccessBundle() {
        return successBundle;
    }

    /**
     * Special onHandleIntent for the mock service to force the Service to talk to the Mock.
     *
     * @param intent The intent used to start the service
     * @param context The context that the service will run under
     */
    public void onHandleIntent(Intent intent, Context context) {
        // The flag is set before delegating, so the toggle check is skipped and processRequest
        // reads mock data.
        this.usingMockWebService = true;
        // Attaching the given context lets the service run when it was not started by the system.
        this.attachBaseContext(context);
        this.onHandleIntent(intent);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        Log.v(LOG_TAG, "onHandleIntent invoked");
        // Short-circuit evaluation means getTaltelinContext and the toggle lookup run only when
        // the mock was not forced.
        this.useMockConfigured = !usingMockWebService && ConfigurationClient.isFeatureToggleEnabled(getTaltelinContext(),
                FeatureSet.FeatureToggle.FEATURE_TOGGLE_ENABLE_PHARMACY_DEVELOPMENT_MODE);
        // Read before processRequest so the catch blocks have a Messenger to reply to even if
        // processing fails early.
        this.messenger = (Messenger) intent.getParcelableExtra(MESSENGER);
        // Used only for error replies; a successful request sends its own message built in
        // createDetailsMessage.
        Message message = Message.obtain();
        try {
            processRequest(intent);
        } catch (ApplicationException ae) {
            Log.v(LOG_TAG, "onHandleIntent threw exception: " + ae.getMessage());
            Bundle bundle = new Bundle();
            bundle.putString("ERROR","We are experiencing technical difficulties. Please try to view this feature again in a few moments.");
            message.setData(bundle);
            sendMessage(messenger, message);
        }catch (WebServiceResponseException e){
            Bundle bundle = new Bundle();
            // A 401 status parcels the whole error object under
            // "SERVICE_ERROR_PHARMACY_UNAUTHORIZED", so the handler can react to authorization
            // loss. Any other error sends only the exception's message under "ERROR".
            if(e.getWebServiceResponseError() != null &&
                    e.getWebServiceResponseError().getStatus() == HttpURLConnection.HTTP_UNAUTHORIZED){
                bundle.putParcelable("SERVICE_ERROR_PHARMACY_UNAUTHORIZED", e.getWebServiceResponseError());
                message.setData(bundle);
            }else {
                bundle.putString("ERROR", e.getMessage());
                message.setData(bundle);
            }
            sendMessage(messenger, message);

        }
    }

    private void processRequest(Intent intent) throws ApplicationException, WebServiceResponseException {
        String accountNumber = intent.getStringExtra(EXTRA_PATIENT_NUMBER);
        String prescriptionNumber = intent.getStringExtra(EXTRA_PRESCRIPTION_NUMBER);
        this.messenger = (Messenger) intent.getParcelableExtra(MESSENGER);
        PrescriptionDetailResponse prescriptionDetailResponse = null;
        if (usingMockWebService || useMockConfigured) {
            Log.v(LOG_TAG,"processRequest getting response via mock data");
            prescriptionDetailResponse = MockPrescriptionDetailsWebService.getResponseData(this);
        } else {
            Log.v(LOG_TAG,"processRequest getting response via call to WebServiceAdapter");
            prescriptionDetailResponse = webServiceAdapter.getPrescriptionDetailResponse(accountNumber, prescriptionNumber);
        }

        // A null response skips sorting but still goes out as a success message carrying null
        // details.
        if (prescriptionDetailResponse != null) {
            List<RefillEvent> refills;
            // The local empty list only keeps the log and sort calls valid; the sort affects the
            // list the getter returned.
            if (prescriptionDetailResponse.getRefillEvents() == null) {
                refills = new ArrayList<>();
            } else {
                refills = prescriptionDetailResponse.getRefillEvents();
            }
            Log.v(LOG_TAG,"processRequest number of refills:"+refills.size());
            RefillEvent.sortTheRefills(refills);
        }

        // Creating the message also stores its bundle in successBundle, so getSuccessBundle can
        // return it after the call.
        Message message = createDetailsMessage(prescriptionDetailResponse);
        sendMessage(messenger, message);
    }

    private Message createDetailsMessage(PrescriptionDetailResponse prescriptionDetails) {
        Message message = Message.obtain();
        successBundle = new Bundle();
        successBundle.putParcelable(EXTRA_PRESCRIPTION_DETAILS, prescriptionDetails);
        message.setData(successBundle);
        return message;
    }

    /**
     * A RemoteException, for example when the receiving side is gone, is only logged; the reply is
     * dropped without a retry.
     */
    private void sendMessage(Messenger messenger, Message message) {
        Log.v(LOG_TAG, "sendMessage invoked");
        try {
            messenger.send(message);
        } catch (RemoteException e) {
            Log.v(LOG_TAG, "Error sending message:" + e.getMessage());
        }
    }

    /**
     * Get the {@link PharmacyUserRepo} instance associated with the current TaltelinContext.
     *
     * @return The {@link PharmacyUserRepo} instance for the current TaltelinContext.
     */
    protected PharmacyUserRepo getPharmacyUserRepo() {
        return PharmacyUserUtil.getPharmacyUserRepo(getTaltelinContext());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public TaltelinContext getTaltelinContext() {
        // Assumes the Application object implements TaltelinContextProvider; otherwise the cast
        // throws ClassCastException.
        return ((TaltelinContextProvider)getApplication()).getTaltelinContext();
    }
}
