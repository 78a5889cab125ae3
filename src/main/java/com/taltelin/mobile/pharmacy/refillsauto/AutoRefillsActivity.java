/*
 * Lets the user view a patient's prescriptions, switch auto refill on or off for each one and save
 * the changes. onCreate attaches the fragment and, on a fresh start, requests patient profiles.
 * The first profile's refills are then loaded, or an empty list is shown if that patient isn't
 * enrolled. Each background request goes through an intent service whose handler is registered
 * under its own tag, and a static listener calls back into the activity. Toggle changes from the
 * list adapter store the changed list and enable the menu save button. Saving sends on/off lists,
 * reports a count to the view model and reloads the list on success.
 */
package com.taltelin.mobile.pharmacy.refillsauto;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.MenuItemCompat;
import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.R;
import com.taltelin.mobile.fragments.common.FragmentHelper;
import com.taltelin.mobile.pharmacy.BasePharmacyFragmentActivity;
import com.taltelin.mobile.pharmacy.common.SimpleAlertDialog;
import com.taltelin.mobile.pharmacy.domain.patient.PatientProfile;
import com.taltelin.mobile.pharmacy.domain.refills.PrescriptionRefill;
import com.taltelin.mobile.pharmacy.domain.refillsauto.AutoRefillEnrollmentStateList;
import com.taltelin.mobile.pharmacy.domain.refillsauto.AutoRefillPrescriptionEnrollResponseMaster;
import com.taltelin.mobile.pharmacy.patientprofile.PatientAutoRefillEnrollActivity;
import com.taltelin.mobile.pharmacy.refillsauto.adapter.AutoRefillsListViewAdapter;
import com.taltelin.mobile.pharmacy.service.is.AutoRefillsIntentService;
import com.taltelin.mobile.pharmacy.service.is.PatientProfilesIntentService;
import com.taltelin.mobile.service.ServiceHandlerListener;
import com.taltelin.mobile.service.ServiceHandlerManager;
import com.taltelin.mobile.ui.util.GUIUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 *
 * Activity that hosts the AutoRefillsFragment show a listing of prescriptions and allow
 * enroll/unenroll for auto refill
 *
 *
 */
