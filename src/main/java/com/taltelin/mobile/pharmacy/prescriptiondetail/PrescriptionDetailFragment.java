/*
 * Displays a prescription header and one tappable row per refill event. A factory stores the
 * feature name in the fragment arguments. onCreate reads the patient profile cache and the feature
 * name, and restores any saved response. onCreateView finds the views and repopulates them when a
 * response is already held. setPrescriptionDetails, called by the host activity, stores the
 * response and fills the header and rows. The response is the state shared by these steps and is
 * saved in onSaveInstanceState, so a recreated fragment shows it without a new service call.
 * Tapping a row starts PrescriptionDetailItemActivity through the builder that matches the feature
 * name.
 */
package com.taltelin.mobile.pharmacy.prescriptiondetail;

import android.content.Intent;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.taltelin.mobile.R;
import com.taltelin.mobile.fragments.common.AbstractFragment;
import com.taltelin.mobile.pharmacy.BasePharmacyFragmentActivity;
import com.taltelin.mobile.pharmacy.domain.patient.PatientProfile;
import com.taltelin.mobile.pharmacy.domain.prescriptiondetail.PrescriptionDetailResponse;
import com.taltelin.mobile.pharmacy.domain.prescriptiondetail.RefillEvent;
import com.taltelin.mobile.store.utils.AddressUtils;
import com.taltelin.mobile.util.log.Log;

import org.apache.commons.lang3.StringUtils;

/**
 * This is the main view that displays pharmacy prescription detail list for either refills or prescription history.
 *
 *  The header shows the prescription details and the list below shows one row per refill event. Tapping a row
 *  opens the detail of that refill, passing along the analytics feature name (refills or prescription history).
 *
 */
public class PrescriptionDetailFragment extends AbstractFragment {

	private static final String LOG_TAG = "PrescriptionDetailFragment";

	/** Argument keys for this fragment. */
	public static final String ARGUMENT_ANALYTICS_FEATURE_NAME_KEY = "ARGUMENT_ANALYTICS_FEATURE_NAME_KEY";
	/**
	 * Bundle key under which the current response survives recreation.
	 */
	private static final String EXTRA_PRESCRIPTION_DETAILS = "EXTRA_PRESCIPTION_DETAILS";

	/**
	 * Null until setPrescriptionDetails runs or saved state restores it. Every populate method
	 * dereferences it without a null check.
	 */
	private PrescriptionDetailResponse dataToDisplay;
	/**
	 * Taken from the repo cache and may be null. When null, logging is skipped and the fulfillment
	 * row is hidden.
	 */
	private PatientProfile patientProfile;
	private String pharmacyFeatureName;

	private TextView patientNameView;
	private TextView prescriberView;
	private TextView prescribedDateView;
	private TextView refillDateView;
	private TextView remainingRefillsText;
	private TextView prescriptionNameView;
	private TextView dosingNameView;
	private TextView fillLocationNameView;
	private TextView fillLocationAddressView;
	private TextView fillLocationCityStateZipView;
	private TextView fillLocationPhoneView;
	private TextView nextRefillDateView;
	private TextView fulfillmentTypeView;
	private TextView prescriptionNumberView;
	private TextView emptyTextView;

	/**
	 * Refill rows are appended here one FrameLayout per event.
	 */
	private LinearLayout historyLayoutToAddTo;
	private LinearLayout fulfillmentTypeLayout;
	private LinearLayout fillLocationLayout;

	// Shown in place of an empty header date
	private static final String DISPLAY_VALUE_FOR_EMPTY_HEADER_DATES = " ";
	private static final String DISPLAY_VALUE_FOR_EMPTY_HEADER_DATES_ADA = " ";

	public static PrescriptionDetailFragment buildFragmentForRefills() {
		PrescriptionDetailFragment fragment = new PrescriptionDetailFragment();
		Bundle args = new Bundle();
		args.putString(ARGUMENT_ANALYTICS_FEATURE_NAME_KEY, "refills");

		fragment.setArguments(args);
		return fragment;
	}

