/*
 * Shows the screen that confirms a completed pharmacy order: a message, the promise time, the
 * pickup store with its phone number and condensed hours, and a button back to the pharmacy start
 * screen. buildFragmentEasyfill packs the message, promise time, confirmation and sub feature into
 * the arguments. onCreate unpacks them, sends the completion analytics event and, for sub feature
 * 3, turns the confirmation into the store model. onCreateView then inflates the layout and fills
 * each section from those fields, so the store has to be set before the view is built. The host
 * activity must implement StoreDetailsHost.
 */
package com.taltelin.mobile.pharmacy.common;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dynatrace.android.callback.Callback;
import com.taltelin.mobile.R;
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.feedbackfooter.FeedbackFooterLayout;
import com.taltelin.mobile.fragments.common.AbstractFragment;
import com.taltelin.mobile.pharmacy.analytics.PharmacyAnalytics;
import com.taltelin.mobile.pharmacy.domain.Confirmation;
import com.taltelin.mobile.pharmacy.domain.ui.PickupLocationPresenter;
import com.taltelin.mobile.pharmacy.home.PharmacyHomeActivity;
import com.taltelin.mobile.pharmacy.newhome.ui.PharmacyMenuActivity;
import com.taltelin.mobile.store.StoreDetailsHost;
import com.taltelin.mobile.store.model.Hours;
import com.taltelin.mobile.store.model.TaltelinStore;
import com.taltelin.mobile.store.utils.HoursUtils;
import com.taltelin.mobile.util.IntentUtil;
import com.taltelin.mobile.util.app.FormatUtil;
import com.taltelin.mobile.util.log.Log;

import java.util.List;

import javax.inject.Inject;

/**
 * <p>
 * This fragment is used to display confirmation after a flow had completed an action.<br>
 * <p>
 * Also displays information such as the Pharmacy address.
 */
public class PharmacyConfirmationFragment extends AbstractFragment {

	/**
	 * Log tag for this class.
	 */
	private static final String						LOG_TAG					= PharmacyConfirmationFragment.class
																					.getSimpleName();

	/**
	 * The Textview showing the promise time.
	 */
	private TextView								promiseTimeTextView;

	/**
	 * Message from the arguments; it is shown as the main confirmation text and appended to its
	 * spoken description.
	 */
	private String									messageToDisplay;

	private Confirmation							confirmationData;

	/**
	 * Store read by the pickup section, the hours list and the phone tap; onCreate sets it from
	 * the confirmation for the guest refill sub feature.
	 */
	private TaltelinStore								taltelinStore;

	private FeedbackFooterLayout					feedbackFooter;

	private TextView								confirmationTextView;

	private TextView								pharmacyHoursTextView;

	private TextView								pharmacyAddressHeaderTextView;

	private TextView								promiseTimeHeaderTextView;

	private LinearLayout							pharmacyHoursRowRoot;

	/**
	 * Promise time from the arguments, shown after a localized prefix and read out with its header
	 * label.
	 */
	private String									promiseTime;

	private StoreDetailsHost						storeDetailsHost;

	/**
	 * The source sub feature, passed in through the fragment arguments.
	 */
	private int										sourceSubFeature;

	/**
	 * Injected from outside this class; getAnalytics reads it during onCreate, so it must already
	 * be set by then.
	 */
	@Inject
	public PharmacyAnalytics						pharmacyAnalytics;

	@Inject
	ConfigurationComponent configurationComponent;

	/**
	 * Every analytics event in this fragment goes through this easy fill scenario.
	 */
	protected PharmacyAnalytics.EasyFillScenario getAnalytics() {
		return pharmacyAnalytics.getEasyfill();
	}

