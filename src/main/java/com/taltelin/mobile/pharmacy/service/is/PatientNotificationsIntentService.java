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
import com.taltelin.mobile.pharmacy.domain.notification.NotificationsForPatient;
import com.taltelin.mobile.pharmacy.domain.notification.NotificationsResponse;
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserRepo;
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil;
import com.taltelin.mobile.pharmacy.service.ws.PatientNotificationsWebServiceAdapter;
import com.taltelin.mobile.pharmacy.service.ws.mocks.MockPharmacyNotificationsWebService;
import com.taltelin.mobile.util.app.ApplicationException;
import com.taltelin.mobile.util.log.Log;
import com.taltelin.mobile.util.ws.WebServiceResponseException;

import dagger.android.DaggerIntentService;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * This intent service is used for invoking the getPatientNotifications service call (either the
 * actual web service, or our mock call).
 */
public class PatientNotificationsIntentService extends DaggerIntentService implements TaltelinContextProvider {
	/**
	 * The trailing space separates the tag from the message text in log output.
	 */
	private static final String LOG_TAG = "PatientNotificationsIntentService ";

	public static final String EXTRA_MESSENGER = "EXTRA_MESSENGER";

	public static final String EXTRA_USER_NOTIFICATIONS = "EXTRA_USER_NOTIFICATIONS";

	/**
	 * Rebuilt on each call of buildMessage, so it only ever holds the most recent success payload.
	 */
	private Bundle successBundle;

	/**
	 * Set per request in processGetPatientNotifications; the error paths reuse whatever the last
	 * request stored, so it must be assigned before anything that can throw.
	 */
	private Messenger messenger;

	@Inject
	PatientNotificationsWebServiceAdapter webServiceAdapter;

	public PatientNotificationsIntentService() {
		super("PatientNotificationsIntentService");
	}

	/**
	 * Method for building the pharmacy patient notifications intent
	 */
	public static Intent buildGetPatientNotificationsIntent(final Context context,
			final Handler handler) {

		Intent intent = new Intent(context, PatientNotificationsIntentService.class);
		// The Messenger wraps the caller's Handler, which is the only channel results travel back
		// on; without this extra, sendMessage has nothing to send to.
		intent.putExtra(EXTRA_MESSENGER, new Messenger(handler));
		return intent;

	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	/**
	 * Handles the intent messenger passed in, invoking the getPatientNotifications web service
	 * (which will either be a mock implementation in development mode, or a real web service implementation), then
	 * sending out the appropriate messages
	 */
	@Override
	protected void onHandleIntent(Intent intent) {
		Log.v(LOG_TAG, "onHandleIntent invoked");
		// Only the two checked exceptions are caught, so a runtime failure such as a null response
		// sends no message and the caller's Handler never hears back.
		try {
			processGetPatientNotifications(intent);
		}
		catch (WebServiceResponseException wsre) {
			processWebServiceException(wsre);
		}
		catch (ApplicationException ae) {
			processApplicationException(ae);
		}
	}

	/**
	 * Method used for invoking the web service to get a patient notifications list and build the appropriate
	 * returning messages
	 * 
	 * @throws ApplicationException
	 * @throws WebServiceResponseException
	 */
	private void processGetPatientNotifications(Intent intent) throws ApplicationException,
			WebServiceResponseException {

		// Read before the service call so the catch paths in onHandleIntent can still reply on
		// this messenger.
		messenger = (Messenger) intent.getParcelableExtra(EXTRA_MESSENGER);

		NotificationsResponse notificationsResponse; // entire JSON from the response

		// Development mode swaps in the mock data source; both branches must yield a response
		// whose getUserNotifications is non-null, because its size is read directly below.
		if (ConfigurationClient.isFeatureToggleEnabled(getTaltelinContext(),
				FeatureSet.FeatureToggle.FEATURE_TOGGLE_ENABLE_PHARMACY_DEVELOPMENT_MODE)) {
			Log.v(LOG_TAG, "processGetPatientNotifications invoking mock service");
			notificationsResponse = MockPharmacyNotificationsWebService
					.getPharmacyNotifications(this);
		}
		else {
			Log.v(LOG_TAG, "processGetPatientNotifications invoking web service adapter");
			notificationsResponse = webServiceAdapter.getPatientNotifications();
		}

		List<NotificationsForPatient> notificationsList = notificationsResponse
				.getUserNotifications();

		// send the list back to the client
		Log.v(LOG_TAG, "processGetPatientNotifications returning list:" + notificationsList.size());
		sendMessage(buildMessage(notificationsList));

	}

	/**
	 * build the message to hand the list back to the client
	 */
	private Message buildMessage(List<NotificationsForPatient> list) {
		successBundle = new Bundle();
		// Copied into an ArrayList because the Bundle only accepts that type, whatever List
		// implementation the response returns.
		successBundle.putParcelableArrayList(EXTRA_USER_NOTIFICATIONS, new ArrayList<NotificationsForPatient>(list));
		Message returnMessage = Message.obtain();
		returnMessage.setData(successBundle);
		return returnMessage;
	}

	/**
	 * Handle generic error for app exceptions
	 */
	private void processApplicationException(ApplicationException ae) {
		Message returnMessage = Message.obtain();
		Log.v(LOG_TAG, "processApplicationException threw exception: " + ae.getMessage());
		Bundle resultBundle = new Bundle();
		// The client gets a fixed user-facing text under "ERROR"; the exception message is only
		// logged.
		resultBundle.putString("ERROR",
				"We are experiencing technical difficulties. Please try to view this feature again in a few moments.");
		returnMessage.setData(resultBundle);
		sendMessage(returnMessage);
	}

	/**
	 * Handle a web service response error. Specifically checks for and handles 401 errors first, then routes all
	 * other error messages to the client for display
	 */
	private void processWebServiceException(WebServiceResponseException wsre) {

		Message returnMessage = Message.obtain();
		Bundle resultBundle = new Bundle();

		// A 401 travels as the parcelable error object under its own key, so the client can tell
		// an unauthorized session apart from other errors, which arrive as plain text under
		// "ERROR".
		if (wsre.getWebServiceResponseError() != null
				&& wsre.getWebServiceResponseError().getStatus() == HttpURLConnection.HTTP_UNAUTHORIZED) {

			resultBundle.putParcelable("SERVICE_ERROR_PHARMACY_UNAUTHORIZED", wsre.getWebServiceResponseError());

			returnMessage.setData(resultBundle);
		} else {
			resultBundle.putString("ERROR", wsre.getMessage());
			returnMessage.setData(resultBundle);
		}
		sendMessage(returnMessage);
	}

	/**
	 * Helper method for sending the return message to the requester
	 */
	private void sendMessage(Message returnMessage) {
		try {
			// A client that has gone away raises RemoteException, which is logged and dropped; a
			// missing messenger extra fails here instead.
			messenger.send(returnMessage);
		}
		catch (RemoteException e) {
			Log.v(LOG_TAG, "Error sending message:" + e.getMessage());
		}
	}

	protected PharmacyUserRepo getPharmacyUserRepo() {
		return PharmacyUserUtil.getPharmacyUserRepo(getTaltelinContext());
	}

	@Override
	public TaltelinContext getTaltelinContext() {
		// Requires the Application to implement TaltelinContextProvider, otherwise the cast throws.
		return ((TaltelinContextProvider) getApplication()).getTaltelinContext();
	}
}
