/*
 * Shows a patient's prescription history. On creation the activity reads the cached patient
 * profile, shows a progress dialog and starts an intent service, passing it a handler obtained
 * from the activity's handler manager under a fixed tag. The service answers through a static
 * listener, which hides the dialog and then either shows an error message or passes the received
 * list back to the activity. The activity stores the list, resets the login expiry time and adds
 * the history fragment under the tag "Primary" if none is there yet. Each lifecycle method reports
 * to Callback before calling the superclass.
 */
package com.taltelin.mobile.pharmacy.newprescriptionhistory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dynatrace.android.callback.Callback;
import com.taltelin.mobile.R;
import com.taltelin.mobile.fragments.common.FragmentHelper;
import com.taltelin.mobile.fragments.common.PharmacyLauncher;
import com.taltelin.mobile.pharmacy.BasePharmacyFragmentActivity;
import com.taltelin.mobile.pharmacy.domain.patient.PatientProfile;
import com.taltelin.mobile.pharmacy.domain.prescriptionhistory.PrescriptionHistory;
import com.taltelin.mobile.pharmacy.service.is.PrescriptionHistoryIntentService;
import com.taltelin.mobile.service.ServiceHandler;
import com.taltelin.mobile.service.ServiceHandlerListener;
import com.taltelin.mobile.service.ServiceHandlerManager;
import com.taltelin.mobile.ui.util.GUIUtil;
import com.taltelin.mobile.util.log.Log;

import java.util.ArrayList;

