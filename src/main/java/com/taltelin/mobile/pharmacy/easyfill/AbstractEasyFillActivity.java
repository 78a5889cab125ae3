/*
 * Base activity for the EasyFill screens that turns service results into the next screen or an
 * error dialog. In onCreate it gets the handler manager, and the nested listener later receives
 * each result as a Bundle. The listener hides the progress dialog and sends the result down one of
 * two paths. A query result either opens the submit screen or shows an error. A submit result
 * sends analytics, goes home and then opens the confirmation screen. Failures show a
 * non-cancelable alert with the server's message, or the generic error, and also report it to
 * analytics.
 */
package com.taltelin.mobile.pharmacy.easyfill;

import android.content.Intent;
import android.os.Bundle;

import com.taltelin.mobile.R;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName;
import com.taltelin.mobile.pharmacy.BasePharmacyFragmentActivity;
import com.taltelin.mobile.pharmacy.analytics.PharmacyAnalytics;
import com.taltelin.mobile.pharmacy.common.PharmacyConfirmationFragmentActivity;
import com.taltelin.mobile.pharmacy.domain.Confirmation;
import com.taltelin.mobile.pharmacy.domain.easyfill.EasyFillQueryResponse;
import com.taltelin.mobile.pharmacy.domain.easyfill.EasyFillRequest;
import com.taltelin.mobile.pharmacy.domain.easyfill.EasyFillResponse;
import com.taltelin.mobile.service.ServiceHandlerListener;
import com.taltelin.mobile.service.ServiceHandlerManager;
import com.taltelin.mobile.ui.dialog.AlertDialogFragment;
import com.taltelin.mobile.util.app.ApplicationException;

import org.apache.commons.lang3.StringUtils;

public abstract class AbstractEasyFillActivity extends BasePharmacyFragmentActivity {
    
    /**
     * Subclasses fill these in. buildConfirmation reads easyFillQueryResponse when a submit
     * succeeds, so it must be set before the submit result comes back.
     */
    protected EasyFillRequest easyFillQueryRequest;
    protected EasyFillQueryResponse easyFillQueryResponse;

    /**
     * Tag used by the handler
     */
    public static final String EASYFILL_HANDLER_TAG = "EASYFILL_HANDLER";

    /**
     * Handler Manager that will be used throughout the activity.
     */
    protected ServiceHandlerManager<AbstractEasyFillActivity> easyFillHandlerManager;

    /**
     * Returns the EasyFill analytics scenario.
     *
     * @return the EasyFill analytics scenario
     */
    protected PharmacyAnalytics.EasyFillScenario getAnalytics() {
        return pharmacyAnalytics.getEasyfill();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run after super.onCreate so the base activity is set up before the manager is
        // fetched.
        this.easyFillHandlerManager = getHandlerManager();
    }

    /**
     * Process the Refill query response from the service.
     *
     * @param request The refill request that was made
     * @param response The refill response received from the server
     */
    private void handleRefillQueryResponse(EasyFillRequest request, EasyFillResponse response) {
        if (response.isSuccessful()) {
            // A successful response with no prescription list, or an empty one, still counts as a
            // failure and shows the generic error.
            if (hasPrescriptions(response)) {
                loadEasyFillSubmitActivity(request, response);
            } else {
                String errorMessage = getString(R.string.pharmacy_easyfill_generic_service_error);
                displayErrorMessage(errorMessage);
            }
        } else {
            handleErrorResponse(response);
        }
    }

    /**
     * The getEasyFillDetails null check comes first so getPrescriptions is only called on non-null
     * details.
     */
    private boolean hasPrescriptions(EasyFillResponse response) {
        return response.getEasyFillDetails() != null
                && response.getEasyFillDetails().getPrescriptions().size() > 0;
    }

    private void loadEasyFillSubmitActivity(EasyFillRequest request, EasyFillResponse response) {
        Intent intent = null;
        try {
             // The response is cast to EasyFillQueryResponse, so only query results are expected
             // on this path.
             intent = EasyFillSubmitFragmentActivity.buildEasyFillSubmitFragmentActivityIntent(
                    this, request, (EasyFillQueryResponse) response);

        } catch (ApplicationException e) {
            e.printStackTrace();
            displayErrorMessage(getString(R.string.pharmacy_easyfill_generic_service_error));
            return;
        }
        // If building the intent throws, the generic service error is shown instead.
        startActivity(intent);
    }

