/*
 * Runs the screen that enrolls one patient profile, passed in the launching intent, into auto
 * refills. On first creation it asks a background service for the patient's auto refill info, to
 * fill in the pharmacies shown by the hosted enrollment fragment. The user can change the pickup
 * pharmacy through a full-screen locator or a selector dialog, chosen by device size and a feature
 * flag. On confirm, profile changes are saved first when the change tracker lists any, and
 * enrollment is sent only after a successful save; otherwise enrollment is sent at once. Each
 * service call is an intent service answered through a handler looked up by tag, whose static
 * listener receives the current activity, and a successful enrollment finishes the screen with
 * RESULT_OK.
 */
package com.taltelin.mobile.pharmacy.patientprofile;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dynatrace.android.callback.Callback;
import com.taltelin.mobile.R;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject;
import com.taltelin.mobile.components.StoreLocatorLayout;
import com.taltelin.mobile.fragments.common.FragmentHelper;
import com.taltelin.mobile.pharmacy.BasePharmacyFragmentActivity;
import com.taltelin.mobile.pharmacy.analytics.PharmacyAnalytics;
import com.taltelin.mobile.pharmacy.domain.patient.PatientProfile;
import com.taltelin.mobile.pharmacy.domain.patient.PatientProfileChangeTracker;
import com.taltelin.mobile.pharmacy.domain.patient.UpdatePatientProfileResponse;
import com.taltelin.mobile.pharmacy.domain.patient.UpdatedPatientProfileRequest;
import com.taltelin.mobile.pharmacy.domain.patient.UserRelationship;
import com.taltelin.mobile.pharmacy.domain.refillsauto.AutoRefillsInfoResponse;
import com.taltelin.mobile.pharmacy.domain.refillsauto.AutoRefillsProgramEnrollmentRequest;
import com.taltelin.mobile.pharmacy.domain.refillsauto.AutoRefillsProgramEnrollmentResponse;
import com.taltelin.mobile.pharmacy.domain.storepharmacy.PharmacyDTO;
import com.taltelin.mobile.pharmacy.domain.ui.PickupLocationPresenter;
import com.taltelin.mobile.pharmacy.newpharmacylocator.ui.PharmacyLocatorActivity;
import com.taltelin.mobile.pharmacy.pharmlocator.PharmacySelectorFragment;
import com.taltelin.mobile.pharmacy.pharmlocator.PharmacyStoreLocatorFragmentActivity;
import com.taltelin.mobile.pharmacy.refillsauto.AutoRefillsAnalyticsEvents;
import com.taltelin.mobile.pharmacy.refillsauto.AutoRefillsTermsAndConditionsActivity;
import com.taltelin.mobile.pharmacy.refillsauto.AutoRefillsViewModel;
import com.taltelin.mobile.pharmacy.service.is.AutoRefillsIntentService;
import com.taltelin.mobile.pharmacy.service.is.PatientProfilesIntentService;
import com.taltelin.mobile.service.ServiceHandler;
import com.taltelin.mobile.service.ServiceHandlerListener;
import com.taltelin.mobile.service.ServiceHandlerManager;
import com.taltelin.mobile.store.StoreLocatorComponentHost;
import com.taltelin.mobile.store.model.TaltelinStore;
import com.taltelin.mobile.storelocator.StoreLocatorLayoutListener;
import com.taltelin.mobile.ui.util.GUIUtil;
import com.taltelin.mobile.util.IntentUtil;
import com.taltelin.mobile.util.LayoutTypeSpecifications;
import com.taltelin.mobile.util.log.Log;
import com.taltelin.mobile.util.permission.PermissionUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * This class facilitates enrolling a patient into auto refills, showing the patient's home
 * pharmacy and the pharmacy that will be assigned the auto refills for the given patient.
 */