	/**
	 * The message, promise time and confirmation keys are shared with
	 * PharmacyConfirmationFragmentActivity. The sub feature key is a literal repeated here, in
	 * extractBaseArguments and in the activity, so all three must change together.
	 */
	public static PharmacyConfirmationFragment buildFragmentEasyfill(
			String messageToDisplay,
			String promiseTime, Confirmation confirmation, int sourceSubFeature
	)
	{
		PharmacyConfirmationFragment fragment = new PharmacyConfirmationFragment();
		Bundle args = new Bundle();
		//populate arguments
		args.putString(PharmacyConfirmationFragmentActivity.EXTRA_MESSAGE_TO_DISPLAY, messageToDisplay);
		args.putString(PharmacyConfirmationFragmentActivity.EXTRA_PROMISE_TIME, promiseTime);
		args.putParcelable(PharmacyConfirmationFragmentActivity.EXTRA_CONFIRMATION,confirmation);
		//store sourceSubFeature with the bundle
		args.putInt("EXTRA_SOURCE_SUB_FEATURE",sourceSubFeature);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * A host that does not implement StoreDetailsHost is logged and rethrown as
	 * ClassCastException, so the fragment fails when it attaches rather than later.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			this.storeDetailsHost = (StoreDetailsHost) activity;
		} catch (ClassCastException e) {
			Log.e(LOG_TAG,
					activity.toString() + " must implement StoreDetailsHost");
			throw new ClassCastException(activity.toString()
					+ " must implement StoreDetailsHost");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final Bundle extras = getArguments();

		// Must run before the analytics call below, which reads rxCount and pickupOptionAsap from
		// confirmationData; the confirmation argument is therefore required.
		extractBaseArguments(extras);

		getAnalytics().sendSubmitConfirmationCompleteFlow(
				confirmationData.rxCount,
				confirmationData.pickupOptionAsap);

		Log.v(LOG_TAG, "onCreate invoked with sourceSubFeature:" + sourceSubFeature);
		// 3 is the guest refill sub feature
		if (sourceSubFeature == 3) {
			Log.v(LOG_TAG, "onCreate invoked with sourceSubFeature for Guest Refill");
			// Turns the confirmation into the store model used by the pickup location, hours and
			// phone tap. For example, sub feature 3 sets the store here, while any other value
			// skips this branch.
			confirmationData = extras.getParcelable(PharmacyConfirmationFragmentActivity.EXTRA_CONFIRMATION);
			taltelinStore = Confirmation.convertConfirmationToTaltelinStore(confirmationData);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		final View view = inflater.inflate(R.layout.pharmacy_confirmation,
				container, false);

		configureFragmentView(view);
		return view;
	}

	/**
	 * Text views are bound first because displayPharmacyHours sets a description on
	 * pharmacyHoursTextView, which setupMainTextViews looks up.
	 */
	private void configureFragmentView(View view) {

		setupMainTextViews(view);
		setupPharmacyPickupLocation(view);
		displayPharmacyHours(view);
		setupConfirmationButton(view);
		setupFeedbackFooter(view);
	}


	/**
	 * Extracts the source sub feature, message, promise time and confirmation from the arguments.
	 */
	private void extractBaseArguments(Bundle intentExtras) {

		// Reads the sub feature from getArguments, which is the same bundle onCreate passes in. A
		// missing key gives 0.
		sourceSubFeature = getArguments().getInt(
				"EXTRA_SOURCE_SUB_FEATURE");
		messageToDisplay = intentExtras
				.getString(PharmacyConfirmationFragmentActivity.EXTRA_MESSAGE_TO_DISPLAY);
		Log.v(LOG_TAG, "extractBaseArguments message received <"
				+ messageToDisplay + ">");
		promiseTime = intentExtras
				.getString(PharmacyConfirmationFragmentActivity.EXTRA_PROMISE_TIME);
		confirmationData = intentExtras
				.getParcelable(PharmacyConfirmationFragmentActivity.EXTRA_CONFIRMATION);
	}

	private void setupMainTextViews(View view) {
		confirmationTextView = (TextView) view
				.findViewById(R.id.pharmacyConfirmationText);
		pharmacyAddressHeaderTextView = (TextView) view
				.findViewById(R.id.pharmacyNameId);
		promiseTimeHeaderTextView = (TextView) view
				.findViewById(R.id.pharmacy_promise_time_label);
		promiseTimeTextView = (TextView) view.findViewById(R.id.promise_time_id);
		pharmacyHoursTextView = (TextView) view.findViewById(R.id.pharmacyHoursTextId);

		// For example, a prefix P and a promise time of 5:00 PM yield the text "P 5:00 PM".
		promiseTimeTextView.setText(String.format("%s %s", getString(R.string.pharmacy_easyfill_confirmation_after), promiseTime));
		confirmationTextView.setText(messageToDisplay);

		// Screen readers hear the success text, a period, then the message, rather than only the
		// visible message.
		String combinedAddressAndConfirmation = getResources().getString(R.string.pharmacy_confirmation_success_text)
				+ ". " + messageToDisplay;
		confirmationTextView.setContentDescription(combinedAddressAndConfirmation);

		// The spoken label for the pickup header joins the label, the store name and an
		// accessibility-formatted address with periods, so each is read as its own phrase.
		String combinedLabelAndName = getResources().getString(R.string.pharmacy_confirmation_pickup_location_text)
				+ ". "
				+ taltelinStore.getLocalName()
				+ ". "
				+ FormatUtil.formatStoreAddressForAccessibility(taltelinStore.getAddress());
		pharmacyAddressHeaderTextView.setContentDescription(combinedLabelAndName);

		String combinedLabelAndPromiseTime = getResources().getString(R.string.pharmacy_promise_time)
				+ ". "
				+ promiseTime;
		promiseTimeHeaderTextView.setContentDescription(combinedLabelAndPromiseTime);
	}

	private void setupPharmacyPickupLocation(View view) {


		ViewGroup pickupLocationRoot = (ViewGroup) view
				.findViewById(R.id.layout_pharmacy_pickup_location_root);

		// The presenter fills the views under the pickup root from the store and exposes its text
		// views so this fragment can attach listeners.
		PickupLocationPresenter pickupLocationPresenter = new PickupLocationPresenter(pickupLocationRoot);
		pickupLocationPresenter.displayPickupLocation(taltelinStore);

		setupPharmacyNameInteraction(pickupLocationPresenter);
		setupPharmacyPhoneNumberInteraction(pickupLocationPresenter);
	}

	private void setupPharmacyNameInteraction(PickupLocationPresenter pickupLocationPresenter) {

		pickupLocationPresenter
				.getPharmacyNameTextView();

	}

	private void setupPharmacyPhoneNumberInteraction(PickupLocationPresenter pickupLocationPresenter) {

		TextView pharmacyPhoneTextView = pickupLocationPresenter
				.getPharmacyPhoneNumberTextView();

		// The phone number is read from the store when the tap happens, not when the listener is
		// set.
		pharmacyPhoneTextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// ENTER and EXIT bracket the click for monitoring, and the finally block makes
				// EXIT run even if dialing throws.
				Callback.onClick_ENTER(v);
				try {
					final String pharmacyPhoneNumberString = taltelinStore
							.getPharmacyPhoneNumber();
					handlePharmacyPhoneNumberTap(pharmacyPhoneNumberString);
				} finally {
					Callback.onClick_EXIT();
				}
			}
		});
	}

	private void setupConfirmationButton(View view) {
		Button confirmButton = (Button) view.findViewById(R.id.pharmacyConfirmationButton);
		confirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Callback.onClick_ENTER(view);
				try {
					handleButtonTap();
				} finally {
					Callback.onClick_EXIT();
				}
			}
		});
	}

	private void setupFeedbackFooter(View view) {
		feedbackFooter = (FeedbackFooterLayout) view
				.findViewById(R.id.footer_confirmation_id);
	}

	private void displayPharmacyHours(View view) {


		pharmacyHoursRowRoot = (LinearLayout) view.findViewById(R.id.pharmacyHoursParentId);
		// The same consolidated list drives both the visible hour rows and the spoken description,
		// so the two stay consistent.
		List<Hours> condensedHoursList = HoursUtils.consolidateHourDays(taltelinStore.getPharmacyHours(),true);

		PharmacyHoursLayout.buildPharmacyHoursLayout(getActivity(),pharmacyHoursRowRoot, condensedHoursList);
		String textForHoursDescription = HoursUtils.createAccessibilityTextForHours(getActivity(),condensedHoursList,true);
		pharmacyHoursTextView.setContentDescription(textForHoursDescription);
		Log.v(LOG_TAG, "ADA text for hours <" + textForHoursDescription + ">");

	}

	private void handlePharmacyPhoneNumberTap(String pharmacyPhoneNumberString) {
		// The analytics event is sent before the dial activity starts. IntentUtil builds the
		// intent from both the telephony check and the number.
		final boolean deviceHasCallFeature = getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
		getAnalytics().sendClickToCall(pharmacyPhoneNumberString);
		Intent dialPhoneNumberIntent = IntentUtil.buildIntentForDialingPhoneNumber(deviceHasCallFeature, pharmacyPhoneNumberString);
		startActivity(dialPhoneNumberIntent);
	}

	private void handleButtonTap()
	{
		final Intent intent;
		// The bootstrap feature flag selects the pharmacy menu screen; otherwise the pharmacy home
		// screen is used.
		if(configurationComponent.isBootstrapFeatureEnabled(BootstrapFeatureWrapper.BootstrapFeature.PHARMACY_NEW_MENU)) {
			intent = PharmacyMenuActivity.buildPharmacyMenuActivity(requireContext());
		}
		else {
			intent = PharmacyHomeActivity.buildPharmacyHomeActivity(getActivity());
		}
		// CLEAR_TOP with SINGLE_TOP returns to an existing instance of the target if one is in the
		// task. The screens above it, this confirmation included, are finished, and the intent
		// goes to that instance instead of a new one.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
	}
}
