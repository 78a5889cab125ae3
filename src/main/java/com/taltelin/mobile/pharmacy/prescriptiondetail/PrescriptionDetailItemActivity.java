/*
 * Shows one refill event that is passed in the launching intent. Each of the two static builders
 * puts the parcelable RefillEvent under EXTRA_REFILL_EVENT and a feature name of "refills" or
 * "prescription history" under the analytics key. onCreate reads both extras, sets the screen
 * title and then calls loadFragment, which needs featureName and refillEvent already assigned.
 * loadFragment reuses a fragment tagged "Primary" when one exists; otherwise it builds one from
 * the factory matching the feature name and attaches it.
 */
package com.taltelin.mobile.pharmacy.prescriptiondetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taltelin.mobile.R;
import com.taltelin.mobile.fragments.common.FragmentHelper;
import com.taltelin.mobile.pharmacy.BasePharmacyFragmentActivity;
import com.taltelin.mobile.pharmacy.domain.prescriptiondetail.RefillEvent;
import com.taltelin.mobile.util.log.Log;

/**
 * Displays data about a specific refill event passed in with the starting intent.
 *
 */

public class PrescriptionDetailItemActivity extends BasePharmacyFragmentActivity {

    private PrescriptionDetailItemFragment prescriptionDetailItemFragment;
    public static final String LOG_TAG = "PrescriptionDetailItemActivity";
    /**
     * Same key string as in PrescriptionDetailActivity, but it is used only by this activity's own
     * builders and onCreate.
     */
    private static final String EXTRA_ANALYTICS_FEATURE = "EXTRA_ANALYTICS_FEATURE";
    public static final String EXTRA_REFILL_EVENT = "EXTRA_REFILL_EVENT";

    private RefillEvent refillEvent;
    private String featureName;

    /**
     * Return intent
     * @param context
     * @param refillEvent
     * @return refill detail item activity intent.
     */
    public static Intent buildIntentForRefills(final Context context, final RefillEvent refillEvent) {
        Intent intent = new Intent(context, PrescriptionDetailItemActivity.class);
        intent.putExtra(PrescriptionDetailItemActivity.EXTRA_REFILL_EVENT, refillEvent);
        // The literal has the same value as EXTRA_ANALYTICS_FEATURE, so onCreate reads it back the
        // same way as the history builder's value.
        intent.putExtra("EXTRA_ANALYTICS_FEATURE", "refills");
        return intent;
    }

    /**
     * Return intent
     * @param context
     * @param refillEvent
     * @return refill purchase history intent.
     */
    public static Intent buildIntentForRefillsHistory(final Context context, final RefillEvent refillEvent) {
        Intent intent = new Intent(context, PrescriptionDetailItemActivity.class);
        intent.putExtra(PrescriptionDetailItemActivity.EXTRA_REFILL_EVENT, refillEvent);
        intent.putExtra(EXTRA_ANALYTICS_FEATURE, "prescription history");
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.pharmacy_prescription_detail_item_actionbar_title);
        // The extra must be present, because the log calls below dereference refillEvent straight
        // away.
        refillEvent = getIntent().getExtras().getParcelable(EXTRA_REFILL_EVENT);
        Log.v(LOG_TAG, "onCreate refillEvent being processed productName <"+refillEvent.getProductName()+">");

        // When the extra is missing, featureName is null, and loadFragment's equals call throws
        // whenever it has to build a new fragment.
        featureName = getIntent().getExtras().getString(EXTRA_ANALYTICS_FEATURE);
        Log.v(LOG_TAG, "onCreate processing featureName <"+featureName+">");

        // This later title replaces the one set at the start of onCreate.
        setTitle(R.string.pharmacy_prescription_detail_item_fill_screen_title_text);
        Log.v(LOG_TAG, "onCreate received refillEvent: "+refillEvent.getProductName()+" / "+refillEvent.getFillDate()+" / "+refillEvent.getAmountPaidByPatient());
        loadFragment();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * After recreation the existing tagged fragment is kept, so it is not rebuilt from
     * refillEvent. Only a fresh start passes the event into a factory.
     */
    private void loadFragment() {
        prescriptionDetailItemFragment = (PrescriptionDetailItemFragment) FragmentHelper
                .getFragmentByTag(this, "Primary");

        if (prescriptionDetailItemFragment == null) {
            // Exactly "refills" selects the refills fragment; any other value selects the history
            // fragment.
            if (featureName.equals("refills")) {
                prescriptionDetailItemFragment = PrescriptionDetailItemFragment.buildFragmentForRefills(refillEvent);
            }
            else {
                prescriptionDetailItemFragment = PrescriptionDetailItemFragment.buildFragmentForHistory(refillEvent);
            }
            FragmentHelper.addFragmentToActivity(this, prescriptionDetailItemFragment,
                    "Primary");
        }
    }

}
