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
import com.taltelin.mobile.pharmacy.domain.MobilePharmacyResponse;
import com.taltelin.mobile.pharmacy.domain.patient.NotificationSettings;
import com.taltelin.mobile.pharmacy.domain.patient.PPSRXAddress;
import com.taltelin.mobile.pharmacy.domain.patient.PatientProfile;
import com.taltelin.mobile.pharmacy.domain.patient.UpdatePatientProfileResponse;
import com.taltelin.mobile.pharmacy.domain.patient.UpdatedPatientProfileRequest;
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserRepo;
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil;
import com.taltelin.mobile.pharmacy.service.ws.PatientProfilesWebServiceAdapter;
import com.taltelin.mobile.pharmacy.service.ws.mocks.MockPatientProfilesWebService;
import com.taltelin.mobile.util.app.ApplicationException;
import com.taltelin.mobile.util.log.Log;
import com.taltelin.mobile.util.ws.WebServiceResponseException;

import dagger.android.DaggerIntentService;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * This intent service is used for invoking the getPatientProfilesList, savePatientProfile, savePatientProfileAddress
 * and savePatientNotificationSettings methods (either from the web service adapter, or the mock). This is
 * accomplished by passing in an operation key (one of the above) with the intent
 * 
 */
public class PatientProfilesIntentService extends DaggerIntentService
		implements TaltelinContextProvider {
	private static final String LOG_TAG = "PatientProfilesIntentService";

	/**
	 * The operation keys are ints 1 to 4; a missing extra reads as 0, which matches no operation,
	 * so nothing is sent back at all.
	 */
	private static final String EXTRA_PROFILES_SERVICE_OPERATION_KEY = "EXTRA_PROFILES_SERVICE_OPERATION_KEY";
	private static final int GET_PROFILES_KEY = 1;
	private static final int SAVE_PROFILES_KEY = 2;
	private static final int SAVE_PROFILE_ADDRESS_KEY = 3;
	private static final int SAVE_NOTIFICATION_SETTINGS_KEY = 4;
	/**
	 * Unlike the notifications service, this messenger key is private, so intents must come from
	 * the build methods here.
	 */
	private static final String MESSENGER = "Messenger";

	public static final String EXTRA_PHARMACY_PATIENT_PROFILE_DATA = "EXTRA_PHARMACY_PATIENT_PROFILES";
	public static final String EXTRA_SAVE_PATIENT_PROFILE_REQUEST = "EXTRA_SAVE_PATIENT_PROFILE_REQUEST";
	public static final String EXTRA_SAVE_PATIENT_PROFILE_ADDRESS_REQUEST = "EXTRA_SAVE_PATIENT_PROFILE_ADDRESS_REQUEST";
	public static final String EXTRA_SAVE_PATIENT_PROFILE_ADDRESS_RESPONSE = "EXTRA_SAVE_PATIENT_PROFILE_ADDRESS_RESPONSE";
	public static final String EXTRA_SAVE_PATIENT_NOTIFICATION_SETTINGS_REQUEST = "EXTRA_SAVE_PATIENT_NOTIFICATION_SETTINGS_REQUEST";
	public static final String EXTRA_SAVE_PATIENT_NOTIFICATION_SETTINGS_RESPONSE = "EXTRA_SAVE_PATIENT_NOTIFICATION_SETTINGS_RESPONSE";

	@Inject
	PatientProfilesWebServiceAdapter webServiceAdapter;

	public PatientProfilesIntentService() {
		super("PatientProfilesIntentService");
	}

	/**
	 * Method for building the pharmacy GetPatientProfiles operation intent
	 */
	public static Intent buildGetPatientProfilesIntent(final Context context, final Handler handler) {
		Intent intent = new Intent(context, PatientProfilesIntentService.class);
		intent.putExtra(MESSENGER, new Messenger(handler));
		intent.putExtra(EXTRA_PROFILES_SERVICE_OPERATION_KEY, GET_PROFILES_KEY);
		return intent;
	}

	/**
	 * Method for building the pharmacy SavePatientProfile operation intent
	 */
	public static Intent buildSavePatientProfileIntent(final Context context, final Handler handler,
			UpdatedPatientProfileRequest updatedPatientProfileRequest) {
		Intent intent = new Intent(context, PatientProfilesIntentService.class);
		intent.putExtra(MESSENGER, new Messenger(handler));
		intent.putExtra(EXTRA_PROFILES_SERVICE_OPERATION_KEY, SAVE_PROFILES_KEY);
		intent.putExtra(EXTRA_SAVE_PATIENT_PROFILE_REQUEST, updatedPatientProfileRequest);
		return intent;
	}

	/**
	 * Method for building the pharmacy SavePatientProfileAddress operation intent
	 */
	public static Intent buildSavePatientProfileAddressIntent(final Context context, final Handler handler,
			PPSRXAddress ppsrxAddress) {
		Intent intent = new Intent(context, PatientProfilesIntentService.class);
		intent.putExtra(MESSENGER, new Messenger(handler));
		intent.putExtra(EXTRA_PROFILES_SERVICE_OPERATION_KEY, SAVE_PROFILE_ADDRESS_KEY);
		intent.putExtra(EXTRA_SAVE_PATIENT_PROFILE_ADDRESS_REQUEST, ppsrxAddress);
		return intent;
	}

	/**
	 * Method for building the pharmacy Save Patient Notification Settings operation intent
	 */
	public static Intent buildSaveNotificationSettingsIntent(final Context context, final Handler handler,
			NotificationSettings notificationSettings) {
		Intent intent = new Intent(context, PatientProfilesIntentService.class);
		intent.putExtra(MESSENGER, new Messenger(handler));
		intent.putExtra(EXTRA_PROFILES_SERVICE_OPERATION_KEY, SAVE_NOTIFICATION_SETTINGS_KEY);
		intent.putExtra(EXTRA_SAVE_PATIENT_NOTIFICATION_SETTINGS_REQUEST,
				notificationSettings);
		return intent;
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	/**
	 * Handles the intent messenger passed in, running the requested operation (against either a mock
	 * implementation in development mode, or a real web service implementation), then sending out the
	 * appropriate messages
	 */
	@Override
	protected void onHandleIntent(Intent intent) {
		Log.v(LOG_TAG, "onHandleIntent invoked");

		Messenger messenger = (Messenger) intent.getParcelableExtra(MESSENGER);
		// Made up front and passed only to the error handlers; success paths obtain their own
		// message.
		Message serviceResponseMessage = Message.obtain(); // Return message

		try {
			processServiceRequest(messenger, intent);
		}
		catch (ApplicationException ae) {
			processApplicationErrors(messenger, serviceResponseMessage, ae);
		}
		catch (WebServiceResponseException wsre) {
			processWebServiceErrors(messenger, serviceResponseMessage, wsre);
		}
	}

	/**
	 * Based on the operation key (either GET_PROFILES_KEY, SAVE_PROFILES_KEY, SAVE_PROFILE_ADDRESS_KEY, or
	 * SAVE_NOTIFICATION_SETTINGS_KEY) invoke the appropriate processing method
	 * 
	 * @throws ApplicationException
	 * @throws WebServiceResponseException
	 */
	private void processServiceRequest(Messenger messenger, Intent intent) throws ApplicationException,
			WebServiceResponseException {

		// The checks are independent ifs rather than else-ifs, which is fine only while the keys
		// stay distinct.
		int operationKey = intent.getIntExtra(EXTRA_PROFILES_SERVICE_OPERATION_KEY, 0);

		if (operationKey == GET_PROFILES_KEY) {
			getPatientProfileList(messenger);
		}
		if (operationKey == SAVE_PROFILES_KEY) {
			saveUpdatedPatientProfile(messenger, intent);
		}
		if (operationKey == SAVE_PROFILE_ADDRESS_KEY) {
			saveUpdatedPatientProfileAddress(messenger, intent);
		}
		if (operationKey == SAVE_NOTIFICATION_SETTINGS_KEY) {
			saveUpdatedNotificationSettings(messenger, intent);
		}
	}

	/**
	 * Method used for retrieving the current patient profiles list and building the appropriate returning messages
	 * 
	 * @throws ApplicationException
	 * @throws WebServiceResponseException
	 */
	private void getPatientProfileList(Messenger messenger) throws ApplicationException, WebServiceResponseException {

		List<PatientProfile> patientProfileList; // JSON returns a list of patient profiles

		// Development mode reads profiles from the mock; both sources may return null.
		if (ConfigurationClient.isFeatureToggleEnabled(getTaltelinContext(),
				FeatureSet.FeatureToggle.FEATURE_TOGGLE_ENABLE_PHARMACY_DEVELOPMENT_MODE)) {
			patientProfileList = MockPatientProfilesWebService.getPatientProfiles(getApplicationContext());
		}
		else {
			patientProfileList = webServiceAdapter.getPatientProfiles();
		}

		// A null list becomes empty, so the client always receives a list, and sorting happens
		// only on real data.
		if (patientProfileList != null) {
			// Sort the list of patient profiles
			PatientProfile.sortThePatientProfiles(patientProfileList);
		}
		else {
			patientProfileList = new ArrayList<PatientProfile>();
		}

		// send the list back to the client
		sendGetPatientProfilesMessage(messenger, patientProfileList);

	}

	/**
	 * Send the return message back to the UI by calling sendMessage
	 */
	private void sendGetPatientProfilesMessage(Messenger messenger, List<PatientProfile> patientProfileList) {

		Message returnMessage = Message.obtain();
		Bundle successBundle = new Bundle();
		// Copied into an ArrayList because putParcelableArrayList needs one.
		successBundle.putParcelableArrayList(EXTRA_PHARMACY_PATIENT_PROFILE_DATA,
				new ArrayList<PatientProfile>(patientProfileList));
		returnMessage.setData(successBundle);
		sendMessage(messenger, returnMessage);

	}

	/**
	 * Method used for saving the updated patient profile (through the mock or the real web service) and building
	 * the appropriate returning messages. The request is read from the intent built by
	 * <code> buildSavePatientProfileIntent </code>
	 * 
	 * @throws ApplicationException
	 * @throws WebServiceResponseException
	 */
	private void saveUpdatedPatientProfile(Messenger messenger,
			Intent intent) throws ApplicationException, WebServiceResponseException {

		Log.v(LOG_TAG, "invoking saveUpdatedPatientProfile");

		UpdatedPatientProfileRequest requestData = intent
				.getParcelableExtra(EXTRA_SAVE_PATIENT_PROFILE_REQUEST);
		UpdatePatientProfileResponse savedPatientProfileResponse;

		if (ConfigurationClient.isFeatureToggleEnabled(getTaltelinContext(),
				FeatureSet.FeatureToggle.FEATURE_TOGGLE_ENABLE_PHARMACY_DEVELOPMENT_MODE)) {
			savedPatientProfileResponse = MockPatientProfilesWebService
					.savePatientProfile(this, requestData);
		}
		else {
			savedPatientProfileResponse = webServiceAdapter.savePatientProfile(requestData);
		}

		// A null service result becomes a failure response with "no message", so the client always
		// gets a response object.
		savedPatientProfileResponse =
				savedPatientProfileResponse == null
						? new UpdatePatientProfileResponse(false, null, "no message")
						: savedPatientProfileResponse;

		// send the last updated patient profile data back to the client
		sendSavePatientProfileMessage(messenger, requestData, savedPatientProfileResponse);

	}

	/**
	 * Sends the returning patient data back to the UI
	 */
	private void sendSavePatientProfileMessage(
			Messenger messenger,
			UpdatedPatientProfileRequest patientProfile,
			UpdatePatientProfileResponse savedPatientProfileResponse) {
		Message returnMessage = Message.obtain();
		Bundle successBundle = new Bundle();
		// The original request goes back with the result, letting the client match the reply to
		// what it asked to save.
		successBundle.putParcelable(EXTRA_SAVE_PATIENT_PROFILE_REQUEST, patientProfile);
		successBundle.putParcelable(EXTRA_PHARMACY_PATIENT_PROFILE_DATA, savedPatientProfileResponse);
		returnMessage.setData(successBundle);
		sendMessage(messenger, returnMessage);
	}

	/**
	 * saveUpdatedPatientProfileAddress
	 * 
	 * @throws ApplicationException
	 * @throws WebServiceResponseException
	 */
	private void saveUpdatedPatientProfileAddress(Messenger messenger,
			Intent intent) throws ApplicationException, WebServiceResponseException {

		Log.v(LOG_TAG, "invoking saveUpdatedPatientProfileAddress");

		PPSRXAddress requestData = (PPSRXAddress) intent
				.getParcelableExtra(EXTRA_SAVE_PATIENT_PROFILE_ADDRESS_REQUEST);
		// Needs a cached patient profile in the repo; if none is set, this throws a runtime
		// exception that escapes the catch blocks, so no reply is sent.
		String userId = getPharmacyUserRepo().getPatientProfileCacheBeingUsed().getPatientNumber();
		// the mock service is not used for this operation
		MobilePharmacyResponse savedPatientProfileAddressResponse = webServiceAdapter.savePatientProfileAddress(
				requestData,
				userId);

		// A null result is replaced with a failed MobilePharmacyResponse so the client always gets
		// a parcelable.
		savedPatientProfileAddressResponse =
				savedPatientProfileAddressResponse == null
						? new MobilePharmacyResponse(false,
								"no message")
						: savedPatientProfileAddressResponse;

		// send the response back to the client
		sendSavePatientProfileAddressMessage(messenger, savedPatientProfileAddressResponse);

	}

	/**
	 * Sends the address save response back to the UI
	 */
	private void sendSavePatientProfileAddressMessage(Messenger messenger,
			MobilePharmacyResponse savedPatientProfileAddressResponse) {
		Message returnMessage = Message.obtain();
		Bundle successBundle = new Bundle();
		successBundle.putParcelable(EXTRA_SAVE_PATIENT_PROFILE_ADDRESS_RESPONSE, savedPatientProfileAddressResponse);
		returnMessage.setData(successBundle);
		sendMessage(messenger, returnMessage);
	}

	/**
	 * Saves the patient notification settings through the web service
	 * 
	 * @throws ApplicationException
	 * @throws WebServiceResponseException
	 */
	private void saveUpdatedNotificationSettings(
			Messenger messenger, Intent intent) throws ApplicationException,
			WebServiceResponseException {

		Log.v(LOG_TAG, "invoking saveUpdatedPatientProfileAddress");

		NotificationSettings requestData = (NotificationSettings) intent
				.getParcelableExtra(EXTRA_SAVE_PATIENT_NOTIFICATION_SETTINGS_REQUEST);

		// the mock service is not used for this operation
		MobilePharmacyResponse savedPatientProfileNotificationResponse = webServiceAdapter
				.savePatientNotificationSettings(requestData);

		// Same null fallback as the address save: a false response with "no message".
		savedPatientProfileNotificationResponse =
				savedPatientProfileNotificationResponse == null
						? new MobilePharmacyResponse(false, "no message")
						: savedPatientProfileNotificationResponse;

		// send the response back to the client
		sendSaveUpdateNotificationSettingsMessage(messenger, savedPatientProfileNotificationResponse);

	}

	/**
	 * Sends the notification settings save response back to the UI
	 */
	private void sendSaveUpdateNotificationSettingsMessage(Messenger messenger,
			MobilePharmacyResponse savedPatientProfileNotificationResponse) {
		Message returnMessage = Message.obtain();
		Bundle successBundle = new Bundle();
		successBundle.putParcelable(EXTRA_SAVE_PATIENT_NOTIFICATION_SETTINGS_RESPONSE,
				savedPatientProfileNotificationResponse);
		returnMessage.setData(successBundle);
		sendMessage(messenger, returnMessage);
	}

	/**
	 * Handles sending the return message to the UI
	 */
	private void sendMessage(Messenger messenger, Message returnMessage) {
		try {
			// A dead client causes RemoteException, which is only logged; with no messenger extra
			// this line throws instead.
			messenger.send(returnMessage);
		}
		catch (RemoteException e) {
			Log.v(LOG_TAG, "Error sending message:" + e.getMessage());
		}
	}

	private void processApplicationErrors(Messenger messenger, Message returnMessage, ApplicationException ae) {
		Log.v(LOG_TAG, "onHandleIntent threw exception: " + ae.getMessage());
		Bundle errorBundle = new Bundle();
		// The client sees fixed text under "ERROR"; details go only to the log.
		errorBundle.putString("ERROR",
				"We are experiencing technical difficulties. Please try to view this feature again in a few moments.");
		returnMessage.setData(errorBundle);
		sendMessage(messenger, returnMessage);
	}

	private void processWebServiceErrors(Messenger messenger, Message returnMessage, WebServiceResponseException wsre) {
		Bundle errorBundle = new Bundle();
		// A 401 is sent as the error object under its own key so the client can deal with an
		// unauthorized session; other errors send the message text under "ERROR".
		if (wsre.getWebServiceResponseError() != null
				&& wsre.getWebServiceResponseError().getStatus() == HttpURLConnection.HTTP_UNAUTHORIZED) {
			errorBundle.putParcelable("SERVICE_ERROR_PHARMACY_UNAUTHORIZED",
					wsre.getWebServiceResponseError());
			returnMessage.setData(errorBundle);
		} else {
			errorBundle.putString("ERROR", wsre.getMessage());
			returnMessage.setData(errorBundle);
		}
		sendMessage(messenger, returnMessage);
	}

	protected PharmacyUserRepo getPharmacyUserRepo() {
		return PharmacyUserUtil.getPharmacyUserRepo(getTaltelinContext());
	}

	@Override
	public TaltelinContext getTaltelinContext() {
		// Assumes the Application implements TaltelinContextProvider; otherwise the cast throws.
		return ((TaltelinContextProvider) getApplication()).getTaltelinContext();
	}
}
