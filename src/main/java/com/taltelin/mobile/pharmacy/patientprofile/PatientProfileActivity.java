/*
 * Hosts the patient profile fragment under the tag "Primary" and answers its callbacks. Section
 * clicks open the addresses, billing and contacts screens, the card icon opens the barcode
 * scanner, and save starts PatientProfilesIntentService with the edited profile. The scanner's
 * result is handed back to the same fragment, found again by that tag. A save shows a progress
 * dialog until the listener registered with the activity's handler manager hears back. On success
 * the listener writes the saved profile into the repository's list at the index in use and closes
 * the screen; on error it shows a generic message and the screen stays open.
 */
package com.taltelin.mobile.pharmacy.patientprofile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taltelin.mobile.R;
import com.taltelin.mobile.fragments.common.FragmentHelper;
import com.taltelin.mobile.pharmacy.BasePharmacyFragmentActivity;
import com.taltelin.mobile.pharmacy.domain.patient.PatientProfile;
import com.taltelin.mobile.pharmacy.domain.patient.PatientProfileChangeTracker;
import com.taltelin.mobile.pharmacy.domain.patient.UpdatedPatientProfileRequest;
import com.taltelin.mobile.pharmacy.patientprofile.address.PatientProfileAddressesBillingActivity;
import com.taltelin.mobile.pharmacy.patientprofile.contacts.PatientProfileContactsActivity;
import com.taltelin.mobile.pharmacy.service.is.PatientProfilesIntentService;
import com.taltelin.mobile.scan.SplitWindowCaptureActivity;
import com.taltelin.mobile.service.ServiceHandlerListener;
import com.taltelin.mobile.service.ServiceHandlerManager;
import com.taltelin.mobile.ui.util.GUIUtil;

/**
 * The signed-in patient's profile: hosts the {@link PatientProfileFragment}, opens its addresses,
 * billing and contacts sections and the scanner of the shopper's card, and saves the edited
 * profile to the pharmacy.
 */
public class PatientProfileActivity extends BasePharmacyFragmentActivity
        implements PatientProfileFragment.PatientProfileFragmentHost {

    /**
     * Key under which the save listener is registered with the activity's handler manager.
     */
    private static final String PHARMACY_SAVE_PROFILE_HANDLER_TAG = "PHARMACY_SAVE_PROFILE_HANDLER_TAG";

    /**
     * Request code for the scanner; onActivityResult acts only on a result carrying this code.
     */
    private static final int REQUEST_SCAN_SHOPPING_CARD = 1;

    public static Intent buildPatientProfileIntent(Context context) {
        return new Intent(context, PatientProfileActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        replaceDrawerIconWithBackButton();
        // After a recreation the fragment manager restores the profile itself.
        if (FragmentHelper.getFragmentByTag(this, "Primary") == null) {
            // "Primary" is also the tag onActivityResult uses to find the fragment, so the two
            // must stay the same.
            FragmentHelper.addFragmentToActivity(this, PatientProfileFragment.buildFragment(), "Primary");
        }
    }

    @Override
    public void onAddressSectionClicked() {
        startActivity(PatientProfileAddressesBillingActivity.buildAddressesActivity(this));
    }

    @Override
    public void onBillingSectionClicked() {
        startActivity(PatientProfileAddressesBillingActivity.buildBillingInfosActivity(this));
    }

    @Override
    public void onContactsSectionClicked() {
        startActivity(PatientProfileContactsActivity.buildActivity(this));
    }

    @Override
    public void onPatientSaveClicked(PatientProfile modifiedProfile, PatientProfileChangeTracker tracker) {
        // The dialog stays up until the listener's onSuccess or onError hides it.
        showProgressDialog(R.string.pharmacy_profile_saving);
        ServiceHandlerManager<PatientProfileActivity> manager = getHandlerManager(PatientProfileActivity.class);
        // The listener keeps modifiedProfile, and onSuccess stores that object in the cache rather
        // than anything read from the reply Bundle.
        Intent intent = PatientProfilesIntentService.buildSavePatientProfileIntent(this,
                manager.getServiceHandler(PHARMACY_SAVE_PROFILE_HANDLER_TAG, new SavePatientProfileListener(modifiedProfile)),
                new UpdatedPatientProfileRequest(modifiedProfile));
        startService(intent);
    }

    /** Opens the barcode scanner to read the shopper's card; its number goes into the card field. */
    @Override
    public void onTapShoppingCardIcon() {
        startActivityForResult(SplitWindowCaptureActivity.buildReadBarcodeIntent(this, REQUEST_SCAN_SHOPPING_CARD),
                REQUEST_SCAN_SHOPPING_CARD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan, or a result with no data, leaves the card field unchanged.
        if (requestCode == REQUEST_SCAN_SHOPPING_CARD && resultCode == RESULT_OK && data != null) {
            ((PatientProfileFragment) FragmentHelper.getFragmentByTag(this, "Primary"))
                    .setShoppingCardValue(data.getStringExtra(SplitWindowCaptureActivity.EXTRA_SCANNED_CODE));
        }
    }

    /**
     * Static so it holds no activity reference: a saved profile replaces the cached one and the
     * screen closes; a failed save keeps the screen with the error.
     */
    static class SavePatientProfileListener implements ServiceHandlerListener<PatientProfileActivity> {

        private final PatientProfile savedProfile;

        SavePatientProfileListener(PatientProfile savedProfile) {
            this.savedProfile = savedProfile;
        }

        @Override
        public void onSuccess(PatientProfileActivity activity, Bundle data) {
            activity.hideProgressDialog();
            // The index in use is read first so the saved profile replaces the same patient's
            // entry and the index can be written back afterwards.
            int index = activity.getPharmacyUserRepo().getPatientProfileIndexBeingUsed();
            // A new ArrayList is built from the repository's list so the replacement is made on a
            // list this code owns; set throws if the index is outside that list.
            java.util.List<PatientProfile> profiles =
                    new java.util.ArrayList<>(activity.getPharmacyUserRepo().getPatientProfiles());
            profiles.set(index, savedProfile);
            activity.getPharmacyUserRepo().setPatientProfiles(profiles);
            // Writes the same index back after the list is replaced, so the same patient stays
            // selected.
            activity.getPharmacyUserRepo().setPatientProfileIndexBeingUsed(index);
            activity.finish();
        }

        @Override
        public void onError(PatientProfileActivity activity, String errorMessage) {
            activity.hideProgressDialog();
            // The service's errorMessage is not shown; every failure shows the same
            // http_response_error text and leaves the screen open for another try.
            GUIUtil.displayMessage(activity, R.string.http_response_error);
        }

        /**
         * Nothing more is done after either outcome.
         */
        @Override
        public void onAfterHandleMessage(PatientProfileActivity activity, Bundle data) {
        }
    }
}