	public static PrescriptionDetailFragment buildFragmentForHistory() {
		PrescriptionDetailFragment fragment = new PrescriptionDetailFragment();
		Bundle args = new Bundle();
		args.putString(ARGUMENT_ANALYTICS_FEATURE_NAME_KEY, "prescription history");

		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * The host calls this after a successful service response. The view fields must already be
	 * bound by onCreateView.
	 */
	public void setPrescriptionDetails(PrescriptionDetailResponse response) {
		dataToDisplay = response;
		populateRefillsScreenSection();
	}

	/** {@inheritDoc} */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The host activity must be a BasePharmacyFragmentActivity, or this cast throws.
		patientProfile = ((BasePharmacyFragmentActivity) getActivity()).getPharmacyUserRepo()
				.getPatientProfileCacheBeingUsed();

		Bundle args = getArguments();
		// Arguments are set only by the two factories, so a fragment created any other way has no
		// feature name.
		pharmacyFeatureName = args.getString(ARGUMENT_ANALYTICS_FEATURE_NAME_KEY);

		if (patientProfile != null) {
			// Null name parts become empty strings so that the log line never prints "null".
			String firstName = (patientProfile.getFirstName() != null) ? patientProfile.getFirstName() : "";
			String lastName  = (patientProfile.getLastName() != null) ? patientProfile.getLastName() : "";
			Log.v(LOG_TAG, "onCreate processing for featureName <"+pharmacyFeatureName+">  patientName <"+firstName
					+" "+lastName+">  isMailOrder:"+patientProfile.getMailOrder());
		}

		if (savedInstanceState != null) {
			// The restored value is rendered later by restoreViewState in onCreateView.
			dataToDisplay = savedInstanceState
					.getParcelable(EXTRA_PRESCRIPTION_DETAILS);
		}
	}