    /**
     * Process the Refill submit response from the service.
     *
     * @param request The refill request that was made
     * @param response The refill response received from the server
     */
    private void handleRefillSubmitResponse(EasyFillRequest request, EasyFillResponse response) {
        if (response.isSuccessful()) {
            // The prescription count and the ASAP pickup flag go to analytics before navigation
            // starts.
            int noOfRx = response.getEasyFillDetails().getPrescriptions().size();
            getAnalytics().sendSubmitConfirmationCompleteFlow(noOfRx, request.isPickupOptionAsap());
            navToConfirmationActivity(request, response);
        } else {
            handleErrorResponse(response);
        }
    }

    private void navToConfirmationActivity(EasyFillRequest request, EasyFillResponse response) {
        // The home activity is started first and the confirmation second, so the confirmation
        // opens on top of home.
        super.startHomeActivity();
        startActivity(loadConfirmationIntent(request, response));
    }

    private Intent loadConfirmationIntent(EasyFillRequest request, EasyFillResponse response) {
        String promiseTime = buildPromiseTimeString(request);

        int rxCount = response.getEasyFillDetails().getPrescriptions().size();
        String confirmationMessageBody;
        // The count picks the wording. With 3 prescriptions the multi-text string is formatted
        // with "3". With 1, or 0, the fixed single-text string is used.
        if (rxCount > 1) {
            confirmationMessageBody = 
                    String.format(getResources().getString(R.string.pharmacy_easyfill_confirmation_message_multi_text), String.valueOf(rxCount));
        } else {
            confirmationMessageBody = 
                    getResources().getString(R.string.pharmacy_easyfill_confirmation_message_single_text);
        }

        return PharmacyConfirmationFragmentActivity.buildIntentEasyfill(
                this, 
                confirmationMessageBody,
                promiseTime,
                buildConfirmation(request, response),
                3);
    }
    
    private String buildPromiseTimeString(EasyFillRequest request) {
        // The date part and the time part are joined with a single space between them.
        return request.getPromiseDatePart() + " " + request.getPromiseTimePart();
    }

    private Confirmation buildConfirmation(EasyFillRequest request, EasyFillResponse response) {
        // The stored query response from the earlier query step is combined here with the submit
        // response and the request's values.
        return Confirmation.buildConfirmation(
                easyFillQueryResponse, response, request.getRxCount(), request.isPickupOptionAsap());
    }

    private void handleErrorResponse(EasyFillResponse response) {
        String errorMessage = response.getResponseMessage();
        // StringUtils.isEmpty is true for both null and "", so either one falls back to the
        // generic error text.
        if (StringUtils.isEmpty(errorMessage)) {
            errorMessage = getString(R.string.pharmacy_easyfill_generic_service_error);
        }
        displayErrorMessage(errorMessage);
    }

    private void displayErrorMessage(String errorMessage) {
        // The Submit page name is reported for every error, whether it came from the query path or
        // the submit path.
        getAnalytics().sendUserConstraintError(AnalyticsPageName.Rx.Submit.INSTANCE, errorMessage);

        // The dialog cannot be cancelled, so the user has to press OK to dismiss it.
        AlertDialogFragment.alertDialogFragment(
                getString(R.string.common_ok), errorMessage).withCancelable(false)
                .withTitle(getResources().getString(R.string.pharmacy_home_menu_easyfill_text)).build()
                .show(getSupportFragmentManager(), "AlertDialogWithListener");
    }
    
    /**
     * Implementation of the handler manager Service Listener.
     */
    static class EasyFillServiceHandlerListener implements ServiceHandlerListener<AbstractEasyFillActivity> {

        public EasyFillServiceHandlerListener() {}

        /**
         * {@inheritDoc}
         */
        @Override
        public void onSuccess(AbstractEasyFillActivity activity, Bundle data) {
            // Both objects are read from the Bundle under fixed keys that the service handler is
            // expected to set.
            EasyFillRequest request = data.getParcelable("EASYFILL_REQUEST");
            EasyFillResponse response = data.getParcelable("EASYFILL_RESPONSE");
            activity.hideProgressDialog();
            // A null response only hides the progress dialog; the user sees no message and no
            // navigation.
            if (response != null) {
                // The activity type picks the path. EasyFillFragmentActivity handles query
                // results, and every other subclass is treated as the submit step.
                if (activity instanceof EasyFillFragmentActivity) {
                    activity.handleRefillQueryResponse(request, response);
                } else {
                    activity.handleRefillSubmitResponse(request, response);
                }
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void onError(AbstractEasyFillActivity activity, String errorMessage) {
            // The progress dialog is hidden before the error dialog is shown.
            activity.hideProgressDialog();
            activity.displayErrorMessage(errorMessage);
        }

        @Override
        public void onAfterHandleMessage(AbstractEasyFillActivity activity, Bundle data){}
    }   
}
