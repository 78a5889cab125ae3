/*
 * Starts the save of one edited address in a patient profile and undoes the local edit if that
 * save fails. onCreate reads an address index and a snapshot of the profile from the intent into
 * static fields, then adds the edit fragment unless one is already present. When the fragment
 * calls updateTheAddress, a progress dialog appears and the patient profiles intent service starts
 * with a listener attached. On success the activity finishes. On error the listener shows a
 * message and copies the snapshot's details back into the cached profile. The listener reads those
 * static fields, so onCreate must run before any error callback.
 */
package com.taltelin.mobile.pharmacy.patientprofile.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taltelin.mobile.R;
import com.taltelin.mobile.fragments.common.FragmentHelper;
import com.taltelin.mobile.pharmacy.BasePharmacyFragmentActivity;
import com.taltelin.mobile.pharmacy.domain.MobilePharmacyResponse;
import com.taltelin.mobile.pharmacy.domain.patient.PPSRXAddress;
import com.taltelin.mobile.pharmacy.domain.patient.PPSRXAddressDetails;
import com.taltelin.mobile.pharmacy.domain.patient.PatientProfile;
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserRepo;
import com.taltelin.mobile.pharmacy.service.is.PatientProfilesIntentService;
import com.taltelin.mobile.service.ServiceHandlerListener;
import com.taltelin.mobile.ui.util.GUIUtil;
import com.taltelin.mobile.util.log.Log;

/**
 * Implements the fragment's host interface so the fragment can hand the edited address to this
 * activity for saving.
 */
