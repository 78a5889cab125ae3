/*
 * Shows the last review step of adding a prescription and submits it. The model, chosen card and
 * shipping address arrive as parcelable arguments built by buildFragment. onCreate and
 * onCreateView read them, onViewCreated looks up the views, and onStart fills either the retail or
 * the mail-order section depending on the model's order type. Pressing a submit button strips
 * phone-number separators in the model, turns the model into a request and starts
 * AddPrescriptionIntentService with the shared results receiver while a progress dialog shows. The
 * receiver is attached in onResume and cleared in onPause. onReceiveResult opens the confirmation
 * screen on success and shows the error text on the error code.
 */
package com.taltelin.mobile.pharmacy.addprescription;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneNumberUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltelin.mobile.R;
import com.taltelin.mobile.analytics.events.pharmacy.addprescription.PharmacyAddScriptAnalytics;
import com.taltelin.mobile.analytics.events.transforms.AnalyticsPharmacyTransformsKt;
import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddAScriptSubmitScenario;
import com.taltelin.mobile.fragments.common.AbstractFragment;
import com.taltelin.mobile.pharmacy.addprescription.adapter.AddPrescriptionDetailAdapter;
import com.taltelin.mobile.pharmacy.addprescription.contract.AddPrescriptionRequest;
import com.taltelin.mobile.pharmacy.domain.addprescription.AddPrescriptionDetail;
import com.taltelin.mobile.pharmacy.domain.addprescription.AddPrescriptionModel;
import com.taltelin.mobile.pharmacy.domain.addprescription.AddRxResponse;
import com.taltelin.mobile.pharmacy.domain.addprescription.OrderType;
import com.taltelin.mobile.pharmacy.domain.patient.BillingInfo;
import com.taltelin.mobile.pharmacy.domain.patient.PPSRXAddress;
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserRepo;
import com.taltelin.mobile.pharmacy.domain.storepharmacy.StorePromiseTime;
import com.taltelin.mobile.pharmacy.preferences.PharmacyPreferences;
import com.taltelin.mobile.pharmacy.service.AddPrescriptionIntentService;
import com.taltelin.mobile.service.DetachableResultsReceiver;
import com.taltelin.mobile.store.model.Address;
import com.taltelin.mobile.store.model.TaltelinStore;
import com.taltelin.mobile.ui.dialog.AlertDialogFragment;
import com.taltelin.mobile.ui.dialog.ProgressDialogFragment;
import com.taltelin.mobile.ui.util.GUIUtil;
import com.taltelin.mobile.util.StringUtil;

import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * This fragment is responsible for showing the review screen of the add prescription flow.
 */
public class ReviewRequestFragment extends AbstractFragment implements DetachableResultsReceiver.Receiver {

	/**
	 * Argument key for the selected shipping address. It is read back in onCreateView and passed
	 * on to the confirmation screen after a successful submit.
	 */
	public static final String ADDRESS_SELECTED = "selectedAddress";

	/**
	 * Argument key for the selected card's billing info. The card is read in onCreateView, shown
	 * by fillCardSpecificDetails and passed to the confirmation screen.
	 */
	public static final String CARD_SELECTED = "selectedCard";
	/**
	 * Endpoint path reported in the error analytics scenario when submission fails; the request
	 * itself is built by the intent service, not from this string.
	 */
	private static final String ADD_PRESCRIPT_API_ENDPOINT = "mobilepharmacy/prescription/add";

	/**
	 * Context saved in onAttach. submitPrescriptionRequest uses it to build and start the service
	 * intent, so submitting relies on onAttach having run first.
	 */
	private Context mContext;

	/**
	 * Submit button of the retail review layout; its click listener is set in
	 * fillRetailFlowDetails on every start.
	 */
	@Nullable
	Button addPrescriptionSubmitRequestButton;

	/**
	 * Submit button of the mail-order review layout; the listener is attached only when this view
	 * was found in the inflated layout.
	 */
	@Nullable
	Button addPrescriptionMailOrderSubmit;

	/**
	 * Order type field; it shows the retail or mail-order label and fillPatientSpecificDetails
	 * disables it so the review cannot be edited.
	 */
	@Nullable
	EditText orderTypeOfPatient;

