/*
 * Shows the detail of one pharmacy prescription and loads that detail from a background service. A
 * caller builds the launch intent with one of the two static builders, which put in the patient
 * number, the prescription number and a feature name of "refills" or "prescription history".
 * onCreate stores the feature name in a static field before loadFragment reads it to pick which
 * fragment to attach. Only on first creation does it show a progress dialog and start the intent
 * service with a handler from the handler manager. The static listener hides the dialog and either
 * passes the response to the fragment or shows an error message.
 */
package com.taltelin.mobile.pharmacy.prescriptiondetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taltelin.mobile.R;
import com.taltelin.mobile.fragments.common.FragmentHelper;
import com.taltelin.mobile.pharmacy.BasePharmacyFragmentActivity;
import com.taltelin.mobile.pharmacy.domain.prescriptiondetail.PrescriptionDetailResponse;
import com.taltelin.mobile.pharmacy.service.is.PrescriptionDetailIntentService;
import com.taltelin.mobile.service.ServiceHandler;
import com.taltelin.mobile.service.ServiceHandlerListener;
import com.taltelin.mobile.service.ServiceHandlerManager;
import com.taltelin.mobile.ui.util.GUIUtil;
import com.taltelin.mobile.util.log.Log;

/**
 * Displays the pharmacy prescription detail for a single prescription.
 *
 *  This shares the PrescriptionDetailFragment between the refills and prescription history screens, and passes in
 *  the analytics feature name (either refills or prescription history).
 *
 */
public class PrescriptionDetailActivity extends BasePharmacyFragmentActivity {
	private static final String LOG_TAG = "PrescriptionDetailActivity";

	/**
	 * Extra keys written by the intent builders and read back in onCreate and
	 * startPrescriptionDetailsService.
	 */
	private static final String EXTRA_PATIENT_NUMBER = "EXTRA_PATIENT_NUMBER";
	private static final String EXTRA_PRESCRIPTION_NUMBER = "EXTRA_PRESCRIPTION_NUMBER";
	private static final String EXTRA_ANALYTICS_FEATURE = "EXTRA_ANALYTICS_FEATURE";

	/**
	 * Set by loadFragment on every creation, either to the fragment found by tag or to a new one,
	 * so handleSuccessfulResponse always reaches the attached fragment.
	 */
	private PrescriptionDetailFragment prescriptionDetailFragment;
	/**
	 * Must be assigned in onCreate before startPrescriptionDetailsService asks it for a service
	 * handler.
	 */
	private ServiceHandlerManager<PrescriptionDetailActivity> handlerManager;

	/**
	 * Holds "refills" or "prescription history" from the launching intent. Being static, it is
	 * shared by all instances of this activity and is overwritten on each onCreate.
	 */
	private static String featureName;

	/**
	 * Receives the result of the prescription detail service request.
	 */
	static class PrescriptionDetailServiceListener implements ServiceHandlerListener<PrescriptionDetailActivity> {

		@Override
		public void onSuccess(PrescriptionDetailActivity activity, Bundle data) {
			// The response may be null; handleSuccessfulResponse shows the error message in that
			// case.
			PrescriptionDetailResponse prescriptionDetailResponse = data
					.getParcelable("EXTRA_PRESCRIPTION_DETAILS");
			activity.hideProgressDialog();
			activity.handleSuccessfulResponse(prescriptionDetailResponse);
			// Only a successful call resets the pharmacy user's login expiry time; the error path
			// leaves it unchanged.
			activity.getPharmacyUserRepo().resetLoginExpireTime();
		}

		@Override
		public void onError(PrescriptionDetailActivity activity, String message) {
			activity.hideProgressDialog();
			// The service's message is not shown; the user always sees the same generic HTTP error
			// string.
			GUIUtil.displayMessage(activity, R.string.http_response_error);
		}

		@Override
		public void onAfterHandleMessage(PrescriptionDetailActivity activity, Bundle data) {
			//do nothing.
		}
	}

