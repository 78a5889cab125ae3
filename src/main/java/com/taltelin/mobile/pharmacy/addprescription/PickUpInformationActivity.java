package com.taltelin.mobile.pharmacy.addprescription;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taltelin.mobile.fragments.common.FragmentHelper;
import com.taltelin.mobile.pharmacy.BasePharmacyFragmentActivity;
import com.taltelin.mobile.pharmacy.domain.addprescription.AddPrescriptionModel;

/**
 * The pick-up information step of the add and transfer prescriptions flow: hosts the step's
 * {@link PickUpInformationFragment} for the model its intent carries.
 */
public class PickUpInformationActivity extends BasePharmacyFragmentActivity {

    AddPrescriptionModel model;

    public static Intent buildIntent(Context context, AddPrescriptionModel model) {
        Intent intent = new Intent(context, PickUpInformationActivity.class);
        intent.putExtra(AddPrescriptionModel.EXTRA_ID, model);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        replaceDrawerIconWithBackButton();
        model = getIntent().getParcelableExtra(AddPrescriptionModel.EXTRA_ID);
        // After a recreation the fragment manager restores the step itself.
        if (savedInstanceState == null) {
            FragmentHelper.addFragmentToActivity(this, PickUpInformationFragment.buildFragment(model), "Primary");
        }
    }
}
