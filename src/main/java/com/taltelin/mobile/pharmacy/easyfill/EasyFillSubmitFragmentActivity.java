package com.taltelin.mobile.pharmacy.easyfill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dynatrace.android.callback.Callback;
import com.taltelin.mobile.R;
import com.taltelin.mobile.fragments.common.FragmentHelper;
import com.taltelin.mobile.pharmacy.domain.easyfill.EasyFillDetails;
import com.taltelin.mobile.pharmacy.domain.easyfill.EasyFillQueryResponse;
import com.taltelin.mobile.pharmacy.domain.easyfill.EasyFillRequest;
import com.taltelin.mobile.pharmacy.domain.prescription.Prescription;
import com.taltelin.mobile.pharmacy.domain.storepharmacy.PharmacyDTO;
import com.taltelin.mobile.pharmacy.service.is.EasyFillIntentService;
import com.taltelin.mobile.util.app.ApplicationException;
import com.taltelin.mobile.util.log.Log;

import java.util.ArrayList;

/**
 * Hosts the submit screen. It reads the request and the query response from the launching intent,
 * and it forwards the user's choices from the fragment to the submit service.
 */
public class EasyFillSubmitFragmentActivity extends AbstractEasyFillActivity
		implements EasyFillSubmitFragment.EasyFillSubmitFragmentHost {

	private static final String LOG_TAG = "EasyFillSubmitActivity";
	private EasyFillSubmitFragment fragment;
	private static final String EXTRA_EASYFILL_QUERY_RESPONSE = "EXTRA_EASYFILL_QUERY_RESPONSE";
	private static final String EXTRA_EASYFILL_QUERY_REQUEST = "EXTRA_EASYFILL_QUERY_REQUEST";

	/**
	 * The intent is only built when both the request and the response are present. Otherwise this
	 * throws, so callers never get back a null intent.
	 */
	public static Intent buildEasyFillSubmitFragmentActivityIntent(Context context,
			EasyFillRequest requestBundle, EasyFillQueryResponse responseBundle) throws ApplicationException {

		/* Create Intent */
		Intent intent = null;

		/* Check if data we need is null. If not, use it to create the bundle */
		if (requestBundle != null && responseBundle != null) {
			intent = new Intent(context, EasyFillSubmitFragmentActivity.class);
			intent.putExtra(EXTRA_EASYFILL_QUERY_REQUEST, requestBundle);
			intent.putExtra(EXTRA_EASYFILL_QUERY_RESPONSE, responseBundle);
		} else {
			throw new ApplicationException("Bundle data cannot be null for this activity");
		}
		
		return intent;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    Callback.onCreate(this);
		/* Let the base class do what's it needs */
		super.onCreate(savedInstanceState);
		
		// This must run before the fragment is created or reattached, because both depend on
		// easyFillQueryResponse being loaded. A recreated activity reloads the same extras from
		// its original intent.
		loadExtrasFromIntent();

		/* Send analytics for the submit screen */
		getAnalytics().sendSubmitInitApp();

		/* Setup the fragment if it doesn't already exist */
		if(savedInstanceState == null){

            /* Create the fragment for this activity */
            createEasyFillSubmitFragment();
        } else{
			/* The fragment already exist! Just refresh it with a new context */
			reloadCurrentFragment();
		}
	}
	
	@Override
	protected void onPause() {
	    Callback.onPause(this);
		/* Let the base class do what's it needs */
		super.onPause();
		
		// This assumes fragment was set in onCreate. After a restore, reloadCurrentFragment can
		// leave it null if no fragment carries the tag, and this call would then throw.
		fragment.persistDataToPreferences();
	}

	/**
	 *  extract the necessary data from the intent
	 */
	private void loadExtrasFromIntent() {
		easyFillQueryResponse = getIntent().getExtras().getParcelable(EXTRA_EASYFILL_QUERY_RESPONSE);
		easyFillQueryRequest = getIntent().getExtras().getParcelable(EXTRA_EASYFILL_QUERY_REQUEST);
	}

	/**
	 * Chains the other fragment with this activity so it can supply 
	 * information 
	 */
	private void createEasyFillSubmitFragment(){
		
		/* Create the fragment */
		fragment = EasyFillSubmitFragment.buildEasyFillSubmitFragment(EasyFillDetails.getDisplayPromiseTime(easyFillQueryResponse.getEasyFillDetails()), EasyFillDetails.getSoonestPromiseTime(easyFillQueryResponse.getEasyFillDetails()), easyFillQueryResponse.getEasyFillDetails().getPrescriptions(), easyFillQueryResponse);
		// The host is a plain field and is not saved with the fragment, so it has to be set again
		// whenever the activity is created.
		fragment.host = this;
				
		/* Add the fragment to the activity */
		FragmentHelper.addFragmentToActivity(this, fragment, "EasyFillSubmitTag");
	}

	/**
	 * If there is an already displayed fragment,
	 * and then just re-attach the host!
	 */
	private void reloadCurrentFragment() {
		// This tag must match the one used in createEasyFillSubmitFragment. If it does not, the
		// restored fragment is not found.
		fragment = (EasyFillSubmitFragment) getSupportFragmentManager().findFragmentByTag("EasyFillSubmitTag");

		// This check also guards against null: instanceof is false when no fragment was found.
		if(fragment instanceof EasyFillSubmitFragment){
			fragment.host = this;
		}
	}

	/**
	 * Interface Implementation
	 */
	@Override
	public void submitEasyFill(String displayPromiseTime, String soonestPromiseTime, 
			ArrayList<Prescription> selectedPrescriptions,
			boolean asap) {
		
		// A failure to build the request is only logged. No progress dialog is shown and no
		// service is started.
		try {
			EasyFillRequest request = buildEasyFillSubmitRequest(displayPromiseTime, soonestPromiseTime, selectedPrescriptions, asap);
			startEasyFillSubmitService(request);
		} catch (ApplicationException e) {
			Log.e(LOG_TAG, e.getMessage());
		}
	}
	
	/**
	 * Interface implementation
	 */
	@Override
	public void prescriptionListEmptyNotification(){
		// Once every prescription has been removed, the user is taken back to the previous screen.
		onBackPressed();
	}

	/**
	 * Build a request using the query response
	 * 
	 * @param displayPromiseTime
	 * @param soonestPromiseTime
	 * @param selectedPrescriptions
	 * @param asap
	 * @return the submit request
	 * @throws ApplicationException 
	 */
	private EasyFillRequest buildEasyFillSubmitRequest(String displayPromiseTime, String soonestPromiseTime,
			ArrayList<Prescription> selectedPrescriptions,
			boolean asap) throws ApplicationException {
		/* Need a newly generated request so don't use base class to get it */
		EasyFillRequest requestBundle = new EasyFillRequest(easyFillQueryRequest, selectedPrescriptions, asap);

		/* Set the results from the response */
		PharmacyDTO pharmacy = easyFillQueryResponse.getEasyFillDetails().getPharmacy();

		// Without a pharmacy, the request goes out with no facility id and no promise time. The
		// ASAP flag is then only what the constructor was given.
		if (pharmacy != null) {
			/* save the facility id from the pickup location */
			requestBundle.setFacilityId(pharmacy.getFacilityId());

			/* set the request promise time based on the user's choice */
			requestBundle.setPromiseTime(displayPromiseTime, soonestPromiseTime, pharmacy.getPharmacyTimeZone());

			/* record whether requesting ASAP or timed prescriptions */
			requestBundle.setPickupOptionAsap(asap);
		}
		return requestBundle;
	}

	/**
	 * 
	 * start background task
	 * 
	 * @param request
	 */
	private void startEasyFillSubmitService(EasyFillRequest request) {

		/*
		 * Let the user know something is happening!
		 */
		showProgressDialog(R.string.pharmacy_easyfill_loading);

		// A new listener is made for every submit. The handler lookup uses the name
		// "EASYFILL_HANDLER".
		EasyFillServiceHandlerListener mServiceListener = new EasyFillServiceHandlerListener();

		startService(EasyFillIntentService.buildEasyFillSubmitIntent(this,
				easyFillHandlerManager.getServiceHandler("EASYFILL_HANDLER", mServiceListener), request));
	}

	@Override
	protected void onDestroy() {
		Callback.onDestroy(this);
		super.onDestroy();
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
