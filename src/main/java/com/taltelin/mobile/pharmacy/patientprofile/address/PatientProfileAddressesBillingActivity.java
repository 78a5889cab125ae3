/*
 * Shows one screen of the patient profile in use: either its addresses or its billing information.
 * Callers build the launching intent with one of the static builders, which store a screen type as
 * an intent extra. onCreate reads that extra into the static screenType, sets the matching title,
 * then calls loadFragment, which depends on screenType already being set. loadFragment adds a
 * PatientProfileAddressesBillingFragment under the tag "Primary" unless the fragment manager
 * already holds one. Each lifecycle override calls the matching Callback hook before the
 * superclass method.
 */
package com.taltelin.mobile.pharmacy.patientprofile.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dynatrace.android.callback.Callback;
import com.taltelin.mobile.R;
import com.taltelin.mobile.fragments.common.FragmentHelper;
import com.taltelin.mobile.pharmacy.BasePharmacyFragmentActivity;
import com.taltelin.mobile.util.log.Log;

public class PatientProfileAddressesBillingActivity extends BasePharmacyFragmentActivity {

    private static final String LOG_TAG = "PatientProfileAddressesBillingActivity";

    /**
     * Holds either the fragment found under the "Primary" tag or the one loadFragment just
     * created.
     */
    private PatientProfileAddressesBillingFragment patientProfileAddressesBillingFragment;

    /**
     * Static, so every instance of this activity shares one value, and the most recent onCreate
     * sets it.
     */
    private static int screenType;

    /**
     * Builds this activity.
     *
     * @return Intent
     */
    public static Intent buildIntent(Context context) {
        // Unlike the two builders below, this one puts no EXTRA_SCREEN_TYPE extra on the intent.
        Intent intent = new Intent(context, PatientProfileAddressesBillingActivity.class);

        return intent;
    }

    /**
     * Builds this activity when only the Addresses should be displayed.
     *
     * @return Intent
     */
    public static Intent buildAddressesActivity(Activity activity) {
        Log.v(LOG_TAG, "buildAddressActivity invoked");
        Intent intent = new Intent(activity, PatientProfileAddressesBillingActivity.class);

        // Stores SCREEN_TYPE_ADDRESSES (0), which onCreate reads back to choose the addresses
        // title and fragment.
        intent.putExtra(PatientProfileAddressesBillingFragment.EXTRA_SCREEN_TYPE, PatientProfileAddressesBillingFragment.SCREEN_TYPE_ADDRESSES);

        return intent;
    }

    /**
     * Builds this activity when only the Billing Information should be displayed.
     *
     * @return Intent
     */
    public static Intent buildBillingInfosActivity(Activity activity) {
        Log.v(LOG_TAG, "buildBillingInfosActivity invoked");
        Intent intent = new Intent(activity, PatientProfileAddressesBillingActivity.class);

        // Stores SCREEN_TYPE_BILLING (1), which onCreate reads back to choose the billing title
        // and fragment.
        intent.putExtra(PatientProfileAddressesBillingFragment.EXTRA_SCREEN_TYPE, PatientProfileAddressesBillingFragment.SCREEN_TYPE_BILLING);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The Callback hook runs before super here, as it does in every lifecycle override below.
        Callback.onCreate(this);
        Log.v(LOG_TAG, "onCreate invoked");

        super.onCreate(savedInstanceState);

        // Check the type that needs to be displayed
        screenType = getIntent().getExtras().getInt(PatientProfileAddressesBillingFragment.EXTRA_SCREEN_TYPE);

        // Logs the screen type together with the patient profile index the repo reports as in use.
        Log.v(LOG_TAG, "onCreate processing data for screenType:" + screenType + " PatientProfileIndexBeingUsed:" + getPharmacyUserRepo().getPatientProfileIndexBeingUsed());

        // Set the ActionBar title, though no sub-title
        if (screenType == PatientProfileAddressesBillingFragment.SCREEN_TYPE_ADDRESSES) {
            setTitle(R.string.action_bar_pharmacy_patient_profile_addresses);
        }
        else
        if (screenType == PatientProfileAddressesBillingFragment.SCREEN_TYPE_BILLING) {
            setTitle(R.string.action_bar_pharmacy_patient_profile_billing);
        }
        else {
            // Any screen type other than 0 or 1 ends creation with a RuntimeException whose
            // message comes from resources.
            throw new RuntimeException(getResources().getString(R.string.pharmacy_profile_invalid_screen_type_exception_text));
        }

        // Must come after screenType is assigned, because loadFragment branches on it.
        loadFragment();
    }

    /**
     * Loads the fragment, when necessary.
     */
    private void loadFragment() {
        // The lookup below assigns the field and tests it in one expression. When the activity is
        // recreated, the fragment manager already holds the earlier fragment under "Primary", so
        // no second copy is added.
        Log.v(LOG_TAG, "loadFragment invoked");

        // If the patientProfileAddressesBillingFragment is not already on the device, then create it
        if ((patientProfileAddressesBillingFragment = (PatientProfileAddressesBillingFragment) FragmentHelper.getFragmentByTag(this, "Primary")) == null) {
            // This repeats the screen-type check from onCreate, so an unknown value also throws
            // here.
            if (screenType == PatientProfileAddressesBillingFragment.SCREEN_TYPE_ADDRESSES) {
                patientProfileAddressesBillingFragment = PatientProfileAddressesBillingFragment.buildAddressesFragment();
            }
            else
            if (screenType == PatientProfileAddressesBillingFragment.SCREEN_TYPE_BILLING) {
                patientProfileAddressesBillingFragment = PatientProfileAddressesBillingFragment.buildBillingInfoFragment();
            }
            else {
                throw new RuntimeException(getResources().getString(R.string.pharmacy_profile_invalid_screen_type_exception_text));
            }

            // The tag has to match the "Primary" string used in the lookup above, or every
            // onCreate would add another fragment.
            FragmentHelper.addFragmentToActivity(this, patientProfileAddressesBillingFragment, "Primary");
        }
    }

    /**
     * This override and the ones after it only forward each lifecycle event to Callback, then to
     * the superclass.
     */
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
    protected void onPostCreate(Bundle savedInstanceState) {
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

}