	@Nullable
	EditText signedUserPatientName;

	/**
	 * Each list gets its own layout manager, created once in onCreate, because a RecyclerView
	 * layout manager can belong to only one RecyclerView at a time.
	 */
	private LinearLayoutManager layoutManagerForRetailPrescriptions;

	private LinearLayoutManager layoutManagerForMailOrderPrescriptions;

	/**
	 * Adapter over the model's prescription list, rebuilt in onCreateView and set on whichever of
	 * the two lists the current layout holds.
	 */
	AddPrescriptionDetailAdapter prescriptionsAdapter;

	/**
	 * Made visible with the promise date and time only when the model requires a refill; otherwise
	 * hidden and the no-refill text shown.
	 */
	@Nullable
	LinearLayout promiseTimeDetailsContainer;

	/**
	 * Mail-order section shown when the model has no shipping address id.
	 */
	@Nullable
	LinearLayout noRefillsShippingAndBillingContainer;

	/**
	 * Mail-order section shown, with the address lines filled, when the model has a shipping
	 * address id.
	 */
	@Nullable
	LinearLayout refillsExistShippingAndBillingContainer;

	@Nullable
	RecyclerView signedPatientPrescriptionsList;

	@Nullable
	RecyclerView signedPatientMailOrderPrescriptionsList;

	@Nullable
	TextView selectedStoreName;

	@Nullable
	TextView selectedAddressLineOne;

	@Nullable
	TextView selectedAddressLineTwo;

	@Nullable
	TextView selectedAddressStateCityZip;

	@Nullable
	TextView selectedCardEnding;

	@Nullable
	TextView selectedCardExpiry;

	@Nullable
	TextView selectedStoreAddressLine;

	@Nullable
	TextView selectedStoreStateCityZip;

	@Nullable
	TextView selectedStorePhoneNum;

	@Nullable
	TextView promiseTimeHeading;

	@Nullable
	TextView pharmacyPromiseDate;

	@Nullable
	TextView pharmacyPromiseTime;

	@Nullable
	TextView pharmacyRequiresNoRefill;

	/**
	 * Dialog created by showProgress; hideProgress removes the dialog through
	 * ProgressDialogFragment using this fragment rather than this field.
	 */
	private ProgressDialogFragment progressDialog;

	/** Results Receiver. */
	private DetachableResultsReceiver resultsReceiver;

	/** Inject the Pharmacy user repo. **/
	@Inject
	PharmacyUserRepo pharmacyUserRepo;

	@Inject
	AnalyticsManager analyticsManager;

	/**
	 * Model backing the form. It is replaced from saved state or arguments, and getModel creates
	 * an empty one when it is still null.
	 */
	AddPrescriptionModel model;

	/**
	 * Card taken from the arguments; when null the card lines are left as they are.
	 */
	private BillingInfo selectedCardInfo;

	/**
	 * Shipping address taken from the arguments; when null the address lines are left as they are.
	 */
	private PPSRXAddress ppsrxAddress;

	/**
	 * Puts the model, card and address into the arguments. The model key must match the one read
	 * in onCreate, onCreateView and onSaveInstanceState.
	 */
	public static ReviewRequestFragment buildFragment(AddPrescriptionModel addPrescriptionModel,
			BillingInfo selectedCardInfo, PPSRXAddress selectedAddress) {
		ReviewRequestFragment fragment = new ReviewRequestFragment();
		Bundle args = new Bundle();
		args.putParcelable("rx.add.prescription.model", addPrescriptionModel);
		args.putParcelable(CARD_SELECTED, selectedCardInfo);
		args.putParcelable(ADDRESS_SELECTED, selectedAddress);
		fragment.setArguments(args);

		return fragment;
	}


	/**
	 * Will initialize the {@link #model} field object if it has not been already initialized and then return the value
	 * of that initialized object.
	 *
	 * @return AddPrescriptionModel which will always be the object stored by the {@link #model} field after this method
	 * returns.
	 */
	public AddPrescriptionModel getModel() {
		if (model == null) {
			model = new AddPrescriptionModel();
		}
		return model;
	}