public class NewPrescriptionHistoryActivity extends
		BasePharmacyFragmentActivity
{
	/**
	 * Null until a successful service response arrives; it is then handed to the fragment builder.
	 */
	private ArrayList<PrescriptionHistory> mHistoryTransactions;

	/**
	 * Key under which the history service handler is requested from the handler manager.
	 */
	public static final String PRESCRIPTION_HISTORY_HANDLER_TAG = "PRESCRIPTION_HISTORY_HANDLER_TAG";
	public static final String LOG_TAG="NewPrescriptionHistoryActivity";

	/**
	 * Holds prescriptions info extra.
	 */
	public static final String EXTRA_HISTORY_TRANSACTIONS = "EXTRA_HISTORY_TRANSACTIONS";

	/**
	 * Assigned in onCreate before startGetHistoryService runs, because that method dereferences
	 * it.
	 */
	private ServiceHandlerManager<NewPrescriptionHistoryActivity> mServiceHandlerManager;

	/**
	 * Builds a prescription history intent.
	 * 
	 * @param applicationContext
	 *            context
	 * @return Intent build intent
	 */
	public static Intent buildIntent(final Context applicationContext) {
		// Carries no extras, since the activity reads the patient from the user repository itself.
		Intent buildIntent = new Intent(applicationContext,
				NewPrescriptionHistoryActivity.class);
		return buildIntent;
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		Callback.onCreate(this);
		super.onCreate(savedInstanceState);
		setTitle(R.string.action_bar_pharmacy_prescription_history);

		// Pull the patient profile from the current in-memory store
		PatientProfile loadFromCache = getPharmacyUserRepo().getPatientProfileCacheBeingUsed();

		if (loadFromCache != null) {
			Log.v(LOG_TAG, "onCreate invoked for:"+loadFromCache.getFirstName()+" "+loadFromCache.getLastName());
		}
		// hook back into the service handler
		mServiceHandlerManager = getHandlerManager();

		// The profile may be null here; startGetHistoryService then falls back to an empty patient
		// number.
		startGetHistoryService(loadFromCache);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		// Back navigation opens the pharmacy screen with an empty bundle, then finish closes this
		// activity.
		new PharmacyLauncher().launch(this, getTaltelinContext(), null,
				Bundle.EMPTY);
		finish();
	}

	/**
	 * Executes service call.
	 * 
	 * @param patientProfile
	 *            PatientProfile
	 */
	private void startGetHistoryService(final PatientProfile patientProfile) {
		super.showProgressDialog(R.string.pharmacy_prescription_history_loading);
		ServiceHandlerListener<NewPrescriptionHistoryActivity> prescriptionHistoryListener = new PrescriptionHistoryListener();

		// register a service handler with the activity
		ServiceHandler theHandler = mServiceHandlerManager.getServiceHandler(
				PRESCRIPTION_HISTORY_HANDLER_TAG, prescriptionHistoryListener);

		// Stays empty if the profile or its number is null, and the service is still started with
		// that empty value.
		String patientNumber = "";
		if ((patientProfile != null) && 
			patientProfile.getPatientNumber() != null) {
			patientNumber = patientProfile.getPatientNumber();
		}
		Log.v(LOG_TAG, "startGetHistoryService invoked for patientNumber:"+patientNumber);
		Intent buildPrescriptionHistoryIntent = PrescriptionHistoryIntentService
				.buildPrescriptionHistoryIntent(this, theHandler,
						patientNumber);
		// The result arrives later, through theHandler, at PrescriptionHistoryListener rather than
		// as a return value.
		startService(buildPrescriptionHistoryIntent);
	}

	/**
	 * Handles successful prescription history response.
	 * 
	 * @param arrayList
	 *            Prescription history list
	 */
	private void handleSuccessfulHistoryResponse(
			final ArrayList<PrescriptionHistory> arrayList) {
		mHistoryTransactions = arrayList;

		// A successful history fetch extends the login session.
		getPharmacyUserRepo().resetLoginExpireTime();

		loadFragment();
	}

	/**
	 * Loads the prescription history fragment.
	 */
	private void loadFragment() {
		NewPrescriptionHistoryFragment prescriptionHistoryFragment = (NewPrescriptionHistoryFragment) FragmentHelper
				.getFragmentByTag(NewPrescriptionHistoryActivity.this,
						"Primary");

		// Adds the fragment only if none is tagged "Primary", so a second success does not stack
		// another fragment. An existing fragment keeps the list it was built with.
		if (prescriptionHistoryFragment == null) {
			FragmentHelper.addFragmentToActivity(
					NewPrescriptionHistoryActivity.this,
					NewPrescriptionHistoryFragment
							.buildFragment(mHistoryTransactions),
					"Primary");
		}
	}

	@Override
	protected void onDestroy() {
		Callback.onDestroy(this);
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		Callback.onPause(this);
		super.onPause();
	}

	@Override
	protected void onPostCreate(final Bundle savedInstanceState) {
		Callback.onPostCreate(this);
		super.onPostCreate(savedInstanceState);
	}

	@Override
	protected void onPostResume() {
		Callback.onPostResume(this);
		super.onPostResume();
	}

	@Override
	protected void onRestart() {
		Callback.onRestart(this);
		super.onRestart();
	}

	@Override
	protected void onResume() {
		Callback.onResume(this);
		super.onResume();
	}

	@Override
	protected void onStart() {
		Callback.onStart(this);
		super.onStart();
	}

	@Override
	protected void onStop() {
		Callback.onStop(this);
		super.onStop();
	}

	/**
	 * Handles prescription history call response.
	 */
	private static class PrescriptionHistoryListener implements
			ServiceHandlerListener<NewPrescriptionHistoryActivity> {

		/**
		 * The listener is static and receives the activity as an argument instead of holding it.
		 * This callback does nothing.
		 */
		@Override
		public void onAfterHandleMessage(
				final NewPrescriptionHistoryActivity activity, Bundle b) {
		}

		@Override
		public void onError(final NewPrescriptionHistoryActivity activity,
				final String message) {
			// The message argument is not shown; the user sees a fixed error string.
			activity.hideProgressDialog();
			GUIUtil.displayMessage(activity, R.string.http_response_error);
		}

		@SuppressWarnings("unchecked")
		@Override
		public void onSuccess(final NewPrescriptionHistoryActivity activity,
				final Bundle b) {

			// Double cast through the raw ArrayList turns the parcelable list into a
			// PrescriptionHistory list without a per-item check, hence the suppressed warning.
			ArrayList<PrescriptionHistory> prescriptionHistoryList = (ArrayList<PrescriptionHistory>) (ArrayList) b
					.getParcelableArrayList("EXTRA_PRESCRIPTION_HISTORY_LIST");

			Log.v(LOG_TAG, "PrescriptionHistoryListener.onSuccess returned list size:"+prescriptionHistoryList.size());

			// The dialog is hidden before the fragment is loaded.
			activity.hideProgressDialog();

			// Hand the received history over to the activity
			activity.handleSuccessfulHistoryResponse(prescriptionHistoryList);
		}
	}

}
