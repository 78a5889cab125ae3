/*
 * Shows a read-only list of allergy names for a patient profile. A caller builds the launch Intent
 * with buildIntent, which packs the names as a string list extra. onCreate reads that list back,
 * and loadFragment hands it to a PatientProfileAllergiesFragment added under the "Primary" tag.
 * The other lifecycle overrides report each event to Dynatrace's Callback before calling the
 * superclass.
 */
package com.taltelin.mobile.pharmacy.patientprofile.allergies;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dynatrace.android.callback.Callback;
import com.taltelin.mobile.R;
import com.taltelin.mobile.fragments.common.FragmentHelper;
import com.taltelin.mobile.pharmacy.BasePharmacyFragmentActivity;
import com.taltelin.mobile.util.log.Log;

import java.util.ArrayList;
import java.util.List;

public class PatientProfileAllergiesActivity extends BasePharmacyFragmentActivity {
    private static final String LOG_TAG = "PatientProfileAllergiesActivity";

    /**
     * Extra key for the allergy list. The fragment uses an equal string for its own argument key,
     * but the two constants are separate fields.
     */
    private static String EXTRA_ALLERGIES = "EXTRA_ALLERGIES";
    /**
     * Copy of the list taken from the launch Intent, kept so loadFragment can pass it to a new
     * fragment.
     */
    private ArrayList<String> allergiesToDisplay;


    private PatientProfileAllergiesFragment patientProfileAllergiesFragment;
    /**
     * Build an Intent carrying the allergies to display in this activity
     * 
     * @param context
     *            launching context
     * @param allergies
     *            allergies to display
     */
    public static Intent buildIntent(Context context, List<String> allergies) {
        Intent intent = new Intent(context, PatientProfileAllergiesActivity.class);
        
        // Extras accept only an ArrayList, so any List is copied first; a null allergies argument
        // fails here because the ArrayList copy constructor dereferences it.
        ArrayList<String> allergiesToDisplay = new ArrayList<String>(allergies);
        
        intent.putStringArrayListExtra(EXTRA_ALLERGIES, allergiesToDisplay);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);

        setTitle(R.string.pharmacy_profile_allergies_actionbar_title);

        Intent intent = getIntent();        
        Bundle extras = intent.getExtras();
        
        // Relies on the Intent coming from buildIntent: the list is read and its size logged with
        // no null check on extras or on the list.
        allergiesToDisplay = extras.getStringArrayList(EXTRA_ALLERGIES);
        Log.v(LOG_TAG, "onCreate processing list of size:"+allergiesToDisplay.size());
       
        loadFragment();

    }

    /**
     * Load the allergies Fragment.
     */
    private void loadFragment() {
        Log.v(LOG_TAG, "loadFragment invoked");
        // Looks for a fragment already registered under "Primary". A new one is built and added
        // only when none exists, so a fragment that is already present is reused instead of being
        // added a second time.
        patientProfileAllergiesFragment = (PatientProfileAllergiesFragment) FragmentHelper
                .getFragmentByTag(this, "Primary");
        if (patientProfileAllergiesFragment == null) {
            Log.v(LOG_TAG, "loadFragment loading fragment with List size:"+allergiesToDisplay.size());
            patientProfileAllergiesFragment = PatientProfileAllergiesFragment
                    .buildFragment(allergiesToDisplay);
            FragmentHelper.addFragmentToActivity(this, patientProfileAllergiesFragment,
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