	/**
	 * Set the bean to provide data for this form.
	 *
	 * @return current bean
	 */
	public AddPrescriptionModel setModel(AddPrescriptionModel model) {
		this.model = model;
		return model;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The no-argument Handler binds to the looper of the thread running onCreate, the main
		// thread, so results are handed back on the thread that may touch views.
		resultsReceiver = new DetachableResultsReceiver(new Handler());

		// After recreation the model comes from the saved state, otherwise from the arguments; the
		// setModel call only stores the same value again.
		if (savedInstanceState != null) {
			model = savedInstanceState.getParcelable("rx.add.prescription.model");
		} else {
			setModel(model = getArguments().getParcelable("rx.add.prescription.model"));
		}

		layoutManagerForRetailPrescriptions = new LinearLayoutManager(getContext());
		layoutManagerForMailOrderPrescriptions = new LinearLayoutManager(getContext());
		// Keeps the soft keyboard hidden on this screen and lets the window resize if input
		// appears.
		getActivity().getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
				LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	}


	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		// The card and address exist only in the arguments, so they are read here each time the
		// view is created, together with the model.
		if (getArguments() != null) {
			model = getArguments().getParcelable("rx.add.prescription.model");
			selectedCardInfo = getArguments().getParcelable(CARD_SELECTED);
			ppsrxAddress = getArguments().getParcelable(ADDRESS_SELECTED);
		}

		// getModel guarantees a non-null model here even when no argument held one, so the adapter
		// always gets the model's prescription list.
		prescriptionsAdapter = new AddPrescriptionDetailAdapter(getModel().getPrescriptions());

