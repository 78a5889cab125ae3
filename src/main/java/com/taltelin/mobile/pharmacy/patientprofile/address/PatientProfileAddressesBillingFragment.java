/*
 * Lists either the addresses or the billing infos of the patient profile cache that the host
 * activity's PharmacyUserRepo marks as in use. onCreate takes the screen type from the fragment
 * arguments on first creation, or from saved state on recreation, and rejects any value other than
 * 0 or 1. onCreateView inflates a recycler layout, and setViews fills it. A null list shows an
 * error image and text, an empty list shows a "no items" message, and otherwise the list is handed
 * to the matching adapter. screenType and both lists are static, so every instance of this
 * fragment shares them.
 */
package com.taltelin.mobile.pharmacy.patientprofile.address;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltelin.mobile.R;
import com.taltelin.mobile.fragments.common.AbstractFragment;
import com.taltelin.mobile.pharmacy.BasePharmacyFragmentActivity;
import com.taltelin.mobile.pharmacy.domain.patient.BillingInfo;
import com.taltelin.mobile.pharmacy.domain.patient.PPSRXAddress;
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserRepo;
import com.taltelin.mobile.pharmacy.patientprofile.billing.PatientProfileBillingRecyclerAdapter;
import com.taltelin.mobile.util.log.Log;

import java.util.List;

public class PatientProfileAddressesBillingFragment extends AbstractFragment {

	private static final String LOG_TAG = PatientProfileAddressesBillingFragment.class.getSimpleName();

	/**
	 * One key serves three places: the activity's intent extra, this fragment's arguments, and its
	 * saved instance state.
	 */
	public static final String EXTRA_SCREEN_TYPE = "EXTRA_SCREEN_TYPE";
	public static final int SCREEN_TYPE_ADDRESSES = 0;
	public static final int SCREEN_TYPE_BILLING = 1;

	/**
	 * Set in onCreate from the host activity. setViews passes it to the address adapter, which
	 * uses it to build the edit intent.
	 */
	private PharmacyUserRepo pharmacyUserRepo;

	/**
	 * Written in onCreate and read in onSaveInstanceState, onCreateView and setViews.
	 */
	private static int screenType;

	/**
	 * Replaced on every setViews call with the list currently held by the in-use profile cache.
	 */
	private static List<PPSRXAddress> addressesToProcess;
	private static List<BillingInfo> billingInfosToProcess;

	/**
	 * The view references below are looked up in setViews each time the view is created.
	 */
	public RecyclerView allItems;
	public PatientProfileAddressesRecyclerAdapter addressesRecyclerAdapter;
	public PatientProfileBillingRecyclerAdapter billingRecyclerAdapter;

	public LinearLayout noItems;
	public TextView noItemsText;
	public ImageView noItemsImage;

	/**
	 * Builds this fragment when only the Addresses should be displayed.
	 *
	 * @return PatientProfileAddressesBillingFragment
	 */
	public static PatientProfileAddressesBillingFragment buildAddressesFragment() {
		Bundle args = new Bundle();
		args.putInt(EXTRA_SCREEN_TYPE, SCREEN_TYPE_ADDRESSES);

		PatientProfileAddressesBillingFragment fragment = new PatientProfileAddressesBillingFragment();
		// Stored as arguments, so the framework hands the screen type back when it recreates the
		// fragment.
		fragment.setArguments(args);

		return fragment;
	}

