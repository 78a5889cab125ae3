/*
 * Pharmacy home screen. Every onCreate clears several stored pharmacy preferences and resets the
 * selected patient index and order type to 0. If the pharmacy user repo holds no patient profiles,
 * it signs out of pharmacy. On a fresh start it adds a phone or tablet menu fragment built from
 * the injected banner's key. The two static builders differ only in a boolean extra, which decides
 * the recorded source activity. Back outside an open navigation drawer goes to the app home
 * activity, and in-store handling is passed to InStoreComponentUtils on create, save and back.
 */
package com.taltelin.mobile.pharmacy.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dynatrace.android.callback.Callback;
import com.taltelin.mobile.R;
import com.taltelin.mobile.banner.Banners;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.fragments.common.FragmentHelper;
import com.taltelin.mobile.fragments.common.menu.ApplicationNavigationFactory;
import com.taltelin.mobile.fragments.common.menu.ApplicationNavigationItem;
import com.taltelin.mobile.home.HomeActivity;
import com.taltelin.mobile.instore.utils.InStoreComponentUtils;
import com.taltelin.mobile.pharmacy.BasePharmacyFragmentActivity;
import com.taltelin.mobile.pharmacy.common.SourceActivity;
import com.taltelin.mobile.pharmacy.domain.patient.PatientProfile;
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil;
import com.taltelin.mobile.pharmacy.preferences.PharmacyPreferences;
import com.taltelin.mobile.util.LayoutTypeSpecifications;
import com.taltelin.mobile.util.log.Log;

import java.util.List;

import javax.inject.Inject;

public class PharmacyHomeActivity extends BasePharmacyFragmentActivity {
	private static final String LOG_TAG = "PharmacyHomeActivity";
	private static final String INTENT_FROM_HOME_PAGE = "INTENT_FROM_HOME_PAGE";
	/**
	 * Defaults to the pharmacy home page; onCreate replaces it with the home widget source when
	 * the intent carries INTENT_FROM_HOME_PAGE set to true.
	 */
	private SourceActivity sourceActivity = SourceActivity.PharmacyHomePage.INSTANCE;
	/**
	 * Holds the result of getBooleanExtra, which returns a primitive with default false, so the
	 * field is not null once onCreate has run.
	 */
	private Boolean sourceActivityIsHome;
	/**
	 * Assigned only when savedInstanceState is null; after recreation the fragment manager
	 * restores the existing fragment under the tag Primary, and this field stays null.
	 */
	private AbstractPharmacyHomeFragment fragment;

	/**
	 * Set by PharmacyHomeActivity_MembersInjector, so this field must stay visible from the
	 * package.
	 */
	@Inject
	InStoreComponentUtils inStoreComponentUtils;

	@Inject
	TaltelinBanner banner;

	/**
	 * Construct an Intent to launch Pharmacy Home page
	 */
	public static Intent buildPharmacyHomeActivity(Context ctx) {
		Intent intent = new Intent(ctx, PharmacyHomeActivity.class);
		return intent;
	}
	
	/**
	 * Adds INTENT_FROM_HOME_PAGE so that onCreate records ApplicationHomeWidget as the source
	 * instead of PharmacyHomePage.
	 */
	public static Intent buildPharmacyHomeActivityFromHome(Context ctx) {
		Intent intent = new Intent(ctx, PharmacyHomeActivity.class);
		intent.putExtra(INTENT_FROM_HOME_PAGE, true);
		return intent;
	}

	/**
	 * Construct the PharmacyHomeActivity.
	 * 
	 * @param savedInstanceState Bundle.
	 * 
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		Callback.onCreate(this);
		super.onCreate(savedInstanceState);

		// An intent from buildPharmacyHomeActivity has no extra, so the default false keeps the
		// pharmacy home page as the source.
		sourceActivityIsHome = getIntent().getBooleanExtra(INTENT_FROM_HOME_PAGE, false);
		if (sourceActivityIsHome){
			sourceActivity = SourceActivity.ApplicationHomeWidget.INSTANCE;
		}
		setTitle(R.string.action_bar_pharmacy_home_screen);

		/* clearing Pharmacy hidden SharedPreferences */
		PharmacyPreferences.clearPharmacyHiddenCheckedSharedPreference(getTaltelinContext());