		return super.onCreateView(inflater, container, savedInstanceState);
	}


	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Ids from both review layouts are looked up; findViewById returns null for ids absent
		// from the inflated layout, which is why these fields are nullable.
		orderTypeOfPatient =
				view.findViewById(R.id.pharmacy_add_prescription_edit_text_order_type);
		signedUserPatientName =
				view.findViewById(R.id.pharmacy_add_prescription_edit_text_patient_name);
		signedPatientPrescriptionsList =
				view.findViewById(R.id.new_and_transfer_prescriptions_list);
		selectedStoreName = view.findViewById(R.id.add_prescription_prescription_store);
		selectedStoreAddressLine = view.findViewById(R.id.add_prescription_address_line_one);
		selectedStoreStateCityZip = view.findViewById(R.id.add_prescription_store_city_state_zip);
		selectedStorePhoneNum = view.findViewById(R.id.add_prescription_pharmacy_phone_number);
		promiseTimeDetailsContainer = view.findViewById(R.id.pharmacy_add_prescription_step_four_promise_time_details_item);
		promiseTimeHeading = view.findViewById(R.id.add_prescription_pharmacy_promise_time_head);
		pharmacyPromiseDate = view.findViewById(R.id.add_prescription_pharmacy_promised_date);
		pharmacyPromiseTime = view.findViewById(R.id.add_prescription_pharmacy_promise_time);
		pharmacyRequiresNoRefill = view.findViewById(R.id.pharmacy_add_prescription_requires_no_refill);
		addPrescriptionSubmitRequestButton =
				view.findViewById(R.id.pharmacy_add_prescription_submit_request_button);

		signedPatientMailOrderPrescriptionsList =
				view.findViewById(R.id.new_and_transfer_mail_order_prescriptions_list);
		selectedAddressLineOne = view.findViewById(R.id.add_prescription_patient_address_line_one);
		selectedAddressLineTwo = view.findViewById(R.id.add_prescription_patient_address_line_two);
		selectedAddressStateCityZip =
				view.findViewById(R.id.add_prescription_patient_city_state_zip);
		selectedCardEnding = view.findViewById(R.id.add_prescription_card_info_line_two);
		selectedCardExpiry = view.findViewById(R.id.add_prescription_card_info_line_three);
		noRefillsShippingAndBillingContainer = view.findViewById(R.id.pharmacy_add_prescription_no_refills_exist_pickup_container);
		refillsExistShippingAndBillingContainer = view.findViewById(R.id.pharmacy_add_prescription_refills_exist_pickup_container);
		addPrescriptionMailOrderSubmit =
				view.findViewById(R.id.pharmacy_add_prescription_submit_button);
	}


	@Override
	public void onStart() {
		// Any order type other than MAILORDER, including a null one, takes the retail path.
		if (model.getOrderType() != OrderType.MAILORDER) {
			// Both fill methods run on every start, so texts, visibility and click listeners are
			// set again each time the fragment comes back.
			fillRetailFlowDetails();
		} else {
			fillMailOrderFlowDetails();
		}

		super.onStart();
	}


	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		// Only the model is saved; the card and address are read from the arguments again.
		outState.putParcelable("rx.add.prescription.model", getModel());
	}

	@Override
	public void onResume() {
		super.onResume();

		// Receives service results only while resumed; onPause clears the receiver again.
		resultsReceiver.setReceiver(this);
	}

	@Override
	public void onAttach(Context context) {
		// Stored before calling super so the context is available to submitPrescriptionRequest.
		mContext = context;
		super.onAttach(context);
	}

	@Override
	public void onPause() {
		super.onPause();

		resultsReceiver.clearReceiver();
	}

	private void fillMailOrderFlowDetails() {
		orderTypeOfPatient.setText(R.string.pharmacy_add_prescription_mail_order_text);
		fillPatientSpecificDetails();

		// The mail-order list is set up only when the mail-order layout, which holds this view,
		// was inflated.
		if (signedPatientMailOrderPrescriptionsList != null) {
			signedPatientMailOrderPrescriptionsList.setAdapter(prescriptionsAdapter);
			signedPatientMailOrderPrescriptionsList.setHasFixedSize(true);
			layoutManagerForMailOrderPrescriptions.isAutoMeasureEnabled();
			signedPatientMailOrderPrescriptionsList.setLayoutManager(layoutManagerForMailOrderPrescriptions);
			// Checking the decoration count keeps each restart from adding one more divider.
			if (signedPatientMailOrderPrescriptionsList.getItemDecorationCount() == 0) {
				DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), LinearLayout.VERTICAL);
				signedPatientMailOrderPrescriptionsList.addItemDecoration(dividerItemDecoration);
			}
			// This boolean call helps the nested scroll content to be displayed in full within the parent scroll
			signedPatientMailOrderPrescriptionsList.setNestedScrollingEnabled(false);
		}

		// Show the shipping address section only when a shipping address was chosen.
		if (getModel().getShippingAddressId() != null) {
			refillsExistShippingAndBillingContainer.setVisibility(View.VISIBLE);
			fillAddressDetailsInView();
			noRefillsShippingAndBillingContainer.setVisibility(View.GONE);
		} else {
			noRefillsShippingAndBillingContainer.setVisibility(View.VISIBLE);
			refillsExistShippingAndBillingContainer.setVisibility(View.GONE);
		}

		// Card lines are filled only when the model holds a card id and an argument card was
		// passed.
		if (getModel().getCardId() != null) {
			fillCardSpecificDetails();
		}

		if (addPrescriptionMailOrderSubmit != null) {
			addPrescriptionMailOrderSubmit.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					toPhoneNumbersForBackEnd(); // Strip all dashes and parentheses before sending to back end..
					// Built after stripping, so the request carries phone numbers without
					// separators.
					final AddPrescriptionRequest addPrescriptionRequest = getModel().toAddPrescriptionRequest();

					submitPrescriptionRequest(addPrescriptionRequest);
				}
			});
		}

	}


	// IF USER selected a card in add prescription flow, fill out this section accordingly.
	private void fillCardSpecificDetails() {
		// Values are concatenated as returned, with no padding or formatting of the month, year or
		// digits.
		if (selectedCardInfo != null) {
			selectedCardEnding.setText("Card ending in " + selectedCardInfo.getLastFourDigits());
			selectedCardExpiry.setText("Exp. " + selectedCardInfo.getExpirationMonth() + "/"
					+ selectedCardInfo.getExpirationYear());
		}
	}


	// Populate the shipping address.
	private void fillAddressDetailsInView() {
		// Address lines one and two and the city pass through
		// StringUtil.formatFirstLetterUpperCase; state and zip code are appended unchanged after
		// ", " and a space.
		if (ppsrxAddress != null) {
			selectedAddressLineOne.setText(StringUtil
					.formatFirstLetterUpperCase(ppsrxAddress.getAddressDetails().getAddressLine1()));
			selectedAddressLineTwo.setText(StringUtil.formatFirstLetterUpperCase(ppsrxAddress.getAddressDetails()
					.getAddressLine2()));
			selectedAddressStateCityZip.setText(StringUtil.formatFirstLetterUpperCase(ppsrxAddress.getAddressDetails()
					.getCity())
					+ ", " + ppsrxAddress.getAddressDetails().getState() + " "
					+ ppsrxAddress.getAddressDetails().getZipCode());
		}
	}


	private void fillPatientSpecificDetails() {
		// Every branch leaves both fields disabled, so the review shows values without allowing
		// edits.
		if (orderTypeOfPatient != null) {
			orderTypeOfPatient.setEnabled(false);
		}
		if (signedUserPatientName != null) {
			if (pharmacyUserRepo.isUserPharmacySignedIn()) {
				// A signed-in user who picked themselves gets the name from the cached patient
				// profile, lower-cased and then capitalised: first "ALEX" and last "DOE" give
				// "Alex " + "Doe" = "Alex Doe". A null first name gives "" and no leading space.
				if (!PharmacyPreferences.getPharmacyIsGuestPatient(getTaltelinContext())) { // user selected
					// 'myself'
					String patientFirstname =
							pharmacyUserRepo.getPatientProfileCacheBeingUsed().getFirstName() == null ? "" : StringUtils
									.capitalize(pharmacyUserRepo.getPatientProfileCacheBeingUsed().getFirstName()
											.toLowerCase(java.util.Locale.US)) + " ";
					String patientLastname =
							pharmacyUserRepo.getPatientProfileCacheBeingUsed().getLastName() == null ? "" : StringUtils
									.capitalize(pharmacyUserRepo.getPatientProfileCacheBeingUsed().getLastName()
											.toLowerCase(java.util.Locale.US));
					signedUserPatientName.setText(patientFirstname + patientLastname);
					signedUserPatientName.setEnabled(false);
				} else {
					// user is a guest patient
					signedUserPatientName.setText(getModel().getFirstName() + " " + getModel().getLastName());
					signedUserPatientName.setEnabled(false);
				}
			} else {
				// for non-login manual entry user
				signedUserPatientName.setText(getModel().getFirstName() + " " + getModel().getLastName());
				signedUserPatientName.setEnabled(false);
			}
		}
	}

	private void fillRetailFlowDetails() {
		// Retail flow: shows the retail label, the prescriptions, the store and either the promise
		// time or the no-refill text.
		orderTypeOfPatient.setText(R.string.pharmacy_add_prescription_retail_order_text);
		fillPatientSpecificDetails();

		if (signedPatientPrescriptionsList != null) {
			signedPatientPrescriptionsList.setAdapter(prescriptionsAdapter);
			// A divider decoration is added to this list only once. onStart fills the view
			// details again every time the fragment starts.
			signedPatientPrescriptionsList.setHasFixedSize(true);
			layoutManagerForRetailPrescriptions.isAutoMeasureEnabled();
			signedPatientPrescriptionsList.setLayoutManager(layoutManagerForRetailPrescriptions);
			if (signedPatientPrescriptionsList.getItemDecorationCount() == 0) {
				DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), LinearLayout.VERTICAL);
				signedPatientPrescriptionsList.addItemDecoration(dividerItemDecoration);
			}
			signedPatientPrescriptionsList.setNestedScrollingEnabled(false);
		}

		// Fill store details from the model's store.
		if (getModel().getFacilityId() != null && getModel().getStore() != null) {
			fillStoreDetailsInView(getModel().getStore());
		}

		// We need to take in promise time for Retail flow, if Refills exist.. else display appropriate text.
		if (getModel().requiresRefill()) {
			promiseTimeDetailsContainer.setVisibility(View.VISIBLE);
			// Tapping the heading explains promise time in a dialog that cannot be cancelled and
			// closes through its single button.
			promiseTimeHeading.setOnClickListener(view -> {
				String promiseTimeDialogInformationText = getActivity().getResources().getString(
						R.string.pharmacy_add_prescription_promise_time_dialog_text);
				AlertDialogFragment alertDialogFragment =
						AlertDialogFragment.alertDialogFragment(getActivity().getString(R.string.common_ok_got_it),
								promiseTimeDialogInformationText).withCancelable(false)
								.withTitle(getActivity().getResources().getString(R.string.pharmacy_promise_time))
								.build();
				alertDialogFragment.show(getActivity().getSupportFragmentManager(), "AlertDialogWithListener");
			});

			// Display promise date
			pharmacyRequiresNoRefill.setVisibility(View.GONE);
			// The formatted pickup date-time is fed back into getFormattedPromiseDate for the date
			// line, while the time line is formatted straight from the raw pickup time.
			String facilityPromiseTime = StorePromiseTime.getFormattedPromiseDateTime(getModel().getPickupTime());
			pharmacyPromiseDate.setText(StorePromiseTime.getFormattedPromiseDate(facilityPromiseTime));
			pharmacyPromiseTime.setText(StorePromiseTime.getFormattedPromiseTime(getModel().getPickupTime()));
		} else {
			promiseTimeDetailsContainer.setVisibility(View.GONE);
			pharmacyRequiresNoRefill.setVisibility(View.VISIBLE);
		}

		// Same submit steps as the mail-order button: strip separators, build the request, then
		// submit.
		addPrescriptionSubmitRequestButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				toPhoneNumbersForBackEnd(); // Strip all dashes and parentheses before sending to back end..
				final AddPrescriptionRequest addPrescriptionRequest = getModel().toAddPrescriptionRequest();

				submitPrescriptionRequest(addPrescriptionRequest);
			}
		});

	}


	/**
	 * Transfers have only the transfer pharmacy number cleaned and other prescriptions only the
	 * prescriber number. stripSeparators keeps dialable characters, so "(555) 123-4567" becomes
	 * "5551234567". The details are changed in place in the model's list, so the request built
	 * afterwards sees them.
	 */
	private void toPhoneNumbersForBackEnd() {
		List<AddPrescriptionDetail> rxListFromModel = getModel().getPrescriptions();
		for (int x = 0; x < rxListFromModel.size(); x++) {
			if (rxListFromModel.get(x).isTransfer()) { // If refill is a transfer..
				rxListFromModel.get(x).setTransferPharmacyPhoneNum(PhoneNumberUtils.stripSeparators(rxListFromModel.get(x).getTransferPharmacyPhoneNum()));
			} else {
				rxListFromModel.get(x).setPrescriberPhoneNum(PhoneNumberUtils.stripSeparators(rxListFromModel.get(x).getPrescriberPhoneNum()));
			}
		}

	}


	private void submitPrescriptionRequest(AddPrescriptionRequest addPrescriptionRequest) {
		// The service gets the receiver this fragment attaches in onResume, which is how the
		// outcome reaches onReceiveResult.
		final Intent generateAddPrescriptionIntent =
				AddPrescriptionIntentService.buildAnonymousAddPrescriptionIntent(mContext,
						resultsReceiver, addPrescriptionRequest);
		mContext.startService(generateAddPrescriptionIntent);

		// This progress dialog will be dismissed from receipt of result code depending on the response of back end
		showProgress(R.string.pharmacy_add_prescription_loading_message);
	}


	// Fill details from the given store object.
	public void fillStoreDetailsInView(TaltelinStore store) {
		// Each view is set only if the current layout has it; the third line reads "city, state
		// postalCode" from the store's address.
		Address address = store.getAddress();
		if (selectedStoreName != null) {
			selectedStoreName.setText(store.getLocalName());
		}
		if (selectedStoreAddressLine != null) {
			selectedStoreAddressLine.setText(store.getStoreAddress());
		}
		if (selectedStoreStateCityZip != null) {
			selectedStoreStateCityZip.setText(address.getCity() + ", " + address.getState() + " "
					+ address.getPostalCode());
		}
		if (selectedStorePhoneNum != null) {
			selectedStorePhoneNum.setText(store.getPharmacyPhoneNumber());
		}
	}

	/**
	 * The layout is chosen from the stored preference while onStart branches on the model's order
	 * type; both must describe the same flow for the matching views to be found.
	 */
	@Override
	protected int getLayoutId() {
		// Mail order (order type 2) uses its own review layout.
		if (PharmacyPreferences.getPharmacyPatientOrderTypeSelected(getTaltelinContext()) == 2) {
			return R.layout.pharmacy_add_prescription_step_four_mail_order_review_request;
		} else {
			return R.layout.pharmacy_add_prescription_step_four_review_request;
		}
	}

	@Override
	public void onReceiveResult(int resultCode, Bundle data) {
		// On the success code, progress is hidden, success analytics are sent and the confirmation
		// screen opens only when the bundle holds a response that reports success.
		if (resultCode == AddPrescriptionIntentService.RESULT_CODE_SUCCESS_ADD_PRESCRIPTION_RX) {
			if (data.containsKey("ADD_PRESCRIPTION_RESPONSE")) {
				AddRxResponse addRxResponse = data.getParcelable("ADD_PRESCRIPTION_RESPONSE");
				if (addRxResponse != null && addRxResponse.isSuccessful()) {
					hideProgress();
					sendAddAScriptSubmit();
					// The confirmation screen is started with the same model, card and address
					// shown here.
					startActivity(OrderConfirmationActivity.buildIntent(getContext(), getModel(), selectedCardInfo, ppsrxAddress));
				}
			}
		} else if (resultCode == AddPrescriptionIntentService.RESULT_CODE_ERROR_ADD_PRESCRIPTION_RX) {
			// For result code 115, the error path runs when no response parcel is present or the
			// response is not successful. It
			// hides the progress, sends an error scenario for the add endpoint, and shows the
			// "ERROR" string from the bundle as a toast.
			AddRxResponse addRxResponse = data.getParcelable("ADD_PRESCRIPTION_RESPONSE");
			if (addRxResponse == null || !addRxResponse.isSuccessful()) {
				hideProgress();
				final String errorMsg = data
						.getString("ERROR");

				analyticsManager.sendScenarioAnalytics(
						PharmacyAddScriptAnalytics.buildAddScriptErrorScenario(
								ComponentName.MyPrescriptions.INSTANCE,
								AnalyticsPageName.Rx.Submit.INSTANCE,
								"submission failed",
								ADD_PRESCRIPT_API_ENDPOINT,
								null)
				);

				displayToast(errorMsg);
			}
		}
	}


	public void showProgress(int progressMessage) {
		// The listener handed to the dialog calls hideProgress when the dialog invokes it.
		progressDialog = ProgressDialogFragment.buildProgressDialogFragment(progressMessage, dialog -> hideProgress());
		progressDialog.showDialogInFragment(this);
	}


	/**
	 * Success analytics derive patient type, order type, product objects and pharmacy type from
	 * the model field.
	 */
	private void sendAddAScriptSubmit() {
		analyticsManager.sendScenarioAnalytics(
				new AddAScriptSubmitScenario(
						AnalyticsPageName.Rx.Submit.INSTANCE,
						AnalyticsPharmacyTransformsKt.getAnalyticsPatientType(model),
						AnalyticsPharmacyTransformsKt.getAnalyticsOrderType(model),
						AnalyticsPharmacyTransformsKt.getAnalyticsPharmacyProductObjects(model),
						AnalyticsPharmacyTransformsKt.getAnalyticsPharmacyType(model)
				)
		);
	}

	/**
	 * Hide the progress dialog.
	 */
	public void hideProgress() {
		ProgressDialogFragment.removeDialogFromFragment(this);
	}

	/**
	 * Used for the service's error text; Bundle.getString gives null when the bundle has no
	 * "ERROR" entry.
	 */
	private void displayToast(String message) {
		GUIUtil.displayMessage(getContext(), message);
	}


}