	/**
	 * Builds this fragment when only the Billing Information should be displayed.
	 *
	 * @return PatientProfileAddressesBillingFragment
	 */
	public static PatientProfileAddressesBillingFragment buildBillingInfoFragment() {
		Bundle args = new Bundle();
		args.putInt(EXTRA_SCREEN_TYPE, SCREEN_TYPE_BILLING);

		PatientProfileAddressesBillingFragment fragment = new PatientProfileAddressesBillingFragment();
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Log.v(LOG_TAG, "onCreate invoked");

		super.onCreate(savedInstanceState);

		// Has to run first. It casts the host activity to BasePharmacyFragmentActivity, so any
		// other host throws ClassCastException.
		retrievePharmacyRepo();

		// A null bundle means first creation, so the value comes from the builder arguments. On
		// recreation it comes from onSaveInstanceState below.
		if (savedInstanceState == null) {
			screenType = getArguments().getInt(PatientProfileAddressesBillingFragment.EXTRA_SCREEN_TYPE);
			Log.v(LOG_TAG, "savedInstanceState null screen type:" + screenType);
		} else {
			screenType = savedInstanceState.getInt(PatientProfileAddressesBillingFragment.EXTRA_SCREEN_TYPE);
			Log.v(LOG_TAG, "savedInstanceState not null screen type:" + screenType);
		}

		// Same rule the activity applies: only 0 (addresses) and 1 (billing) are accepted.
		if (screenType != SCREEN_TYPE_ADDRESSES && screenType != SCREEN_TYPE_BILLING) {
			throw new RuntimeException(getString(R.string.pharmacy_profile_invalid_screen_type_exception_text));
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		Log.v(LOG_TAG, "onSaveInstanceState invoked");

		super.onSaveInstanceState(outState);
		// Saves the static value, which onCreate reads back when the fragment is recreated.
		outState.putInt(EXTRA_SCREEN_TYPE, PatientProfileAddressesBillingFragment.screenType);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Log.v(LOG_TAG, "onCreateView invoked screenType:" + PatientProfileAddressesBillingFragment.screenType);

		// attachToRoot is false because the fragment manager attaches the returned view to the
		// container itself.
		View view = inflater.inflate(R.layout.pharmacy_patient_profile_recycler_items, container, false);
		// Because setViews runs on every view creation, the list is read again from the repo each
		// time.
		setViews(view);

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();

		// Refresh the address list when returning to this screen
		if (addressesRecyclerAdapter != null) {
			Log.v(LOG_TAG, "onResume issuing notifyDataSetChanged");
			addressesRecyclerAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Does nothing. The activity sets the title in its own onCreate.
	 */
	@Override
	public void updateActionBar() {

	}

	/**
	 * Retrieves the PharmacyUserRepo from the parent activity. It will always be the BasePharmacyFragmentActivity.
	 */
	private void retrievePharmacyRepo() {
		pharmacyUserRepo = ((BasePharmacyFragmentActivity) getActivity()).getPharmacyUserRepo();
	}

	/**
	 * Sets the views for this screen.
	 *
	 * @param view View
	 */
	private void setViews(View view) {
		Log.v(LOG_TAG, "setViews invoked screenType:" + screenType);

		// These ids must exist in pharmacy_patient_profile_recycler_items, the layout inflated in
		// onCreateView.
		allItems = view.findViewById(R.id.allItemsId);
		noItems = view.findViewById(R.id.noItemsId);
		noItemsText = view.findViewById(R.id.noItemsTextId);
		noItemsImage = view.findViewById(R.id.noItemsImageId);

		// This reaches the same repo as the pharmacyUserRepo field, through the host activity
		// again.
		BasePharmacyFragmentActivity baseActivity = (BasePharmacyFragmentActivity) getActivity();

		if (screenType == SCREEN_TYPE_ADDRESSES) {
			addressesToProcess = baseActivity.getPharmacyUserRepo().getPatientProfileCacheBeingUsed().getAddresses();

			// Null is treated as a failure to load and gets the error text. An empty list instead
			// gets the "no items found" text further down.
			if (addressesToProcess == null) {
				noItems.setVisibility(View.VISIBLE);
				noItemsImage.setImageDrawable(getResources().getDrawable(R.drawable.no_addresses));
				noItemsText.setText(getResources().getString(R.string.pharmacy_profile_error_getting_addresses_text));

				allItems.setVisibility(View.GONE);
			}
			else
			if (addressesToProcess.size() == 0) {
				noItems.setVisibility(View.VISIBLE);
				noItemsImage.setImageDrawable(getResources().getDrawable(R.drawable.no_addresses));
				noItemsText.setText(getResources().getString(R.string.no_items_found_text));

				allItems.setVisibility(View.GONE);
			}
			else {
				noItems.setVisibility(View.GONE);
				allItems.setVisibility(View.VISIBLE);
				// A vertical LinearLayoutManager is attached only when there are rows to show.
				allItems.setLayoutManager(new LinearLayoutManager(view.getContext()));

				// The repo goes to the adapter so that a tapped row can pass the in-use profile
				// cache to the edit screen.
				addressesRecyclerAdapter = new PatientProfileAddressesRecyclerAdapter(getActivity(), addressesToProcess, pharmacyUserRepo);
				allItems.setAdapter(addressesRecyclerAdapter);
			}
		}
		else
		if (screenType == SCREEN_TYPE_BILLING) {
			// Follows the same three cases as addresses: null shows the billing error text, an
			// empty list shows "no items", and otherwise the list goes to an adapter.
			billingInfosToProcess = baseActivity.getPharmacyUserRepo().getPatientProfileCacheBeingUsed().getBillingInfos();

			if (billingInfosToProcess == null) {
				noItems.setVisibility(View.VISIBLE);
				noItemsImage.setImageDrawable(getResources().getDrawable(R.drawable.no_billinginfo));
				noItemsText.setText(getResources().getString(R.string.pharmacy_profile_error_getting_billing_text));

				allItems.setVisibility(View.GONE);
			}
			else
			if (billingInfosToProcess.size() == 0) {
				noItems.setVisibility(View.VISIBLE);
				noItemsImage.setImageDrawable(getResources().getDrawable(R.drawable.no_billinginfo));
				noItemsText.setText(getResources().getString(R.string.no_items_found_text));

				allItems.setVisibility(View.GONE);
			}
			else {
				noItems.setVisibility(View.GONE);
				allItems.setVisibility(View.VISIBLE);
				allItems.setLayoutManager(new LinearLayoutManager(view.getContext()));

				// The billing adapter receives only the context and the list, not the repo.
				billingRecyclerAdapter = new PatientProfileBillingRecyclerAdapter(getActivity(), billingInfosToProcess);
				allItems.setAdapter(billingRecyclerAdapter);
			}
		}
		else {
			// Reached only if screenType holds something other than 0 or 1.
			throw new RuntimeException(getString(R.string.pharmacy_profile_invalid_screen_type_exception_text));
		}
	}
}
