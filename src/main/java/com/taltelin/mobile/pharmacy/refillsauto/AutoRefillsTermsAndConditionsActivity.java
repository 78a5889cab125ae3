package com.taltelin.mobile.pharmacy.refillsauto;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Small devices' screen for the auto refills terms and conditions: hosts
 * {@link AutoRefillsTermsAndConditionsFragment}.
 */
public class AutoRefillsTermsAndConditionsActivity extends AppCompatActivity {

	public static Intent buildIntent(final Context context) {
		return new Intent(context, AutoRefillsTermsAndConditionsActivity.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(com.taltelin.mobile.R.string.pharmacy_refills_auto_terms_and_conditions_actionbar_title);
		if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(android.R.id.content, new AutoRefillsTermsAndConditionsFragment())
					.commit();
		}
	}

	/** The up arrow goes back to the enrollment that opened the terms. */
	@Override
	public boolean onSupportNavigateUp() {
		finish();
		return true;
	}
}
