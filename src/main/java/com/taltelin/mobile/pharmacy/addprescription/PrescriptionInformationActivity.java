package com.taltelin.mobile.pharmacy.addprescription;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.taltelin.mobile.fragments.common.FragmentHelper;
import com.taltelin.mobile.pharmacy.BasePharmacyFragmentActivity;
import com.taltelin.mobile.pharmacy.domain.addprescription.AddPrescriptionModel;

/**
 * Hosts the prescription information fragment of the add prescription workflow.
 */
public class PrescriptionInformationActivity extends BasePharmacyFragmentActivity {

    /**
     * Fragment for prescription information.
     */
    PrescriptionInformationFragment prescriptionInformationFragment;

    /**
     * The Add Prescription Model.
     */
    AddPrescriptionModel model;

    /**
     * Build an Intent to launch this activity.
     *
     * @param context
     *            - The application context.
     * @param model
     *            - The model to be passed in.
     * @return An intent that will launch the needed activity.
     */
    public static Intent buildIntent(Context context, AddPrescriptionModel model) {
        Intent intent = new Intent(context, PrescriptionInformationActivity.class);
        intent.putExtra("rx.add.prescription.model", model);
        return intent;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        replaceDrawerIconWithBackButton();
        Bundle bundle = this.getIntent().getExtras();
        // The extras may be absent; in that case model stays null and a fragment is still built
        // with it.
        if (bundle != null) {
            model = bundle.getParcelable("rx.add.prescription.model");
        }

        loadFragment();
    }

    /**
     * Adds the fragment populated with the model, unless it is already present.
     */
    private void loadFragment() {
        // A fragment restored by the framework under the "Primary" tag is reused, so recreation
        // does not add a duplicate.
        prescriptionInformationFragment =
                (PrescriptionInformationFragment) FragmentHelper.getFragmentByTag(this, "Primary");
        if (prescriptionInformationFragment == null) {
            prescriptionInformationFragment = PrescriptionInformationFragment.buildFragment(model);
            FragmentHelper.addFragmentToActivity(this, prescriptionInformationFragment, "Primary");
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar back icon from replaceDrawerIconWithBackButton behaves like the system
            // back button.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
