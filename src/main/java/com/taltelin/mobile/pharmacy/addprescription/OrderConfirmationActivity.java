/*
 * Shows the order confirmation screen once a prescription has been added. buildIntent packs the
 * add-prescription model, the selected card and the selected address into parcelable extras.
 * onCreate reads them back, and loadFragment passes them to a confirmation fragment stored under
 * the tag "Primary". Back navigation goes to the pharmacy menu or to the home screen, depending on
 * a flag in the model. Each lifecycle override reports to Callback before calling the superclass.
 */
package com.taltelin.mobile.pharmacy.addprescription;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dynatrace.android.callback.Callback;
import com.taltelin.mobile.fragments.common.FragmentHelper;
import com.taltelin.mobile.home.HomeActivity;
import com.taltelin.mobile.pharmacy.BasePharmacyFragmentActivity;
import com.taltelin.mobile.pharmacy.domain.addprescription.AddPrescriptionModel;
import com.taltelin.mobile.pharmacy.domain.patient.BillingInfo;
import com.taltelin.mobile.pharmacy.domain.patient.PPSRXAddress;

/**
 * This activity displays the order confirmation text to the user after the prescription is
 * finished being added.
 */
public class OrderConfirmationActivity extends BasePharmacyFragmentActivity {

    public static final String ADDRESS_SELECTED = "selectedAddress";
    public static final String CARD_SELECTED = "selectedCard";
    /**
     * Stays null when the starting intent has no extras.
     */
    private AddPrescriptionModel model;
    /**
     * Fragment for order confirmation form.
     */
    OrderConfirmationFragment orderConfirmationFragment;
    private BillingInfo selectedCardInfo;
    private PPSRXAddress ppsrxAddress;

    /**
     * Helper method to build intent for this activity.
     * @param context current context
     * @param model {@link AddPrescriptionModel}
     * @param cardInfo {@link BillingInfo}
     * @param ppsrxAddress {@link PPSRXAddress}
     * @return {@link Intent}
     */
    public static Intent buildIntent(final Context context, final AddPrescriptionModel model,
            BillingInfo cardInfo, final PPSRXAddress ppsrxAddress) {
        
        final Intent intent = new Intent(context, OrderConfirmationActivity.class);
        // The model key is a literal rather than a constant, so onCreate must read it with exactly
        // the same string.
        intent.putExtra("rx.add.prescription.model", model);
        intent.putExtra(CARD_SELECTED, cardInfo);
        intent.putExtra(ADDRESS_SELECTED, ppsrxAddress);
        return intent;
    }
    
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        // The three getParcelable reads mirror the three putExtra calls in buildIntent.
        final Bundle extras = getIntent().getExtras();
        // With no extras, all three fields remain null and are passed to the fragment that way.
        if (extras != null){
            model = extras.getParcelable("rx.add.prescription.model");
            selectedCardInfo = extras.getParcelable(CARD_SELECTED);
            ppsrxAddress = extras.getParcelable(ADDRESS_SELECTED);
        }
        // Load fragment
        loadFragment();
    }

    /**
     * Helper method to load fragment.
     */
    private void loadFragment() {
        // When the activity is recreated, the fragment manager may already hold the fragment under
        // this tag. Looking it up first keeps a second copy from being added on top.
        orderConfirmationFragment =
                (OrderConfirmationFragment) FragmentHelper.getFragmentByTag(this,
                        "Primary");
        if (orderConfirmationFragment == null) {
            orderConfirmationFragment = OrderConfirmationFragment.buildFragment(model, selectedCardInfo, ppsrxAddress);
            FragmentHelper.addFragmentToActivity(this, orderConfirmationFragment,
                    "Primary");
        }
    }

    @Override
    public void onBackPressed() {
        // A false flag means the flow did not start from home, so it returns to the pharmacy menu.
        // A true flag starts the home activity instead.
        if (!model.getIntentFromHome()) {
            navigateToPharmacyMenu(true);
        } else {
            startActivity(HomeActivity.Companion.buildHomeActivityIntent(this));
        }
        // The superclass back handling still runs after either navigation branch.
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // In every lifecycle override, the Callback hook runs before the superclass call.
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