public class PatientProfileEditAddressActivity extends BasePharmacyFragmentActivity implements
    PatientProfileEditAddressFragment.PatientProfileEditAddressFragmentHost {

    private static final String LOG_TAG = "PatientProfileEditAddressActivity";
    private static final String PHARMACY_UPDATE_PATIENT_PROFILE_ADDRESS_TAG
        = "PHARMACY_UPDATE_PATIENT_PROFILE_ADDRESS_TAG";
    private static final String PHARMACY_PATIENT_PROFILE_BEFORE_ADDRESS_EDITS
        = "PHARMACY_PATIENT_PROFILE_BEFORE_ADDRESS_EDITS";

    /**
     * Static so the static nested listener, which holds no activity reference of its own, can read
     * it; each onCreate overwrites it.
     */
    private static PatientProfile patientProfileBeforeAddressEdits;

    private PatientProfileEditAddressFragment patientProfileEditAddressFragment;

    /**
     * Position in the profile's address list, used both to build the fragment and to pick the
     * entry restored on error.
     */
    private static int addressIndexToProcess;

    /**
     * onCreate reads these two extras back with getInt and getParcelable under the same keys.
     */
    public static Intent buildIntent(Context context, int addressIndex,
                                     PatientProfile patientProfileBeforeAddressUserEdits) {
        Intent intent = new Intent(context, PatientProfileEditAddressActivity.class);
        intent.putExtra(PatientProfileEditAddressFragment.EXTRA_INDEX, addressIndex);
        intent.putExtra(PHARMACY_PATIENT_PROFILE_BEFORE_ADDRESS_EDITS, patientProfileBeforeAddressUserEdits);
        return intent;
    }

    @Override
    public void updateTheAddress(PPSRXAddress workingAddress, int addressIndexBeingEdited) {
        Log.v(LOG_TAG, "updateTheAddress invoking service call");
        invokeUpdateTheAddressService(workingAddress);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.v(LOG_TAG, "onCreate invoked");
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        // getInt yields 0 when the extra is absent, which would select the first address.
        addressIndexToProcess = extras.getInt(PatientProfileEditAddressFragment.EXTRA_INDEX);
        patientProfileBeforeAddressEdits = extras.getParcelable(PHARMACY_PATIENT_PROFILE_BEFORE_ADDRESS_EDITS);
        Log.v(LOG_TAG, "onCreate received addressIndex:" + addressIndexToProcess);
        setTitle(R.string.pharmacy_profile_address_header);

        loadFragment();
    }

    private void loadFragment() {
        Log.v(LOG_TAG, "loadFragment invoked");
        // After recreation the fragment manager restores the fragment under "Primary", so this
        // lookup avoids adding a second copy.
        patientProfileEditAddressFragment = (PatientProfileEditAddressFragment) FragmentHelper.getFragmentByTag(
            this, "Primary");

        if (patientProfileEditAddressFragment == null) {
            patientProfileEditAddressFragment = PatientProfileEditAddressFragment.buildFragment(addressIndexToProcess);
            FragmentHelper.addFragmentToActivity(this, patientProfileEditAddressFragment, "Primary");
        }
    }

    private void invokeUpdateTheAddressService(PPSRXAddress workingAddress) {
        // The dialog is hidden by the listener's onAfterHandleMessage.
        super.showProgressDialog(R.string.pharmacy_updating_address);
        // The handler registered under this tag routes the service's reply to the listener, which
        // receives the activity as its context argument.
        Intent intent = PatientProfilesIntentService.buildSavePatientProfileAddressIntent(
            this, getHandlerManager(PatientProfileEditAddressActivity.class).getServiceHandler(
                PHARMACY_UPDATE_PATIENT_PROFILE_ADDRESS_TAG, new UpdatePatientProfileAddressListener()),
                workingAddress);
        Log.v(LOG_TAG, "invokeUpdateTheAddressService invoking PatientProfilesIntentService");
        startService(intent);
    }

    static class UpdatePatientProfileAddressListener implements
        ServiceHandlerListener<PatientProfileEditAddressActivity> {

        public UpdatePatientProfileAddressListener() {
        }

        @Override
        public void onSuccess(PatientProfileEditAddressActivity context, Bundle data) {
            Log.v(LOG_TAG, "UpdatePatientProfilesAddressListener.onSuccess invoked");
            // The response's success flag and error message are only logged; the activity finishes
            // regardless of their values.
            MobilePharmacyResponse savePatientProfileAddressesResponse
                = data.getParcelable("EXTRA_SAVE_PATIENT_PROFILE_ADDRESS_RESPONSE");

            Log.v(LOG_TAG, "UpdatePatientProfilesAddressListener.onSucces response isSuccess:"
                + savePatientProfileAddressesResponse.getIsSuccess() + "  errorMessage:"
                + savePatientProfileAddressesResponse.getErrorMessage());
            Log.v(LOG_TAG, "UpdatePatientProfilesAddressListener.onSuccess completed: issuing finish");
            context.finish();
        }

        @Override
        public void onError(PatientProfileEditAddressActivity context, String errorMessage) {
            Log.v(LOG_TAG, "UpdatePatientProfilesAddressListener.onErrorA invoked");
            if (null == errorMessage) {
                GUIUtil.displayMessage(context, R.string.http_response_error);
            } else {
                GUIUtil.displayMessage(context, errorMessage);
            }

            // The fragment writes the edited details into the cached profile before calling the
            // host, so a failed save would leave them there without this restore.
            restoreTheAdddressToBeforeEdit(context.getPharmacyUserRepo());
        }

        @Override
        public void onAfterHandleMessage(PatientProfileEditAddressActivity context, Bundle data) {
            context.hideProgressDialog();
        }

        private static void restoreTheAdddressToBeforeEdit(PharmacyUserRepo pharmacyUserRepo) {
            Log.v(LOG_TAG, "restoreTheAdddressToBeforeEdit invoked");
            // Example: with index 1, the details of the snapshot's address 1 replace those of
            // cached address 1; the details object itself is set, not its fields.
            PPSRXAddressDetails addressDetailsBeforeEdits = patientProfileBeforeAddressEdits.getAddresses().get(
                addressIndexToProcess).getAddressDetails();
            pharmacyUserRepo.getPatientProfileCacheBeingUsed().getAddresses().get(
                addressIndexToProcess).setAddressDetails(addressDetailsBeforeEdits);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