	/** {@inheritDoc} */
	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved even when null, in which case the restore step leaves dataToDisplay null.
		outState.putParcelable(EXTRA_PRESCRIPTION_DETAILS, dataToDisplay);
	}

	/** {@inheritDoc} */
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.pharmacy_prescription_detail, container, false);
		// View handles must be bound before restoreViewState, which writes into them.
		setupViewHandlesForRefillsScreen(view);
		restoreViewState();
		return view;
	}

	/** {@inheritDoc} */
	@Override
	public void updateActionBar() {
		// Nothing
	}

	private void setupViewHandlesForRefillsScreen(View view) {
		historyLayoutToAddTo = view.findViewById(R.id.parentListOfPrescriptionHistoryId);
		setupViewHandlesForHeader(view);
		emptyTextView = view.findViewById(R.id.textViewNoRefillsMessage);
	}

	private void restoreViewState() {
		if(dataToDisplay!=null) {
			populateRefillsScreenSection();
		}
	}

	/**
	 * Fills the header first and then either the refill rows or the empty message. Callers
	 * guarantee dataToDisplay is non-null.
	 */
	private void populateRefillsScreenSection() {
		populateHeaderSection();

		// A null list and an empty list are treated alike: the "no refills" message is shown and
		// no rows are added.
		if(dataToDisplay.getRefillEvents()==null || dataToDisplay.getRefillEvents().size()==0) {
			emptyTextView.setVisibility(View.VISIBLE);
		}
		else {
			addRefillHistoryViews();
			emptyTextView.setVisibility(View.GONE);
		}
	}

	private void addRefillHistoryViews() {
		Log.v(LOG_TAG, "addRefillHistoryViews adding entries count:"+dataToDisplay.getRefillEvents().size());

		LayoutInflater inflaterLocal = LayoutInflater.from(getActivity());
		for (final RefillEvent refillEvent : dataToDisplay.getRefillEvents())
		{
			Log.v(LOG_TAG, "addRefillHistoryViews processing refill:"+refillEvent.getFormattedFillDate()+" / "+refillEvent.getAmountPaidByPatient());

			// Inflated without a parent, then attached with addView below.
			FrameLayout frameLayout = (FrameLayout)inflaterLocal.inflate(R.layout.pharmacy_prescription_detail_row, null);
			// Each listener captures its own final refillEvent, so a tap opens the event for that
			// row.
			frameLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(final View v)  {
					Log.v(LOG_TAG, "onClick of row:" + refillEvent.getProductDescription() + " / "
							+ refillEvent.getAmountPaidByPatient());
					Intent intent;

					// "refills" opens the refills variant of the item screen; any other feature
					// name opens the history variant.
					if (pharmacyFeatureName.equals("refills")) {
						intent = PrescriptionDetailItemActivity
								.buildIntentForRefills(v.getContext(), refillEvent);
					} else {
						intent = PrescriptionDetailItemActivity
								.buildIntentForRefillsHistory(v.getContext(), refillEvent);
					}

					startActivity(intent);
				}
			});

			TextView refillDateView = frameLayout.findViewById(R.id.prescription_refill_list_date_id);
			TextView refillCostView = frameLayout.findViewById(R.id.prescription_refill_list_cost_id);

			refillDateView.setText(refillEvent.getFormattedFillDate());
			refillCostView.setText(refillEvent.getAmountPaidByPatient());

			// The accessibility text is built from the date label, the date and ". ", then the
			// cost label, the amount and ". ", then the tap hint. The whole text is set on the
			// date view only.
			String refillDateAda = getResources().
					getString(R.string.pharmacy_prescription_detail_item_filldate_text) + refillEvent.getFormattedFillDate() + ". ";
			String refillCostAda = getResources().
					getString(R.string.pharmacy_prescription_detail_item_cost_text) + refillEvent.getAmountPaidByPatient() + ". ";
			String refillClickAda = getResources().
					getString(R.string.ada_pharmacy_prescription_details_tap_for_fill_details_text);

			refillDateView.setContentDescription(refillDateAda + refillCostAda + refillClickAda);

			historyLayoutToAddTo.addView(frameLayout);
		}

	}

	private void setupViewHandlesForHeader(View view){
		patientNameView = view.findViewById(R.id.pharmacy_prescription_detail_patient);
		prescriberView = view.findViewById(R.id.pharmacy_prescription_detail_prescriber);
		prescribedDateView = view.findViewById(R.id.pharmacy_prescription_detail_prescribed_date);
		refillDateView = view.findViewById(R.id.pharmacy_prescription_detail_expiration_date);
		nextRefillDateView = view.findViewById(R.id.pharmacy_prescription_detail_next_refill);
		remainingRefillsText = view.findViewById(R.id.pharmacy_prescription_detail_remaining_refills);
		prescriptionNameView = view.findViewById(R.id.pharmacy_prescription_detail_prescription_name);
		dosingNameView = view.findViewById(R.id.pharmacy_prescription_detail_dosing);
		fillLocationNameView = view.findViewById(R.id.pharmacy_prescription_detail_store_name);
		fillLocationAddressView = view.findViewById(R.id.pharmacy_prescription_detail_store_address);
		fillLocationCityStateZipView = view.findViewById(R.id.pharmacy_prescription_detail_store_citystatezip);
		fillLocationPhoneView = view.findViewById(R.id.pharmacy_prescription_detail_store_phone);
		fulfillmentTypeView = view.findViewById(R.id.pharmacy_prescription_detail_fulfillment_type);
		prescriptionNumberView = view.findViewById(R.id.pharmacy_prescription_detail_prescription_number);
		fulfillmentTypeLayout = view.findViewById(R.id.pharmacy_prescription_detail_fulfillment_layout);
		fillLocationLayout = view.findViewById(R.id.pharmacy_prescription_detail_refill_layout);
	}

	private void populateHeaderSection() {
	    patientNameView.setText(dataToDisplay.getPatientName());
	    // getPrescriberName must not return null here, because getFullName is called on it.
	    prescriberView.setText(dataToDisplay.getPrescriberName().getFullName());
		displayHeaderDateProcessing(prescribedDateView,dataToDisplay.getPrescribedDate());
		displayHeaderDateProcessing(refillDateView,dataToDisplay.getExpirationDate());

		// A null or empty next-refill date shows a fixed "no next refill" text rather than the
		// blank placeholder that other empty dates get.
		if( StringUtils.isEmpty(dataToDisplay.getNextRefillDueDate())){
            nextRefillDateView.setText(getResources().getString(R.string.pharmacy_prescription_detail_no_next_refill_due_date_text));
        }else{
			displayHeaderDateProcessing(nextRefillDateView,dataToDisplay.getNextRefillDueDate());
        }

		// Strips a trailing ".0", so "3.0" displays as "3". A value such as "2" or "1.5" is left
		// unchanged.
		String displayNumberOfRefills = dataToDisplay.getRefillsRemaining();
		if(displayNumberOfRefills.endsWith(".0")) {
			displayNumberOfRefills = displayNumberOfRefills.replace(".0","");
		}
		remainingRefillsText.setText(displayNumberOfRefills);
        prescriptionNameView.setText(dataToDisplay.getPrescriptionName());
        dosingNameView.setText(dataToDisplay.getDrugDirection());
        prescriptionNumberView.setText(dataToDisplay.getPrescriptionNumber());

	    // The fulfillment row appears only for a non-null profile flagged as mail order. Its text
	    // is the in-store string when the prescription is retail and the mail-order string
	    // otherwise.
	    if(patientProfile != null && patientProfile.getMailOrder()) {
			fulfillmentTypeLayout.setVisibility(View.VISIBLE);
			if(dataToDisplay.isRetail()) {
				fulfillmentTypeView.setText(getResources().getString(R.string
						.pharmacy_common_in_store_text));
			} else {
				fulfillmentTypeView.setText(getResources().getString(R.string
						.pharmacy_common_mail_order_text));
			}
		} else {
			fulfillmentTypeLayout.setVisibility(View.GONE);
		}

		// Retail prescriptions show the fill location. For these, getFillLocation, its address and
		// its phone number are all dereferenced without null checks.
		if(dataToDisplay.isRetail()) {
			fillLocationLayout.setVisibility(View.VISIBLE);

			fillLocationNameView.setText(dataToDisplay.getFillLocation().getPharmacyLegalName());
			fillLocationAddressView.setText(
					dataToDisplay.getFillLocation().getAddress().getStreetAddress());
			fillLocationCityStateZipView.setText(
					AddressUtils.formatCityStateZip(dataToDisplay.getFillLocation().getAddress()));
			fillLocationPhoneView.setText(dataToDisplay.getFillLocation().getPhoneNumber()
					.getFormattedPhoneNumber());
			fillLocationPhoneView.setContentDescription(getResources().
					getString(R.string.ada_pharmacy_prescription_details_tap_to_call_pharmacy_text));

			// Make the phone number tappable
			Linkify.addLinks(fillLocationPhoneView, Linkify.PHONE_NUMBERS);
		} else {
			fillLocationLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * StringUtils.isEmpty treats both null and "" as missing. In that case the view gets the
	 * single-space placeholder instead of the date.
	 */
	private void displayHeaderDateProcessing(TextView dateTextView,String prnHeaderDateValueToUse) {
		// If there is no date value, display the empty placeholder instead
		if(!StringUtils.isEmpty(prnHeaderDateValueToUse)) {
			dateTextView.setText(prnHeaderDateValueToUse);
		}
		else {
			dateTextView.setText(DISPLAY_VALUE_FOR_EMPTY_HEADER_DATES);
		}
	}



	}
