package com.taltelin.mobile.pharmacy.addprescription;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.taltelin.mobile.fragments.common.FragmentHelper;
import com.taltelin.mobile.pharmacy.BasePharmacyFragmentActivity;
import com.taltelin.mobile.pharmacy.domain.addprescription.AddPrescriptionModel;
import com.taltelin.mobile.pharmacy.domain.storepharmacy.StorePromiseTime;

/**
 * The pick-up information step of the add and transfer prescriptions flow, for the model its
 * intent carries: the pharmacy search when the intent asks for it, the chosen pharmacy's details
 * once its promise times came, the choice among the patient's recent pharmacies when there are
 * some, and otherwise the step's {@link PickUpInformationFragment}.
 */
public class PickUpInformationActivity extends BasePharmacyFragmentActivity {

    /** Intent extra, set by the recent pharmacies step, asking for the pharmacy search. */
    static final String SEARCH_PHARMACY = "searchPharmacy";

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
            FragmentHelper.addFragmentToActivity(this, buildStepFragment(), "Primary");
        }
    }

    private Fragment buildStepFragment() {
        Intent intent = getIntent();
        if (intent.getBooleanExtra(SEARCH_PHARMACY, false)) {
            return PickUpLocationSearchFragment.buildFragment(model);
        }
        if (intent.getBooleanExtra(PickUpLocationSearchFragment.PROMISE_TIME_RECEIVED, false)) {
            StorePromiseTime promiseTimes = intent.getParcelableExtra(PickUpLocationSearchFragment.PROMISE_TIMES);
            return PickUpLocationDetailsFragment.buildFragment(model, promiseTimes);
        }
        if (model != null && model.getRecentStores() != null) {
            return PickUpLocationSelectFragment.buildFragment(model);
        }
        return PickUpInformationFragment.buildFragment(model);
    }
}