	/**
	 * Build the intent used to start this activity for Pharmacy - Refills.
	 *
	 * @param context application context
	 * @param patientNumber patient Id
	 * @param prescriptionNumber Prescription Number
	 * @return intent
	 */
	public static Intent buildIntentForRefills(final Context context,
			final String patientNumber, final String prescriptionNumber) {
		Intent intent = new Intent(context, PrescriptionDetailActivity.class);
		intent.putExtra(PrescriptionDetailActivity.EXTRA_PATIENT_NUMBER, patientNumber);
		intent.putExtra(PrescriptionDetailActivity.EXTRA_PRESCRIPTION_NUMBER, prescriptionNumber);
		// loadFragment compares against exactly "refills"; any other value, including the history
		// builder's string, selects the history fragment.
		intent.putExtra(EXTRA_ANALYTICS_FEATURE, "refills");
		return intent;
	}

	/**
	 * Build the intent used to start this activity for Pharmacy - Prescription History.
	 *
	 * @param context application context
	 * @param patientNumber patient Id
	 * @param prescriptionNumber Prescription Number
	 * @return intent
	 */
	public static Intent buildIntentForHistory(final Context context,
			final String patientNumber, final String prescriptionNumber) {
		Intent intent = new Intent(context, PrescriptionDetailActivity.class);
		intent.putExtra(PrescriptionDetailActivity.EXTRA_PATIENT_NUMBER, patientNumber);
		intent.putExtra(PrescriptionDetailActivity.EXTRA_PRESCRIPTION_NUMBER, prescriptionNumber);
		intent.putExtra(EXTRA_ANALYTICS_FEATURE, "prescription history");
		return intent;
	}

	/** {@inheritDoc} */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handlerManager = getHandlerManager();

		setTitle(R.string.action_bar_pharmacy_prescription_details);
		// Must run before loadFragment. If the extra is missing, featureName is null, and the
		// equals call in loadFragment throws when no fragment is found by tag.
		featureName = getIntent().getExtras().getString(EXTRA_ANALYTICS_FEATURE);

		Log.v(LOG_TAG, "onCreate processing featureName <"+featureName+">");

		loadFragment();
		// After recreation the service is not called again, because the fragment restores its
		// saved response itself.
		if (savedInstanceState == null) {
			startPrescriptionDetailsService(getIntent());
		}
	}

	/** {@inheritDoc} */
	@Override
	protected void onResume() {
		super.onResume();
	}

	private void loadFragment() {
		prescriptionDetailFragment = (PrescriptionDetailFragment) FragmentHelper
				.getFragmentByTag(this, "Primary");
		if (prescriptionDetailFragment == null) {
			if (featureName.equals("refills")) {
				prescriptionDetailFragment = PrescriptionDetailFragment.buildFragmentForRefills();
			}
			else {
				prescriptionDetailFragment = PrescriptionDetailFragment.buildFragmentForHistory();
			}
			FragmentHelper.addFragmentToActivity(this, prescriptionDetailFragment,
					"Primary");
		}
	}

	/**
	 * Looks up a handler named after the service so that results are routed back to a new
	 * PrescriptionDetailServiceListener. It then starts the service with the numbers taken from
	 * the launch intent.
	 */
	private void startPrescriptionDetailsService(Intent intent) {
		String patientNumber = intent.getStringExtra(PrescriptionDetailActivity.EXTRA_PATIENT_NUMBER);
		String prescriptionNumber = intent.getStringExtra(PrescriptionDetailActivity.EXTRA_PRESCRIPTION_NUMBER);

		ServiceHandlerListener<PrescriptionDetailActivity> listener = new PrescriptionDetailServiceListener();
		ServiceHandler serviceHandler = handlerManager.getServiceHandler(
				"PrescriptionDetailIntentService", listener);
		// Shown before the service starts; both onSuccess and onError hide it again.
		showProgressDialog(R.string.pharmacy_prescription_details_loading);
		startService(PrescriptionDetailIntentService.createPrescriptionDetailIntentService(this, serviceHandler,
				patientNumber, prescriptionNumber));
	}

	private void handleSuccessfulResponse(PrescriptionDetailResponse prescriptionDetailResponse) {

		if (prescriptionDetailResponse != null) {
			// The fragment's view must already exist, because setPrescriptionDetails fills view
			// fields directly.
			prescriptionDetailFragment.setPrescriptionDetails(prescriptionDetailResponse);
		} else {
			//handle a null response object returned.
			GUIUtil.displayMessage(this, R.string.http_response_error);
		}

	}

}