		/* clearing isGuestPatient check */
		PharmacyPreferences.clearPharmacyIsGuestPatientDetails(getTaltelinContext());
		/* clear Billing Address and ShippingDetails details when app returns to Pharmacy home screen */
		PharmacyPreferences.clearPatientBillingAndShippingDetails(getTaltelinContext());

		/* clearing stored patient index and order type */
		PharmacyPreferences.setPharmacyPatientSelected(getTaltelinContext(), 0);
		// Both selections reset to 0 on every create, including recreation after a configuration
		// change, so any earlier patient or order type choice is discarded.
		PharmacyPreferences.setPharmacyPatientOrderTypeSelected(getTaltelinContext(), 0);

		/** Check if patientProfile DTO is Empty, Then do uninitialize signout */
		List<PatientProfile> patientProfiles = PharmacyUserUtil.getPharmacyUserRepo(getTaltelinContext()).getPatientProfiles();

		// A null list and an empty list both count as no signed-in patient, and the sign-out
		// happens before the fragment is chosen and added.
		if (patientProfiles == null || patientProfiles.size() == 0) {
			Log.v(LOG_TAG, "onCreate invoked with empty inMemory PatientProfiles: need to signOut");
			// No patient signed in
			PharmacyUserUtil.getPharmacyUserRepo(getTaltelinContext()).signOutOfPharmacy();
		}

		/* fragment setup */
		if (savedInstanceState == null) {
			/*
			 * The savedInstanceState is null which means this activity is being
			 * created from scratch. So we need to create the fragment.
			 */

			/* Set the fragment to the corresponding device size */
			if(LayoutTypeSpecifications.isThisDeviceSmall(this)){
				// The banner must already be injected here, because its key selects the Banners
				// value passed to both the phone and tablet fragment builders.
				fragment = PharmacyMenuPhoneFragment.buildHomeFragment(Banners.fromKey(banner.getBannerKey()));
			} else {
				fragment = PharmacyMenuTabletFragment.buildHomeFragment(Banners.fromKey(banner.getBannerKey()));
			}

			/* Add the fragment to the main content frame. */
			FragmentHelper.addFragmentToActivity(this, fragment, "Primary");
		}

		// Runs on both fresh and restored creation and receives the saved bundle, so state written
		// by onSaveInstanceState through saveTo can be read back.
		inStoreComponentUtils.handleOnCreate(this, savedInstanceState);
	}

	@Override
	protected void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		// The counterpart of handleOnCreate: the current isInStoreMode is written into the bundle
		// that a later onCreate receives.
		inStoreComponentUtils.saveTo(isInStoreMode, savedInstanceState);
	}

	@Override
	public void onBackPressed() {
		// With the drawer open, back is handled by the superclass; otherwise HomeActivity is
		// started and this activity finishes, so it does not stay on the back stack.
		if(isNavigationDrawerOpen()) {
			super.onBackPressed();
		} else {
			/* Return to the app home page */
			Intent intent = HomeActivity.Companion.buildHomeActivityIntent(getApplicationContext());
			startActivity(intent);
			finish();
		}
		// Runs after either branch, including after finish() has been called.
		inStoreComponentUtils.handleBackPressed(isInStoreMode, this);
	}

	@Override
	public ApplicationNavigationItem getNavigationMenuSelection() {
		// Marks the pharmacy item as the current selection in the navigation menu.
		return ApplicationNavigationFactory.getApplicationNavigationItemById(ApplicationNavigationItem.PHARMACY);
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
