/*
 * Hosts the pharmacy confirmation fragment after an order flow finishes. buildIntentEasyfill packs
 * the message, promise time, confirmation and source sub feature into an Intent. onCreate copies
 * them out, sends the init analytics event and, on a first launch, passes them to a new
 * PharmacyConfirmationFragment added under the tag "Primary". After recreation the fragment
 * manager restores the fragment, so the activity only looks it up by that tag. Each lifecycle
 * override reports to the monitoring Callback before calling super.
 */
package com.taltelin.mobile.pharmacy.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.dynatrace.android.callback.Callback;
import com.taltelin.mobile.R;
import com.taltelin.mobile.fragments.common.FragmentHelper;
import com.taltelin.mobile.fragments.common.menu.ApplicationNavigationFactory;
import com.taltelin.mobile.fragments.common.menu.ApplicationNavigationItem;
import com.taltelin.mobile.pharmacy.BasePharmacyFragmentActivity;
import com.taltelin.mobile.pharmacy.analytics.PharmacyAnalytics;
import com.taltelin.mobile.pharmacy.domain.Confirmation;
import com.taltelin.mobile.store.StoreDetailsHost;
import com.taltelin.mobile.util.log.Log;

import javax.inject.Inject;

/**
 * This Activity is used as a base for displaying confirmation after a flow had
 * been completed.<br>
 * <p/>
 * The passed in MESSAGE_TO_DISPLAY is used to inform the user which action was
 * successful. <br>
 * <p/>
 * This activity also displays information such as the pharmacy address.
 */
public class PharmacyConfirmationFragmentActivity extends BasePharmacyFragmentActivity implements
		StoreDetailsHost {

	/**
	 * Log tag for this class.
	 */
	private static final String LOG_TAG = PharmacyConfirmationFragmentActivity.class
			.getSimpleName();

	/**
	 * Extra keys for Intent with a message that should be displayed on the next
	 * screen.
	 */
	public static final String EXTRA_MESSAGE_TO_DISPLAY = "EXTRA_MESSAGE_TO_DISPLAY";
	public static final String EXTRA_PROMISE_TIME = "EXTRA_PROMISE_TIME";
	public static final String EXTRA_CONFIRMATION = "EXTRA_CONFIRMATION";

    /**
     * Injected from outside this class; it has to be set before getAnalytics is called in
     * onCreate.
     */
    @Inject
    public PharmacyAnalytics pharmacyAnalytics;

    private String messageToDisplay;
	private String promiseTime;
	private Confirmation confirmation;

	/**
	 * Source sub feature from the Intent, passed on to the fragment, which treats the value 3 as
	 * the guest refill case.
	 */
	private int feature;

	private PharmacyConfirmationFragment fragment;

    /**
     * The extra keys must match those read in extractBaseExtras; the sub feature key is a literal,
     * so the two places have to change together.
     */
    public static Intent buildIntentEasyfill(
            Context ctx,
            String messageToDisplay,
            String promiseTime,
            Confirmation confirmation,
            int sourceSubFeature
    )
    {
        Intent intent = new Intent(ctx, PharmacyConfirmationFragmentActivity.class);
        intent.putExtra(EXTRA_MESSAGE_TO_DISPLAY, messageToDisplay);
        intent.putExtra(EXTRA_PROMISE_TIME, promiseTime);
        intent.putExtra(EXTRA_CONFIRMATION,confirmation);
		intent.putExtra("EXTRA_SOURCE_SUB_FEATURE",sourceSubFeature);
        return intent;
    }

    public PharmacyAnalytics.EasyFillScenario getAnalytics() {
        return pharmacyAnalytics.getEasyfill();
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Callback.onCreate(this);
		Log.v(LOG_TAG, "onCreate invoked");
		// Callback.onCreate runs before super, in the same order as the other lifecycle hooks
		// below.
		super.onCreate(savedInstanceState);

		setTitle(R.string.pharmacy_confirmation_heading_text);

		extractBaseExtras();

		// Sent on every onCreate, recreation included, while the fragment below is only created on
		// a first launch.
		getAnalytics().sendSubmitConfirmationInitApp();

		// A null state means a first launch. Otherwise the fragment manager has already restored
		// the fragment, and adding another would stack a second copy.
		if (savedInstanceState == null) {
			createNewFragment(messageToDisplay, promiseTime,feature);
		} else {
			getExistingFragment();
		}
	}

	@NonNull
	@Override
	public ApplicationNavigationItem getNavigationMenuSelection() {
		return ApplicationNavigationFactory.getApplicationNavigationItemById("PHARMACY");
	}

	private void extractBaseExtras() {
		// A missing sub feature extra gives 0, which the fragment does not treat as the guest
		// refill case.
		feature = getIntent().getIntExtra(
				"EXTRA_SOURCE_SUB_FEATURE",
				0
		);
		messageToDisplay = getIntent().getStringExtra(EXTRA_MESSAGE_TO_DISPLAY);
		promiseTime = getIntent().getStringExtra(EXTRA_PROMISE_TIME);
		confirmation = getIntent().getParcelableExtra(EXTRA_CONFIRMATION);
	}

	private void createNewFragment(String messageToDisplay, String promiseTime, int sourceSubFeature) {

        // The fragment receives copies of these extras as its own arguments, so it does not read
        // the activity's Intent.
        fragment = createFragmentForEasyFill(messageToDisplay, promiseTime, sourceSubFeature);
  		FragmentHelper.addFragmentToActivity(
                this,
                fragment,
                "Primary");
	}

     /**
      * Reads the confirmation straight from the Intent again instead of from the confirmation
      * field; both come from the same extra.
      */
     private PharmacyConfirmationFragment createFragmentForEasyFill(String messageToDisplay, String promiseTime, int sourceSubFeature) {
		//fragment will handle retrieving pickupLocation
		return PharmacyConfirmationFragment.buildFragmentEasyfill(
				messageToDisplay,
				promiseTime,
				getIntent().getParcelableExtra(EXTRA_CONFIRMATION),
				sourceSubFeature
				);
	}

	private void getExistingFragment() {
		// Relies on the tag "Primary" used in createNewFragment; a different tag would leave the
		// fragment field null.
		fragment = (PharmacyConfirmationFragment) FragmentHelper
				.getFragmentByTag(this, "Primary");		
	}

	/**
	 * The Callback hook runs first in this and each following override, then the superclass method
	 * runs.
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
	protected void onResume() {
		Callback.onResume(this);	
		super.onResume();	
	}

	@Override
	protected void onRestart() {
		Callback.onRestart(this);	
		super.onRestart();	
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