public class AutoRefillsActivity extends BasePharmacyFragmentActivity implements
		AutoRefillsFragment.AutoRefillsFragmentHost,
		AutoRefillsListViewAdapter.AutoRefillEnrollmentToggle, SimpleAlertDialog.SimpleAlertDialogHost {
	/**
	 * Each kind of request gets its own handler tag, so the handler manager keeps a separate
	 * handler and listener for loading profiles, loading refills and saving.
	 */
	private static final String GET_PATIENT_PROFILE_HANDLER_TAG="GET_PATIENT_PROFILE_HANDLER_TAG";
	private static final String GET_AUTO_REFILLS_HANDLER_TAG="GET_AUTO_REFILLS_HANDLER_TAG";
	private static final String SAVE_AUTO_REFILLS_HANDLER_TAG="SAVE_AUTO_REFILLS_HANDLER_TAG";

	private AutoRefillsFragment autoRefillsFragment;

	/**
	 * Holds the latest refill list that had unsaved toggles. It starts as an immutable empty list
	 * and is replaced by toggle callbacks or by restored state.
	 */
	private List<PrescriptionRefill> refillsToSave = Collections.emptyList();

    private static final String EXTRA_MENU_BUTTON_STATE_KEY = "EXTRA_MENU_BUTTON_STATE_KEY";
    /**
     * Mirrors the save button's enabled flag so the flag survives recreation and can be applied
     * when the menu is built, since the button exists only after onCreateOptionsMenu.
     */
    private boolean saveButtonState = false;

    private static final String EXTRA_REFILLS_TO_SAVE_KEY = "EXTRA_REFILLS_TO_SAVE_KEY";

	private ServiceHandlerManager<AutoRefillsActivity> handlerManager;

	private TextView mSaveButton;

	/**
	 * Set when the enrollment screen returns OK and consumed in onResume.
	 */
	private PatientProfile patientFromEnrollmentActivity;

    @Inject
	public ViewModelProvider.Factory viewModelFactory;

    private AutoRefillsViewModel viewModel;

    public static Intent buildIntent(final Context context) {
        return new Intent(context, AutoRefillsActivity.class);
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The handler manager must be in place before any service starts, because each request
		// asks it for a handler.
		handlerManager = getHandlerManager();
		extractExtrasFromSavedState(savedInstanceState);
		loadFragment();
		// Profiles are fetched only on a fresh start; after recreation no profile request is sent
		// from here.
		if(savedInstanceState == null) {
			startPatientProfileService();
		}
        viewModel = new ViewModelProvider(this, viewModelFactory).get(AutoRefillsViewModel.class);

        final PatientProfile patientProfile = getPharmacyUserRepo().getDefaultProfile();

        // Analytics are sent only when a default profile exists, using that profile's enrollment
        // flag.
        if (patientProfile != null) {
            viewModel.analyticsAutoRefillsInit(patientProfile.getEnrolledForAutoRefill());
        }
	}

	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.pharmacy_autorefill_menu, menu);

        final MenuItem item = menu.findItem(R.id.menu_item_pharmacy_autorefill_save_id);
        final View view = MenuItemCompat.getActionView(item);
        // The save button is the action view of the menu item, and mSaveButton is assigned only
        // here. updateSaveButtonState dereferences it, so that method relies on the menu having
        // been created.
        mSaveButton = (TextView) view.findViewById(R.id.layout_item_pharmacy_autorefill_save_id);
        mSaveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Clicks on a disabled button are ignored, so a save starts only while unsaved
                // toggles are pending.
                if (view.isEnabled()) {
                    saveChangedRefills();
                }
            }
        });
	    // Reapplies the stored flag; for example, after a rotation with pending toggles the button
	    // comes back enabled.
	    mSaveButton.setEnabled(saveButtonState);
		mSaveButton.setContentDescription(getString(R.string.ada_save_button));

        return super.onCreateOptionsMenu(menu);
    }

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
        outState.putBoolean(EXTRA_MENU_BUTTON_STATE_KEY, saveButtonState);
        // refillsToSave may be an immutable or non-ArrayList list, so it is copied into the
        // ArrayList that putParcelableArrayList requires.
        outState.putParcelableArrayList(EXTRA_REFILLS_TO_SAVE_KEY, new ArrayList<>(refillsToSave));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// a patient just enrolled on the enrollment screen: mark them enrolled and reload their refills
		if(patientFromEnrollmentActivity != null) {
			// Runs once per enrollment result, because the field is cleared after this reload.
			patientFromEnrollmentActivity.setEnrolledForAutoRefill(true);
			// The fragment switches to the enrolled layout before the refill request returns.
			autoRefillsFragment.showDataPerIfEnrolledInAutoRefill(this, true);
			startAutoRefillsListService(patientFromEnrollmentActivity.getPatientNumber());
			patientFromEnrollmentActivity = null;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		/*
			When the patient enrolls for autorefills remember the selected patient,
			so that onResume refreshes the refills list with the autorefill display section
		 */
		if (resultCode == RESULT_OK)
		{
			switch (requestCode) {
				case PatientAutoRefillEnrollActivity.ACTIVITY_REQUEST_CODE:
					// Only an OK result for the enrollment request code records a patient; any
					// other result or code leaves the field unchanged.
					patientFromEnrollmentActivity = autoRefillsFragment.getSelectedPatient();
					break;
			}
		}
	}

	private void extractExtrasFromSavedState(Bundle savedInstanceState) {
		if(savedInstanceState != null) {
            saveButtonState = savedInstanceState.getBoolean(EXTRA_MENU_BUTTON_STATE_KEY);
            // Both values are read back under the same keys that onSaveInstanceState writes.
            refillsToSave = savedInstanceState.getParcelableArrayList(EXTRA_REFILLS_TO_SAVE_KEY);
        }
	}

	private void loadFragment() {
		// The fragment is looked up by the "Primary" tag first, so one already attached under that
		// tag is reused rather than added again.
		autoRefillsFragment = (AutoRefillsFragment) FragmentHelper.getFragmentByTag(this, "Primary");
		if(autoRefillsFragment == null) {
			autoRefillsFragment = AutoRefillsFragment.buildAutoRefillsFragment();
			FragmentHelper.addFragmentToActivity(this, autoRefillsFragment, "Primary");
		}
		// The host is set every time, including when the fragment was found by tag, so its
		// callbacks reach this activity instance.
		autoRefillsFragment.setHost(this);
	}

	// observable/listener for patient profile service
	private void startPatientProfileService() {
		// show progress and start the service that loads the patient profiles
		super.showProgressDialog(R.string.pharmacy_refills_auto_loading);
		ServiceHandlerListener<AutoRefillsActivity> handlerListener = new PatientProfileServiceListener();
		Intent intent = PatientProfilesIntentService.buildGetPatientProfilesIntent(this,
				handlerManager.getServiceHandler(GET_PATIENT_PROFILE_HANDLER_TAG, handlerListener));
		startService(intent);
	}

	/**
	 * Static nested class, so it holds no reference to the activity; the current activity arrives
	 * as target on each callback.
	 */
	static class PatientProfileServiceListener implements ServiceHandlerListener<AutoRefillsActivity> {

		@Override
		public void onSuccess(AutoRefillsActivity target, Bundle data) {
			// Profiles are given to handleSuccessfulResponse without a check, and the null and
			// empty cases are handled there.
			List<PatientProfile> profiles = data.getParcelableArrayList("EXTRA_PHARMACY_PATIENT_PROFILES");
			target.hideProgressDialog();
			target.handleSuccessfulResponse(profiles);
		}

		@Override
		public void onError(AutoRefillsActivity target, String message) {
			// A failure hides the progress dialog and shows a generic message, and the patient
			// filter is left unchanged.
			target.hideProgressDialog();
			GUIUtil.displayMessage(target, R.string.http_response_error);
		}

		@Override
		public void onAfterHandleMessage(AutoRefillsActivity target, Bundle data) {
		}
	}

	private void handleSuccessfulResponse(List<PatientProfile> profileList) {
		/*
			Set the patient list for spinner that shows the profiles
		 */
		setPatientFilter(profileList);

		/*
			the first element in the list of profiles is taken as the default patient
		 */
		if (profileList != null && !profileList.isEmpty()) {
			getRefillsForPatient(profileList.get(0));
		}
	}

	private void setPatientFilter(List<PatientProfile> profileList) {
		if (profileList != null) {
			// A null list leaves the fragment's patient filter untouched.
			autoRefillsFragment.setPatientFilterList(profileList);
		}
	}

	@Override
	public void onPatientSelected(PatientProfile profile) {
        // Whenever the patient changes and we were in an unsaved state, lose our unsaved state for the new patient
        updateSaveButtonState(false);
		getRefillsForPatient(profile);
	}

	@Override
	public void onPatientEnrollSelected(PatientProfile patientProfile){
		Intent toPatientEnrollment = PatientAutoRefillEnrollActivity.buildPatientAutoRefillEnrollIntent(this, patientProfile);
		startActivityForResult(toPatientEnrollment, PatientAutoRefillEnrollActivity.ACTIVITY_REQUEST_CODE);
	}

	private void getRefillsForPatient(PatientProfile profile) {
		// A patient who isn't enrolled gets an empty list and no service call, while an enrolled
		// patient triggers a fetch by patient number. Either way, the fragment then shows the
		// layout that matches the flag.
		boolean enrollInAutoRefill = profile.getEnrolledForAutoRefill();
		if(enrollInAutoRefill) {
			startAutoRefillsListService(profile.getPatientNumber());
		}
		else {
			autoRefillsFragment.setAutoRefillData(new ArrayList<PrescriptionRefill>());
		}
		autoRefillsFragment.showDataPerIfEnrolledInAutoRefill(this, enrollInAutoRefill);
	}

	// observable and listener for get auto refills
	private void startAutoRefillsListService(String patientNumber) {
		// The progress dialog opened here is hidden by whichever listener callback runs, success
		// or error.
		super.showProgressDialog(R.string.pharmacy_refills_auto_loading);
		ServiceHandlerListener<AutoRefillsActivity> handlerListener = new AutoRefillsServiceListener();
        final Intent getAutoRefillsForAPatient = AutoRefillsIntentService.buildGetAutoRefillsForAPatientIntent(this,
                handlerManager.getServiceHandler(GET_AUTO_REFILLS_HANDLER_TAG, handlerListener), patientNumber);
		startService(getAutoRefillsForAPatient);
	}

	/**
	 * Static like the profile listener; the activity is passed in as target.
	 */
	static class AutoRefillsServiceListener implements ServiceHandlerListener<AutoRefillsActivity> {

		@Override
		public void onSuccess(AutoRefillsActivity target, Bundle data) {
			target.hideProgressDialog();
			List<PrescriptionRefill> refills = data.getParcelableArrayList("EXTRA_AUTO_REFILLS_FOR_A_PATIENT");
			target.handleSuccessfulAutoRefillsResponse(refills);
		}

		@Override
		public void onError(AutoRefillsActivity target, String message) {
			target.hideProgressDialog();
			GUIUtil.displayMessage(target, R.string.http_response_error);
			// On failure the list is cleared, so refills of a previously shown patient do not stay
			// on screen.
			target.displayEmptyData();
		}

		@Override
		public void onAfterHandleMessage(AutoRefillsActivity target, Bundle data) {
		}
	}

	private void handleSuccessfulAutoRefillsResponse(List<PrescriptionRefill> refills) {
		autoRefillsFragment.setAutoRefillData(refills);
	}

	private void displayEmptyData() {
		// An empty list goes through the same path as a real result.
		handleSuccessfulAutoRefillsResponse(new ArrayList<PrescriptionRefill>(0));
	}

	// observable and listener for saving enrollment changes

	private void saveChangedRefills() {
		// The dialog opens before the request is built and is closed by
		// SaveAutoRefillEnrollmentListener.
		showProgressDialog(R.string.pharmacy_refills_auto_save_loading);
		final AutoRefillEnrollmentStateList enrollmentList = buildEnrollmentList();

        // Analytics are sent before the request starts, so the reported count reflects the
        // intended change whether or not the save succeeds.
        sendAutoRefillsAnalytics(enrollmentList);

		startService(buildSaveEnrollmentIntent(enrollmentList));
	}

    private void sendAutoRefillsAnalytics(final AutoRefillEnrollmentStateList enrollmentList) {
        // Projects how many prescriptions will be on auto refill after the save: the current
        // count, plus those switched on, minus those switched off. For example, 3 currently on, 2
        // in the on list and 1 in the off list gives 3 + 2 - 1 = 4. A null list adds or removes
        // nothing.
        int currentOnAutoRefillCount =
                PrescriptionRefill.countOfActiveOnAutoRefills(autoRefillsFragment.getRefills());
        int onAutoRefillCount = currentOnAutoRefillCount;

        if (enrollmentList.getOnList() != null) {
            onAutoRefillCount = currentOnAutoRefillCount + enrollmentList.getOnList().size();
        }
        if (enrollmentList.getOffList() != null) {
            onAutoRefillCount = onAutoRefillCount - enrollmentList.getOffList().size();
        }

        viewModel.analyticsAutoRefillsUpdatePref(onAutoRefillCount);
    }

    private AutoRefillEnrollmentStateList buildEnrollmentList() {
		// Requires a selected patient in the fragment; the on/off lists are built for that
		// patient's number.
		final String patientNumber = autoRefillsFragment.getSelectedPatient().getPatientNumber();
		final AutoRefillEnrollmentStateList saveList = new AutoRefillEnrollmentStateList(patientNumber);

		// build the on/off lists from the refills needing save
		saveList.buildOnOffList(refillsToSave);

		return saveList;
	}

	private Intent buildSaveEnrollmentIntent(AutoRefillEnrollmentStateList saveList) {
		ServiceHandlerListener<AutoRefillsActivity> saveHandlerListener = new SaveAutoRefillEnrollmentListener();
		// The save handler is registered under its own tag, separate from the two load handlers.
		Intent intent = AutoRefillsIntentService.buildSavePrescriptionEnrollmentStatesIntent(this,
				handlerManager.getServiceHandler(SAVE_AUTO_REFILLS_HANDLER_TAG, saveHandlerListener), saveList);
		return intent;
	}

	static class SaveAutoRefillEnrollmentListener implements ServiceHandlerListener<AutoRefillsActivity> {

		@Override
		public void onSuccess(AutoRefillsActivity target, Bundle data) {
			// The request list is read back from the result, so the success path knows which
			// patient's refills to reload.
			AutoRefillEnrollmentStateList saveList = data.getParcelable("EXTRA_AUTO_REFILLS_ENROLLMENT_REQUEST_LIST_KEY");
			AutoRefillPrescriptionEnrollResponseMaster response = data.getParcelable("EXTRA_AUTO_REFILLS_ENROLLMENT_RESPONSE_KEY");
			target.hideProgressDialog();
			target.handlerSaveRefillsSuccessfulResponse(saveList, response);
		}

		@Override
		public void onError(AutoRefillsActivity target, String message) {
			target.hideProgressDialog();
			GUIUtil.displayMessage(target, R.string.http_response_error);
		}

		@Override
		public void onAfterHandleMessage(AutoRefillsActivity target, Bundle data) {
		}
	}

	private void handlerSaveRefillsSuccessfulResponse(AutoRefillEnrollmentStateList saveList, AutoRefillPrescriptionEnrollResponseMaster response) {
		// A successful response disables save and reloads the list. A failed response keeps the
		// button state and opens a dialog whose OK reloads that patient's refills.
		if(response.isSuccessful()) {
			GUIUtil.displayMessage(this, getString(R.string.pharmacy_refills_auto_save_success_message));
			updateSaveButtonState(false);
			startAutoRefillsListService(saveList.getPatientNumber()); //refresh refill list for the patient on screen
		} else {
			showSaveFailedDialog(getString(R.string.pharmacy_refills_auto_save_failed_message), saveList.getPatientNumber());
		}
	}

	// interface AutoRefillEnrollmentToggle callback

    @Override
    public void onAutoRefillToggleChanged(
            List<PrescriptionRefill> currentRefillsState,
            PrescriptionRefill refill,
            boolean changedState) {
        // The whole current list is kept, not just the toggled refill, and only while
        // getAutoRefillDirtyCount reports at least one. At zero the button is disabled and
        // refillsToSave keeps its last value, which the disabled button stops from being sent.
        if (PrescriptionRefill.getAutoRefillDirtyCount(currentRefillsState) > 0) {
            refillsToSave = currentRefillsState;
            updateSaveButtonState(true);
        } else {
            updateSaveButtonState(false);
        }
    }

    private void updateSaveButtonState(boolean isEnabled) {
        // The flag is stored as well as applied, so onSaveInstanceState and onCreateOptionsMenu
        // see the same state.
        saveButtonState = isEnabled;
        mSaveButton.setEnabled(saveButtonState);
    }

    private void showSaveFailedDialog(String message, String patientNumber) {
		SimpleAlertDialog dialog = new SimpleAlertDialog();
		Dialog dialog2 = dialog.buildOneButtonDialog(this, -1, message, R.string.common_ok);

		Bundle dialogArgs = new Bundle();
		// The patient number is carried in the dialog's data, so alertButtonPositiveClick, reached
		// through host, knows which patient to reload.
		dialogArgs.putString("EXTRA_PATIENT_NUMBER_KEY", patientNumber);
		dialog.setData(dialogArgs);
		dialog.host = this;
		dialog2.show();
	}

	@Override
	public void alertButtonPositiveClick(DialogInterface dialog, Bundle data) {
		// retry fetching the refills for the patient
		startAutoRefillsListService(data.getString("EXTRA_PATIENT_NUMBER_KEY"));
	}

	@Override
	public void alertButtonNegativeClick(DialogInterface dialog, Bundle data) {
	}
}