public class PatientAutoRefillEnrollActivity extends BasePharmacyFragmentActivity implements PickupLocationPresenter.PickupLocationPresenterHost,
        StoreLocatorComponentHost, PatientAutoRefillEnrollFragment.PatientAutoRefillEnrollFragmentHost {

    /**
     * The intent extra key that will be used to access the PatientProfile to enroll.
     */
    public static final String EXTRA_PATIENT_PROFILE = "EXTRA_PATIENT_PROFILE";

    /**
     * The intent extra key that is used to facilitate the data transfer of the list of
     * patient profiles
     * that belong to the logged in user.
     */
    public static final String EXTRA_PHARMACY_PATIENT_PROFILE_DATA = "EXTRA_PHARMACY_PATIENT_PROFILES";

    /**
     * The tag for handling responses from the service when saving a PatientProfile.
     */
    private static final String PATIENTPROFILE_SAVE_HANDLER_TAG = "PATIENTPROFILE_SAVE_HANDLER_TAG";

    /**
     * The tag for handling responses from the service when getting or refreshing patient profile
     */
    String PHARMACY_GET_PROFILES_HANDLER_TAG = "PHARMACY_GET_PROFILES_HANDLER_TAG";

    /**
     * The tag for handling responses from the service when enrolling a patient into auto refills
     */
    private static final String PATIENTPROFILE_ENROLL_HANDLER_TAG = "PATIENTPROFILE_ENROLL_HANDLER_TAG";

    /**
     * Tag for the handler that receives the auto refill info fetched on first creation to prefill
     * the pickup and home pharmacies.
     */
    private static final String AUTO_REFILL_GET_INFO_HANDLER_TAG = "AUTO_REFILL_GET_INFO_HANDLER_TAG";

    /**
     * The intent extra key that will be used to know that a user has just finished
     * filling out patient data and wants to enroll this patient
     */
    public static final String EXTRA_ENROLL_PATIENT = "EXTRA_ENROLL_PATIENT";

    public static final int ACTIVITY_REQUEST_CODE = 3;

    /**
     * Obtained in onCreate before any service is started; each start method asks it for a handler
     * by tag, so every kind of service call has its own handler and listener.
     */
    private ServiceHandlerManager<PatientAutoRefillEnrollActivity> handlerManager;

    /**
     * Either restored by the fragment manager under the "Primary" tag or newly added; stays null
     * when no profile came in the intent, and every pickup location update is routed through it.
     */
    private PatientAutoRefillEnrollFragment patientAutoEnrollFragment;

    /**
     * Set only while the selector dialog has been shown or restored after recreation; onResume
     * uses a non-null value to re-attach this instance's listener and any kept store list.
     */
    private PharmacySelectorFragment pharmacySelectorFragment;

    /**
     * Read from the launching intent; the fragment is built from it, and its enrollment flag
     * decides whether auto refill info is fetched.
     */
    private PatientProfile patientProfile = null;

    /**
     * Copied from the fragment on enroll click so it is still available when enrollment is built
     * later, after an asynchronous profile save.
     */
    private String homePhamacyFacilityId;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Used here only to fire the auto refill analytics events for starting enrollment and for
     * opening the pharmacy selector.
     */
    private AutoRefillsViewModel viewModel;

    /**
     * Facility Id of the currently selected pickup location.
     */
    private String selectedFacilityId;

    /**
     * The profile goes in as a parcelable extra and is read back in onCreate through
     * extractExtrasFromBundle; the activity reads it with getExtras(), so launching without extras
     * is not supported.
     */
    public static Intent buildPatientAutoRefillEnrollIntent(final Context context, final PatientProfile patientProfile) {
        Intent intent = new Intent(context, PatientAutoRefillEnrollActivity.class);
        intent.putExtra(EXTRA_ENROLL_PATIENT, true);
        intent.putExtra(EXTRA_PATIENT_PROFILE, patientProfile);

        return intent;
    }

    protected PharmacyAnalytics.AutoRefillScenario getAnalytics() {
        return pharmacyAnalytics.getAutoRefill();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Each lifecycle override calls the matching Callback hook before the superclass method.
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        // The handler manager must exist before loadSuggestedPickupLocation can start a service,
        // and the extras must be read before loadFragment because the fragment is built from the
        // patient profile.
        handlerManager = getHandlerManager();
        extractExtrasFromBundle(getIntent());
        loadFragment();

        // A saved state means the activity is being recreated, so the info fetch is skipped there;
        // the fragment restored from that state is reused as it stands.
        if (savedInstanceState == null) {
            loadSuggestedPickupLocation();
        }
        viewModel = new ViewModelProvider(this, viewModelFactory).get(AutoRefillsViewModel.class);
        viewModel.fireAnalyticsFor(AutoRefillsAnalyticsEvents.InitEnroll);
    }

    /**
     * Search results of the selector dialog, kept across configuration changes through
     * onRetainCustomNonConfigurationInstance and handed back to the dialog so it need not search
     * again.
     */
    public List<TaltelinStore> storeList;

    @Override
    protected void onResume() {
        Callback.onResume(this);
        super.onResume();
        // After recreation the restored dialog still holds the previous instance's listener;
        // re-running setup points it at this instance's listener and gives it any kept store list.
        if (pharmacySelectorFragment != null) {
            setupPharmacyLocatorFragment();
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 is the one displayStoreLocator passes; any other code, or a cancelled
        // result, leaves the pickup location unchanged.
        if (resultCode == RESULT_OK && requestCode == 2) {
            updateFragmentWithPickupLocation(data);
        }
    }

    /**
     * Updates the view displaying the pickup location data with the newly selected pickup location
     * that
     * was passed into the method inside of the passed Intent object.
     * 
     * @param data
     *            The Intent that contains a TaltelinStore that was passed from one of the
     *            calling activity's children.
     */
    private void updateFragmentWithPickupLocation(final Intent data) {
        // The chosen store is read from the result intent; its facility id is remembered as the
        // current selection and the fragment receives the same store converted to a pharmacy
        // object.
        TaltelinStore taltelinStore = TaltelinStore.readFromIntent(data);
        selectedFacilityId = taltelinStore.getFacilityId();
        PharmacyDTO newPharmacy = PharmacyDTO.createPharmacyFromTaltelinStore(taltelinStore);
        patientAutoEnrollFragment.setPickupLocation(newPharmacy, selectedFacilityId);
    }

    /**
     * Receives picks from the selector dialog; it is the dialog-side counterpart of the result
     * handled in onActivityResult.
     */
    private StoreLocatorLayoutListener selectedStoreListener = new StoreLocatorLayoutListener() {
        @Override
        public void storeSelected(
                final TaltelinStore store, final AnalyticsObject.SearchTerm term,
                final int position) {
            // Clearing the kept list means a later dialog starts without the previous search
            // results; the dialog is dismissed before the fragment is updated.
            PatientAutoRefillEnrollActivity.this.storeList = null;
            pharmacySelectorFragment.dismiss();
            selectedFacilityId = store.getFacilityId();
            PharmacyDTO newPharmacy = PharmacyDTO.createPharmacyFromTaltelinStore(store);
            patientAutoEnrollFragment.setPickupLocation(newPharmacy, selectedFacilityId);
        }

        @Override
        public void handleCurrentLocationFail(final StoreLocatorLayout layout) {
            // Shown when the locator cannot get the device location; the snackbar is anchored on
            // the locator layout that reported the failure.
            PermissionUtil.showSnackForLocation(getApplicationContext(), PatientAutoRefillEnrollActivity.this,
                    layout, R.color.colorAccent);
        }
    };

    @Override
    public void onPatientEnrollClick(final PatientProfile patientProfile,
            final PatientProfileChangeTracker changeTracker,
            final String selectedFacilityId, final String homePhamacyFacilityId) {

        // The save request is built on every click but only sent when the tracker lists changed
        // areas.
        final UpdatedPatientProfileRequest saveRequest = UpdatedPatientProfileRequest
                .buildRequest(patientProfile, changeTracker);
        // Both ids are stored in fields because on the save path enrollment starts later from
        // handleSuccessfulSaveResponse, which reads them back from these fields.
        this.selectedFacilityId = selectedFacilityId;
        this.homePhamacyFacilityId = homePhamacyFacilityId;
        // A null change list means nothing needs saving, so enrollment goes straight to the
        // service; any non-null list, including an empty one, takes the save-then-enroll path.
        if (changeTracker.getPatientAreaChanges().getAreaChangeList() == null) {
            startEnrollPatientsService(
                    buildAutoRefillsProgramEnrollmentRequest(patientProfile, selectedFacilityId, homePhamacyFacilityId));
        } else {
            startSavePatientsService(saveRequest);
        }
    }

    @Override
    public void onDisplayTermsAndConditionsClick() {
        showTermsAndConditionsPerFormFactor();
    }

    /**
     * Small devices get a full-screen terms activity; larger ones get the same terms layout inside
     * an alert dialog over this screen.
     */
    private void showTermsAndConditionsPerFormFactor() {
        if (LayoutTypeSpecifications.isThisDeviceSmall(this)) {
            startActivity(AutoRefillsTermsAndConditionsActivity.buildIntent(this));
        } else {
            showTermsAndConditionsDialogFragment();
        }
    }

    private void showTermsAndConditionsDialogFragment() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this)
                .inflate(R.layout.pharmacy_refills_auto_terms_and_conditions, null, false);
        builder.setTitle(R.string.pharmacy_refills_auto_terms_and_conditions_actionbar_title);
        builder.setView(view);
        builder.show();
    }

    @Override
    public void onLocationClicked(final View v) {
        // The full-screen locator is used on small devices, and on any device when the new locator
        // is enabled; only large devices with the old locator get the dialog. The analytics event
        // is fired in both cases.
        if (LayoutTypeSpecifications.isThisDeviceSmall(this) || isNewPharmacyLocatorEnabled()) {
            displayStoreLocator();
        } else {
            displayDialog();
        }
        viewModel.fireAnalyticsFor(AutoRefillsAnalyticsEvents.NavToPharmSelector);
    }

    @Override
    public void onPharmacyPhoneNumberTap(String phoneNumber) {
        // Whether the device has telephony is passed to IntentUtil, which builds the dialing
        // intent from it; the click-to-call analytics event is sent first.
        final boolean isPhoneCallFeatureSupported = getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_TELEPHONY);

        getAnalytics().sendClickToCall(phoneNumber);
        startActivity(IntentUtil.buildIntentForDialingPhoneNumber(isPhoneCallFeatureSupported, phoneNumber));
    }

    @Override
    public void displayDialog() {
        // The dialog is shown under the tag "dialog" so attachStoreLocatorDialogFragment can find
        // it again after recreation; setup runs right after show to attach the listener and any
        // kept stores.
        pharmacySelectorFragment = PharmacySelectorFragment.buildFragment(4);
        pharmacySelectorFragment.show(getSupportFragmentManager(), "dialog");
        setupPharmacyLocatorFragment();
    }

    private void setupPharmacyLocatorFragment() {
        pharmacySelectorFragment.setStoreLocatorLayoutListener(selectedStoreListener);
        // With no kept list the dialog is left to load stores by itself.
        if (storeList != null) {
            pharmacySelectorFragment.setStoresList(storeList);
        }
    }

    @Override
    public void displayStoreLocator() {
        // Either locator is started for a result under request code 2; the chosen store comes back
        // to onActivityResult, not to the dialog listener.
        startActivityForResult(isNewPharmacyLocatorEnabled() ? PharmacyLocatorActivity.buildForSelection(this)
                : PharmacyStoreLocatorFragmentActivity.buildPharmacyStoreLocatorFragmentActivityIntent(this, 4),
                2);
    }

    private void extractExtrasFromBundle(final Intent intent) {
        // A missing extra leaves the profile null, and then no fragment is loaded.
        patientProfile = intent.getExtras().getParcelable(EXTRA_PATIENT_PROFILE);
    }

    private void loadFragment() {
        if (patientProfile != null) {
            loadPatientAutoEnrollFragment();
        }
    }

    private void loadPatientAutoEnrollFragment() {
        // Looking up the "Primary" tag first reuses the fragment the system restored after
        // recreation instead of adding a second copy.
        patientAutoEnrollFragment = (PatientAutoRefillEnrollFragment) FragmentHelper
                .getCurrentFragment(this, "Primary");

        if (patientAutoEnrollFragment == null) {
            patientAutoEnrollFragment = PatientAutoRefillEnrollFragment.buildFragment(patientProfile);
            FragmentHelper.addFragmentToActivity(this, patientAutoEnrollFragment, "Primary");
        }
        // The host is set every time, whether the fragment was found or created, so callbacks
        // reach this activity instance.
        patientAutoEnrollFragment.setHost(this);
        attachStoreLocatorDialogFragment();
    }

    private void attachStoreLocatorDialogFragment() {
        // Only a restored selector dialog triggers reading the kept store list; without it the
        // retained object is ignored.
        Fragment dialogFragment = FragmentHelper.getFragmentByTag(this, "dialog");
        if (dialogFragment instanceof PharmacySelectorFragment) {
            pharmacySelectorFragment = (PharmacySelectorFragment) dialogFragment;
            storeList = getStoreListFromBundle();
        }
    }

    private List<TaltelinStore> getStoreListFromBundle() {
        // The unchecked cast relies on the retained instance being a TaltelinStore list, or null
        // when nothing was kept.
        return (List<TaltelinStore>) getLastCustomNonConfigurationInstance();
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // The dialog's current list is preferred while the dialog exists; otherwise the list kept
        // earlier is passed on, which may be null after a store was picked.
        return pharmacySelectorFragment != null ? pharmacySelectorFragment.getStoresList() : storeList;
    }

    private void loadSuggestedPickupLocation() {
        // Patients already enrolled skip the fetch, so no suggested pharmacy is loaded for them.
        if (!patientProfile.getEnrolledForAutoRefill()) {
            startGetEnrollInfoService(patientProfile.getPatientNumber());
        }
    }

    private void startGetEnrollInfoService(final String patientNumber) {
        // The progress dialog opened here is closed by whichever listener callback runs, success
        // or error.
        super.showProgressDialog(R.string.pharmacy_profile_auto_enroll_get_info);

        AutoEnrollInfoListener autoEnrollInfoListener = new AutoEnrollInfoListener();
        ServiceHandler getInfoHandler = handlerManager
                .getServiceHandler(AUTO_REFILL_GET_INFO_HANDLER_TAG, autoEnrollInfoListener);

        startService(AutoRefillsIntentService.buildGetAutoRefillInfoIntent(this,
                getInfoHandler, patientNumber));
    }

    /**
     * Static so it holds no activity reference; the handler passes the current activity into each
     * callback.
     */
    private static class AutoEnrollInfoListener implements ServiceHandlerListener<PatientAutoRefillEnrollActivity> {
        @Override
        public void onSuccess(final PatientAutoRefillEnrollActivity activity, final Bundle extras) {
            activity.hideProgressDialog();
            // A missing key yields a null response, which handleSucessfulInfoResponse ignores.
            AutoRefillsInfoResponse infoResponse = extras
                    .getParcelable("EXTRA_AUTO_REFILLS_GET_INFO_RESPONSE_KEY");

            activity.handleSucessfulInfoResponse(infoResponse);
        }

        @Override
        public void onError(final PatientAutoRefillEnrollActivity activity, final String errorMessage) {
            activity.hideProgressDialog();
            GUIUtil.displayMessage(activity, R.string.http_response_error);
        }

        @Override
        public void onAfterHandleMessage(final PatientAutoRefillEnrollActivity activity, final Bundle extras) {
            return;
        }
    }

    /**
     * An auto refill pharmacy takes precedence and is shown together with the home pharmacy; only
     * when it is absent is the home pharmacy set alone, and when both are absent the fragment is
     * left unchanged.
     */
    private void handleSucessfulInfoResponse(final AutoRefillsInfoResponse infoResponse) {
        if (infoResponse != null) {
            final PharmacyDTO autoRefillPharmacy = infoResponse.getAutoRefillPharmacy();
            if (autoRefillPharmacy != null) {
                displayAutoRefillPharmacy(infoResponse, autoRefillPharmacy);
            } else if (infoResponse.getHomePharmacy() != null) {
                patientAutoEnrollFragment.setHomePharmacy(infoResponse.getHomePharmacy());
            }
        }
    }

    private void displayAutoRefillPharmacy(
            final AutoRefillsInfoResponse infoResponse,
            final PharmacyDTO autoRefillPharmacy) {
        // The home pharmacy is passed as it came in the response and may be null; the auto refill
        // pharmacy's facility id becomes the fragment's selected id.
        patientAutoEnrollFragment.setPickupLocation(infoResponse.getHomePharmacy(), autoRefillPharmacy,
                autoRefillPharmacy.getFacilityId());
    }

    private void startSavePatientsService(final UpdatedPatientProfileRequest saveRequest) {
        super.showProgressDialog(R.string.pharmacy_profile_saving);

        SavePatientProfileServiceListener savePatientProfileListener = new SavePatientProfileServiceListener();
        ServiceHandler savePatientProfileHandler = handlerManager
                .getServiceHandler(PATIENTPROFILE_SAVE_HANDLER_TAG, savePatientProfileListener);

        // The handler's listener receives the save result; the request sent is read back from the
        // result extras so enrollment can use the updated profile.
        startService(PatientProfilesIntentService.buildSavePatientProfileIntent(this,
                savePatientProfileHandler, saveRequest));
    }

    static class SavePatientProfileServiceListener implements ServiceHandlerListener<PatientAutoRefillEnrollActivity> {
        @Override
        public void onSuccess(final PatientAutoRefillEnrollActivity activity, final Bundle extras) {

            // The progress dialog is hidden first because both follow-up calls may open their own.
            activity.hideProgressDialog();

            final UpdatePatientProfileResponse response = extras
                    .getParcelable(EXTRA_PHARMACY_PATIENT_PROFILE_DATA);
            final UpdatedPatientProfileRequest initialRequest = extras
                    .getParcelable("EXTRA_SAVE_PATIENT_PROFILE_REQUEST");

            // The save result is handled first, which may start enrollment, and the profiles are
            // then reloaded whether or not the save succeeded.
            activity.handleSuccessfulSaveResponse(initialRequest, response);
            activity.reloadPatientProfile();
        }

        @Override
        public void onError(final PatientAutoRefillEnrollActivity activity, final String errorMessage) {
            activity.hideProgressDialog();
            GUIUtil.displayMessage(activity, R.string.http_response_error);
        }

        @Override
        public void onAfterHandleMessage(final PatientAutoRefillEnrollActivity activity, final Bundle extras) {
            return;
        }
    }

    private void handleSuccessfulSaveResponse(final UpdatedPatientProfileRequest requestSent, final UpdatePatientProfileResponse response) {
        // Only a successful save continues to enrollment, built from the updated profile in the
        // sent request and the ids stored at click time; a failure shows the server message, or a
        // generic error when that message is empty.
        if (response.isSuccessful()) {
            startEnrollPatientsService(
                    buildAutoRefillsProgramEnrollmentRequest(requestSent.getUpdatedProfile(), selectedFacilityId,
                            homePhamacyFacilityId));
        } else if (!StringUtils.isEmpty(response.getErrorMessage())) {
            GUIUtil.displayMessage(this, response.getErrorMessage());
        } else {
            GUIUtil.displayMessage(this, R.string.http_response_error);
        }
    }

    private AutoRefillsProgramEnrollmentRequest buildAutoRefillsProgramEnrollmentRequest(final PatientProfile profile,
            final String selectedFacilityId, final String homePhamacyFacilityId) {
        String patientNumber = profile.getPatientNumber();
        String relationshipType = profile.getRelationshipType();
        String facilityId = selectedFacilityId;
        // The flag is true only when a home id is known and differs from the selected id: selected
        // "A" with home "B" gives true, "A" with "A" gives false, and any selection with a null
        // home id gives false.
        boolean homePharmacyUpdated = (homePhamacyFacilityId != null) ? !selectedFacilityId.equals(homePhamacyFacilityId) : false;

        return new AutoRefillsProgramEnrollmentRequest(patientNumber, relationshipType, facilityId, homePharmacyUpdated);
    }

    /**
     * Reached directly from an enroll click with no changes or after a successful save; the
     * listener finishes the screen on success.
     */
    public void startEnrollPatientsService(final AutoRefillsProgramEnrollmentRequest request) {
        super.showProgressDialog(R.string.pharmacy_refills_auto_enroll_patient);

        PatientEnrollServiceListener serviceListener = new PatientEnrollServiceListener();
        ServiceHandler saveServiceHandler =
                handlerManager.getServiceHandler(PATIENTPROFILE_ENROLL_HANDLER_TAG, serviceListener);

        startService(AutoRefillsIntentService
                .buildProgramEnrollmentIntent(this, saveServiceHandler, request));
    }

    /**
     * Reloads the patient profiles through the service after a patient profile has been saved.
     */
    @Override
    public void reloadPatientProfile() {
        Log.v(LOG_TAG, "reloadPatientProfile invoking service call");
        // The refreshed profiles replace the cached ones in the pharmacy user repository through
        // GetPatientProfilesServiceListener.
        invokeGetPatientProfilesService();
    }

    static class PatientEnrollServiceListener implements ServiceHandlerListener<PatientAutoRefillEnrollActivity> {
        @Override
        public void onSuccess(final PatientAutoRefillEnrollActivity activity, final Bundle extras) {

            activity.hideProgressDialog();

            final AutoRefillsProgramEnrollmentResponse enrollResponse =
                    extras.getParcelable("EXTRA_AUTO_REFILLS_ENROLL_UNENROLL_RESPONSE_KEY");

            activity.handleSuccessfulEnrollResponse(enrollResponse);
        }

        @Override
        public void onError(final PatientAutoRefillEnrollActivity activity, final String errorMessage) {
            activity.hideProgressDialog();
            GUIUtil.displayMessage(activity, R.string.http_response_error);
        }

        @Override
        public void onAfterHandleMessage(final PatientAutoRefillEnrollActivity activity, final Bundle extras) {
            return;
        }
    }

    private void handleSuccessfulEnrollResponse(final AutoRefillsProgramEnrollmentResponse enrollResponse) {
        // Success returns RESULT_OK to the caller and closes the screen; failure keeps the screen
        // open so the user can retry.
        if (enrollResponse.isSuccessful()) {
            returnToAutoRefillsActivity();
        } else {
            displayErrorMessage(enrollResponse);
        }
    }

    private void returnToAutoRefillsActivity() {
        setResult(RESULT_OK);
        finish();
    }

    private void displayErrorMessage(final AutoRefillsProgramEnrollmentResponse enrollResponse) {
        // The server's message is preferred; an empty or null one falls back to the generic HTTP
        // error text.
        if (!StringUtils.isEmpty(enrollResponse.getErrorMessage())) {
            GUIUtil.displayMessage(this, enrollResponse.getErrorMessage());
        } else {
            GUIUtil.displayMessage(this, R.string.http_response_error);
        }
    }

    /**
     * Class will handle the callbacks generated by the PatientProfilesIntentService when
     * getting the patient profiles.
     */
    static class GetPatientProfilesServiceListener implements ServiceHandlerListener<PatientAutoRefillEnrollActivity> {

        @Override
        public void onSuccess(final PatientAutoRefillEnrollActivity activity, final Bundle extras) {
            Log.v(LOG_TAG, "GetPatientProfilesServiceListener.onSuccess invoked");
            // The list arrives under the same extra key that the save listener reads its response
            // from.
            ArrayList<PatientProfile> patientProfiles = extras
                    .getParcelableArrayList(EXTRA_PHARMACY_PATIENT_PROFILE_DATA);
            Log.v(LOG_TAG, "GetPatientProfilesServiceListener.onSuccess caching patient profiles:"
                    + patientProfiles.size());
            // The profile index in use is read before the list is replaced and written back
            // afterwards, so the repository points at the same index after the refresh; the login
            // expiry is reset and relationships rebuilt from the new profiles in between.
            final int selectedProfileIndex = activity.getPharmacyUserRepo().getPatientProfileIndexBeingUsed();
            activity.getPharmacyUserRepo().setPatientProfiles(patientProfiles);
            activity.getPharmacyUserRepo().resetLoginExpireTime();
            UserRelationship.populateUserRelationshipsFromPatientProfiles(activity
                    .getPharmacyUserRepo());
            activity.getPharmacyUserRepo().setPatientProfileIndexBeingUsed(selectedProfileIndex);
            // The progress dialog is hidden only after the cache update, so it stays up while the
            // repository is refreshed.
            activity.hideProgressDialog();
        }

        @Override
        public void onError(final PatientAutoRefillEnrollActivity activity, final String errorMessage) {
            Log.v(LOG_TAG, "GetPatientProfilesServiceListener.onErrorA invoked");
            activity.hideProgressDialog();
            GUIUtil.displayMessage(activity, R.string.http_response_error);
        }

        @Override
        public void onAfterHandleMessage(final PatientAutoRefillEnrollActivity activity, final Bundle extras) {
            return;
        }
    }

    private void invokeGetPatientProfilesService() {
        super.showProgressDialog(R.string.pharmacy_patients_loading);
        // This manager is obtained by activity class rather than reusing the field, and the
        // profiles handler is looked up from it by its own tag.
        final ServiceHandlerManager serviceHandlerManager =
                getHandlerManager(PatientAutoRefillEnrollActivity.class);

        GetPatientProfilesServiceListener getPatientProfilesListener = new GetPatientProfilesServiceListener();
        ServiceHandler getPatientProfilesHandler = serviceHandlerManager
                .getServiceHandler(PHARMACY_GET_PROFILES_HANDLER_TAG, getPatientProfilesListener);

        Intent intent = PatientProfilesIntentService
                .buildGetPatientProfilesIntent(this, getPatientProfilesHandler);
        startService(intent);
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
    protected void onStart() {
        Callback.onStart(this);
        super.onStart();
    }

    @Override
    protected void onStop() {
        Callback.onStop(this);
        super.onStop();
    }

}
