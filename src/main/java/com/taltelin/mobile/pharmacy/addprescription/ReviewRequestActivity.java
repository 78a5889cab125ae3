/*
 * Hosts the review step in a single fragment. The prescription model, the selected billing card
 * and the address come in as intent extras from buildIntent, are read in onCreate and are handed
 * to a new ReviewRequestFragment. That fragment is created only when no fragment with the
 * "Primary" tag is already attached.
 */
package com.taltelin.mobile.pharmacy.addprescription;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.taltelin.mobile.fragments.common.FragmentHelper;
import com.taltelin.mobile.pharmacy.BasePharmacyFragmentActivity;
import com.taltelin.mobile.pharmacy.domain.addprescription.AddPrescriptionModel;
import com.taltelin.mobile.pharmacy.domain.patient.BillingInfo;
import com.taltelin.mobile.pharmacy.domain.patient.PPSRXAddress;

public class ReviewRequestActivity extends BasePharmacyFragmentActivity {
	ReviewRequestFragment reviewRequestFragment;
	private AddPrescriptionModel model;
	private BillingInfo selectedCardInfo;
	private PPSRXAddress ppsrxAddress;
	public static final String CARD_SELECTED = "selectedCard";
	public static final String ADDRESS_SELECTED = "selectedAddress";

	/**
	 * Build intent for this activity
	 *
	 * @return intent for this activity
	 */
	public static Intent buildIntent(Context context, AddPrescriptionModel model,
									 BillingInfo billingInfo, PPSRXAddress ppsrxAddress) {
		Intent intent = new Intent(context, ReviewRequestActivity.class);
		// The model key must match the one read in onCreate; the card and address use the public
		// constants.
		intent.putExtra("rx.add.prescription.model", model);
		intent.putExtra(CARD_SELECTED, billingInfo);
		intent.putExtra(ADDRESS_SELECTED, ppsrxAddress);

		return intent;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		replaceDrawerIconWithBackButton();
		Bundle activityBundle = getIntent().getExtras();
		// Without extras all three fields stay null, and the fragment is still built from those
		// nulls.
		if (activityBundle != null) {
			model = activityBundle.getParcelable("rx.add.prescription.model");
			selectedCardInfo = activityBundle.getParcelable(CARD_SELECTED);
			ppsrxAddress = activityBundle.getParcelable(ADDRESS_SELECTED);
		}
		loadFragment();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		// Only the model is written here; onCreate in this class reads its values from the intent
		// extras, not from this bundle.
		outState.putParcelable("rx.add.prescription.model", model);
		super.onSaveInstanceState(outState);
	}

	private void loadFragment() {
		// After recreation the framework may already have restored the fragment under this tag;
		// reusing it avoids adding a second copy.
		reviewRequestFragment = (ReviewRequestFragment) FragmentHelper
			.getFragmentByTag(this, "Primary");

		if (reviewRequestFragment == null) {
			reviewRequestFragment = ReviewRequestFragment.buildFragment(model, selectedCardInfo, ppsrxAddress);
			FragmentHelper.addFragmentToActivity(this, reviewRequestFragment,
												 "Primary");
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The home item is the back arrow set up by replaceDrawerIconWithBackButton, so it acts
		// like the back button.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
