/*
 * Hosts the patient-selection screen of the add and transfer prescription flow and records whether
 * the session began on the app home page. The two intent builders start it, and the home-page
 * builder also writes that fact to pharmacy preferences. onCreate makes a fresh
 * AddPrescriptionModel, marks it from the intent extra or the stored preference, swaps the drawer
 * icon for a back button and attaches the fragment built from that model. Back, whether from the
 * system or the toolbar home item, clears the stored guest-patient flag before leaving.
 */
package com.taltelin.mobile.pharmacy.addprescription;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.fragments.common.FragmentHelper;
import com.taltelin.mobile.pharmacy.BasePharmacyFragmentActivity;
import com.taltelin.mobile.pharmacy.domain.addprescription.AddPrescriptionModel;
import com.taltelin.mobile.pharmacy.preferences.PharmacyPreferences;

/**
 * @description: Hosts the Select Patient Fragment for the Add and Transfer prescriptions flow.
 */
public class SelectPatientActivity extends BasePharmacyFragmentActivity {

    /**
     * Intent extra key; a true value marks the flow as opened from the home page.
     */
    public static final String INTENT_FROM_HOME_PAGE = "INTENT_FROM_HOME_PAGE";

    AddPrescriptionModel model;
    SelectPatientFragment selectPatientFragment;
    private Bundle bundle;

    public static Intent buildIntent(Context context) {
        return new Intent(context, SelectPatientActivity.class);
    }

    /**
     * The flag goes to preferences as well as the intent, so setIntentFromHomePage still finds it
     * when the extra is absent.
     */
    public static Intent buildIntentFromHomePage(Context context, TaltelinContext taltelinContext) {
        Intent intent = new Intent(context, SelectPatientActivity.class);
        intent.putExtra(INTENT_FROM_HOME_PAGE, true);
        PharmacyPreferences.setPharmacyIsSessionFromAppHome(taltelinContext, true);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The model must exist before setIntentFromHomePage and loadFragment, which both use it.
        model = new AddPrescriptionModel();
        bundle = getIntent().getExtras();
        setIntentFromHomePage(bundle);
        replaceDrawerIconWithBackButton();
        loadFragment();
    }

    private void setIntentFromHomePage(Bundle bundle) {
        // True when either source says so: with no extras, or the extra false, the stored
        // preference still decides, and nothing here clears it.
        model.setIntentFromHome((bundle != null && bundle.getBoolean(INTENT_FROM_HOME_PAGE))
                || PharmacyPreferences.getPharmacyIsSessionFromAppHome(getTaltelinContext()));
    }

    /**
     * This is a check to ensure whether the fragment is added to the activity or instantiate
     * and add the fragment.
     */
    private void loadFragment() {
        // After a recreate the fragment manager may already hold a fragment under the "Primary"
        // tag; reusing it avoids adding a second copy, and a reused fragment is not handed the
        // model made in this onCreate.
        selectPatientFragment = (SelectPatientFragment) FragmentHelper
                .getFragmentByTag(this, "Primary");
        if (null == selectPatientFragment) {
            selectPatientFragment = SelectPatientFragment.buildFragment(model);
            FragmentHelper.addFragmentToActivity(this, selectPatientFragment,
                    "Primary");
        }
    }

    @Override
    public void onBackPressed() {
        // Clears the guest-patient flag so a later pass through the flow does not read a leftover
        // value.
        PharmacyPreferences.setPharmacyIsGuestPatient(getTaltelinContext(), false);
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home item takes the same path as system back, so the guest flag is cleared
        // either way.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
