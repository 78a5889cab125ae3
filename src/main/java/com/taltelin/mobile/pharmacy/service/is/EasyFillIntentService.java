package com.taltelin.mobile.pharmacy.service.is;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;

import com.taltelin.mobile.FeatureSet;
import com.taltelin.mobile.R;
import com.taltelin.mobile.configuration.ConfigurationClient;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.context.TaltelinContextProvider;
import com.taltelin.mobile.pharmacy.domain.easyfill.EasyFillRequest;
import com.taltelin.mobile.pharmacy.domain.easyfill.EasyFillResponse;
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserRepo;
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil;
import com.taltelin.mobile.pharmacy.service.ws.EasyFillWebServiceAdapter;
import com.taltelin.mobile.pharmacy.service.ws.mocks.MockEasyFillWebService;
import com.taltelin.mobile.util.app.ApplicationException;
import com.taltelin.mobile.util.log.Log;

import dagger.android.DaggerIntentService;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * This service class is responsible for querying the web service for the user's easy fill prescriptions and
 * submitting the easy fill prescription request.
 *
 */
public class EasyFillIntentService extends DaggerIntentService implements TaltelinContextProvider {

    // Constants
    private static final String LOG_TAG = "EasyFillIntentService";
    private static final String MESSENGER = "Messenger";
    private static final String EASYFILL_SERVICE_KEY = "EASYFILL_SERVICE_KEY";
    private static final int EASYFILL_QUERY = 1;
    private static final int EASYFILL_SUBMIT = 2;

    // Error code returned by service
    private static final String ERROR_CODE_FACILITY_INVALID = "001";

    // Request and response extras
    public static final String EASYFILL_REQUEST = "EASYFILL_REQUEST";
    public static final String EASYFILL_RESPONSE = "EASYFILL_RESPONSE";

    /**
     * Decided per intent in onHandleIntent; the two-argument overload forces it to true.
     */
    private boolean mUsingMockWebService = false;
    /**
     * Replaced on each successful reply so getSuccessBundle returns the last one sent.
     */
    private Bundle mSuccessBundle;

    /**
     * The Web Service Adapter.
     *
     */
    @Inject
    EasyFillWebServiceAdapter webServiceAdapter;

    /**
     * Empty constructor.
     */
    public EasyFillIntentService() {
        super(LOG_TAG);
    }

    /**
     * Builds the intent to query for easy fill prescriptions
     *
     * @param context the context to use
     * @param handler the handler to send the message to
     * @param request the search parameters to use for the query
     * @return the generated intent to query for easy fill prescriptions
     */
    public static Intent buildEasyFillQueryIntent(Context context, Handler handler, EasyFillRequest request) {

        Intent intent = new Intent(context, EasyFillIntentService.class);

        intent.putExtra(MESSENGER, new Messenger(handler));
        intent.putExtra(EASYFILL_REQUEST, request);
        // Mark this intent as a query
        intent.putExtra(EASYFILL_SERVICE_KEY, EASYFILL_QUERY);

        return intent;
    }

    /**
     * Builds the intent to submit the easy fill request
     *
     * @param context the context to use
     * @param handler the handler to send the message to
     * @param refillRequest the refill request for easy fill prescriptions
     * @return the generated intent to submit the easy fill request
     */
    public static Intent buildEasyFillSubmitIntent(Context context, Handler handler, EasyFillRequest refillRequest) {

        Intent intent = new Intent(context, EasyFillIntentService.class);

        intent.putExtra(MESSENGER, new Messenger(handler));
        intent.putExtra(EASYFILL_REQUEST, refillRequest);
        // Mark this intent as a submit
        intent.putExtra(EASYFILL_SERVICE_KEY, EASYFILL_SUBMIT);

        return intent;
    }

    /**
     * Returns the success data to test responses.
     *
     * @return Bundle with EasyFill webservice's response
     */
    public Bundle getSuccessBundle() {
        return mSuccessBundle;
    }

    /**
     * Handles the intent with the given context, always using the mock web service.
     *
     * @param intent
     *            The intent to process.
     * @param mockContext
     *            The context to attach as the base context.
     */
    public void onHandleIntent(Intent intent, Context mockContext) {
        // Forces the mock path regardless of the feature toggle, and attaches the given context so
        // resources and the application context come from it.
        mUsingMockWebService = true;
        attachBaseContext(mockContext);
        handleIntent(intent);
    }

    /**
     * The onCreate method.
     *
     */
    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * The onHandleIntent method to either query for prescriptions or submit the easy fill request
     *
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        // The toggle is read on every intent so a change takes effect on the next request.
        mUsingMockWebService = ConfigurationClient.isFeatureToggleEnabled(getTaltelinContext(),
                FeatureSet.FeatureToggle.FEATURE_TOGGLE_ENABLE_PHARMACY_DEVELOPMENT_MODE);
        handleIntent(intent);
    }

    /**
     * Handles the EasyFill intent
     *
     * @param intent the intent to process
     */
    private void handleIntent(Intent intent) {
        try {
            processWebServiceRequest(intent);
        } catch (Exception ex) {
            // Any failure, including a missing request or messenger, becomes the generic error
            // message; nothing is rethrown.
            sendServiceErrorMessage(intent, getResources().getString(R.string.pharmacy_easyfill_generic_service_error));
        }
    }

    /**
     * Processes the easy fill requests - either querying for prescriptions or submitting the easy fill request
     *
     * @param intent the intent to process
     */
    private void processWebServiceRequest(final Intent intent) throws ApplicationException {

        int requestType = intent.getIntExtra(EASYFILL_SERVICE_KEY, 0);
        switch (requestType) {
            case EASYFILL_QUERY:
                queryEasyFillPrescriptions(intent);
                break;
            case EASYFILL_SUBMIT:
                submitEasyFillPrescriptions(intent);
                break;
            default:
                // Unknown or missing request types send no reply at all.
                break;
        }
    }

    /**
     * Invokes the EasyFill webservice to query for the user's easy fill prescriptions.
     *
     * @param intent the intent to use
     * @throws ApplicationException if the web service call fails
     */
    private void queryEasyFillPrescriptions(final Intent intent) throws ApplicationException {
        EasyFillRequest request = intent.getParcelableExtra(EASYFILL_REQUEST);

        EasyFillResponse easyFillResponse;

        // Using mock easy fill webservice
        if (mUsingMockWebService) {
            easyFillResponse = MockEasyFillWebService.queryEasyFill(getApplicationContext(),
                    "pharmacyeasyfillqueryresponse");

        }
        // Using actual easy fill webservice
        else {
            easyFillResponse = webServiceAdapter.queryEasyFill(request);
        }

        // A null response from either source throws here and is reported as the generic error by
        // handleIntent.
        if (easyFillResponse.isSuccessful()) {
            sendServiceCompleteMessage(intent, request, easyFillResponse);
        } else {
            sendServiceErrorMessage(intent, getErrorMessageFromResponse(easyFillResponse));
        }
    }

    /**
     * Invokes the EasyFill webservice to submit the request for selected easy fill prescriptions.
     *
     * @param intent the intent to use
     * @throws ApplicationException if the web service call fails
     */
    private void submitEasyFillPrescriptions(final Intent intent) throws ApplicationException {
        EasyFillRequest request = intent.getParcelableExtra(EASYFILL_REQUEST);

        EasyFillResponse easyFillResponse;

        // Using mock easy fill webservice
        if (mUsingMockWebService) {
            easyFillResponse = MockEasyFillWebService.submitEasyFillAsync(getApplicationContext(),
                    "pharmacyeasyfillsubmitresponse");
        }
        // Using actual easy fill webservice
        else {
            easyFillResponse = webServiceAdapter.submitEasyFill(request);
        }

        if (easyFillResponse.isSuccessful()) {
            sendServiceCompleteMessage(intent, request, easyFillResponse);
        } else {
            sendServiceErrorMessage(intent, getErrorMessageFromResponse(easyFillResponse));
        }
    }

    /**
     * Builds and send a success message back to {@code Handler} containing the messenger parcelable from intent.
     *
     * @param intent - The intent that contains messenger parcelable
     * @param request the easy fill request object which was used for query/submit
     * @param easyFillResponse the response object returned by easy fill webservice
     */
    private void sendServiceCompleteMessage(final Intent intent, final EasyFillRequest request,
            final EasyFillResponse easyFillResponse) {
        try {
            Message msg = Message.obtain();
            // Assigned before sending, so the bundle is kept even if the messenger send fails.
            mSuccessBundle = new Bundle();
            mSuccessBundle.putParcelable(EASYFILL_REQUEST, request);
            mSuccessBundle.putParcelable(EASYFILL_RESPONSE, easyFillResponse);
            msg.setData(mSuccessBundle);
            ((Messenger) intent.getParcelableExtra(MESSENGER)).send(msg);

        } catch (Exception ex) {
            Log.e(LOG_TAG, "Error while trying to call easyfill service.", ex);
        }
    }

    /**
     * Retrieves the error message from easy fill response
     *
     * @param easyFillResponse the response object returned by easy fill webservice
     * @return the error message
     */
    private String getErrorMessageFromResponse(EasyFillResponse easyFillResponse) {
        String errorMessage = getString(R.string.pharmacy_easyfill_generic_service_error);
        // Detail message first, then the top-level message, then the all-invalid text; code "001"
        // without details also maps to the all-invalid text, and anything else keeps the generic
        // error.
        if (easyFillResponse.getEasyFillDetails() != null) {
            errorMessage = easyFillResponse.getEasyFillDetails().getResponseMessage();
            String responseMessage = easyFillResponse.getResponseMessage();
            if (StringUtils.isEmpty(errorMessage)) {
                errorMessage = StringUtils.isEmpty(responseMessage) ? getString(R.string.pharmacy_easyfill_all_rx_numbers_invalid) :
                        responseMessage;
            }
        } else if (ERROR_CODE_FACILITY_INVALID.equals(easyFillResponse.getErrorCode())) {
            errorMessage = getString(R.string.pharmacy_easyfill_all_rx_numbers_invalid);
        }

        return errorMessage;
    }

    /**
     * Builds and send an error message back to {@code Handler} containing the messenger parcelable from intent
     *
     * @param intent The intent that contains messenger parcelable
     * @param errorMessage the error message to send
     */
    private void sendServiceErrorMessage(final Intent intent, final String errorMessage) {
        try {
            Message msg = Message.obtain();
            Bundle b = new Bundle();
            b.putString("ERROR", errorMessage);
            msg.setData(b);
            ((Messenger) intent.getParcelableExtra(MESSENGER)).send(msg);

        }
        catch (Exception ex) {
            Log.e(LOG_TAG, "Error while trying to call easyfill service.", ex);

        }
    }

    protected PharmacyUserRepo getPharmacyUserRepo() {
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
