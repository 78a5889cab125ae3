package com.taltelin.mobile.pharmacy.easyfill;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltelin.design.extensions.ButtonKt;
import com.taltelin.mobile.R;
import com.taltelin.mobile.pharmacy.domain.easyfill.EasyFillRequest;
import com.taltelin.mobile.pharmacy.domain.easyfill.EasyFillRxNumber;
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserRepo;
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil;
import com.taltelin.mobile.pharmacy.domain.ui.RxNumberView;
import com.taltelin.mobile.pharmacy.preferences.PharmacyPreferences;
import com.taltelin.mobile.store.StoreLocatorComponentHost;
import com.taltelin.mobile.store.model.TaltelinStore;
import com.taltelin.mobile.ui.util.GUIUtil;
import com.taltelin.mobile.util.LayoutTypeSpecifications;
import com.taltelin.mobile.util.app.ApplicationException;
import com.taltelin.mobile.util.app.GeneralUtil;
import com.taltelin.mobile.util.log.Log;
import com.taltelin.mobile.validation.PhoneNumberValidator;
import com.taltelin.mobile.validation.PrescriptionNumberValidator;
import com.taltelin.mobile.validation.RegularExpressionTextValidator;
import com.taltelin.mobile.validation.ValidatorCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

/**
 * The first screen of the EasyFill workflow.  This screen is responsible for gathering all
 * of the required EasyFill data from the user.
 *
 */

public class EasyFillEntryFragment extends AbstractEasyFillFragment
	implements ValidatorCallback {

    /* The TAG to use for the Log statements */
    private static final String LOG_TAG = "EasyFillFragment";

    /** The fragment tag for this easyfill fragment */
    public static final String EASYFILL_ENTRY_FRAGMENT_TAG = "EASYFILL_ENTRY_FRAGMENT_TAG";

    /** The EasyFill host */
    private EasyFillFragmentHost host;

    /** StoreLocatorComponentHost for this fragment that contains the parent activity */
    private StoreLocatorComponentHost storeLocatorComponentHost;

    /** Maximum number of prescription views that can be added */
    private static final int MAXIMUM_NUMBER_OF_PRESCRIPTIONS_ALLOWED = 20;

    /*--------------------------
	 * View references.
	 *--------------------------*/

    /** Parent ViewGroup to add new prescription views */
    private LinearLayout dynamicPrescriptionsParent;

    /** Phone number text field */
    private EditText customerPhoneNumber;

    /** Customer phone number field error text view */
    private TextView customerPhoneError;

    /** Pharmacy phone number text field, used for talking to the pharmacy */
    private EditText pharmacyPhoneNumber;

    /** Pharmacy phone number field error text view */
    private TextView pharmacyPhoneError;

    /** Add another prescription tap area */
    private Button addAnotherPrescription;

    /** Continue button to move on to the confirmation screen */
    private Button continueButton;

    /** To open the store locator */
    private ImageView locateButton;

    /** Customer provided phone number incremental validator */
    private RegularExpressionTextValidator customerPhoneNumberValidator;

    /** Pharmacy phone number incremental validator */
    private PhoneNumberValidator pharmacyPhoneNumberValidator;

    /** Build the view for the EasyFill first screen */
    public static EasyFillEntryFragment buildEasyFillFragment() {

	final EasyFillEntryFragment fragment = new EasyFillEntryFragment();

	return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
	super.onAttach(activity);
	// This makes sure that the container activity has implemented
	// the callback interface. If not, it throws an exception
	try {
	    // The activity must implement both host interfaces; otherwise attaching fails right away
	    // instead of at the first callback.
	    host = (EasyFillFragmentHost) activity;
	} catch (ClassCastException e) {
	    Log.e(LOG_TAG, activity.toString() + " must implement EasyFillFragmentHost");
	    throw new ClassCastException(activity.toString() + " must implement EasyFillFragmentHost");
	}

	try {
	    storeLocatorComponentHost = (StoreLocatorComponentHost) activity;
	} catch (ClassCastException e) {
	    throw new ClassCastException(activity.toString()
		    + " the parent activity that invokes this fragment must implement StoreLocatorComponentHost");
	}
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);

	getAnalytics().sendEasyFillStartFlow();
    }

    @Override
    public void onResume() {
	super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

	View view = inflater.inflate(R.layout.pharmacy_easyfill_prescription_entry, container, false);

	// The views must exist before the validators wrap them, and the validators must exist before
	// binding calls validateAllFields.
	setupViewControls(view);

	setupIncrementalValidators();

	bindViewWithEasyFillData();

	return view;
    }

    @Override
    public void updateActionBar() {
	String actionBarTitle = this.getResources().getString(R.string.ada_pharmacy_easyfill_screen1_action_bar_heading);
	updateSupportActionBar(actionBarTitle);
    }

    /**
     * Rebuilds the prescription views from the given rx numbers.
     *
     * @param easyFillRxNumberList list of rx numbers
     */
    public void buildViewsForPrescriptions(final List<EasyFillRxNumber> easyFillRxNumberList) {
	// Removes all existing rows first, so calling this again replaces the rows rather than adding
	// to them.
	clearPrescriptionTracking();

	// An empty list still leaves exactly one blank row, so the list is never empty after this
	// returns.
	if (easyFillRxNumberList.size() > 0) {
	    loopThroughPrescriptions(easyFillRxNumberList);
	    // Rows filled from saved data are validated at once, so Continue and Add reflect the
	    // loaded values without the user typing.
	    validateAllFields();
	} else {
	    /** When no values are present then clear and add a blank prescription */
	    this.addPrescriptionLayoutToCurrentView(false);
	}

    }

    /** @return PharmacyUserRepo */
    private PharmacyUserRepo getPharmacyUserRepo() {
        return PharmacyUserUtil.getPharmacyUserRepo(getTaltelinContext());
    }

    /** clear out all of the views and references */
    private void clearPrescriptionTracking() {
	rxNumberViewList.clear();
	dynamicPrescriptionsParent.removeAllViews();
    }

    /**
     * Generate view elements and store references to the views for future manipulation.
     * @param easyFillRxNumberList list of rx numbers to display
     */
    private void loopThroughPrescriptions(final List<EasyFillRxNumber> easyFillRxNumberList) {
	for (EasyFillRxNumber rxNumber : easyFillRxNumberList) {
	    final RxNumberView rxNumberView = createPrescriptionLayout();
	    dynamicPrescriptionsParent.addView(rxNumberView.getView());
	    rxNumberViewList.add(rxNumberView);
	    // The row is added to the list before its remove link is set, because that setting reads
	    // the list size and the first row.
	    setPrescriptionEditText(rxNumberView.getView(), rxNumber.getRxNumber());
	    // re-determine if the 'remove prescription' link shows or not
	    setRemoveTextVisibilityForAddPrescription(rxNumberView);
	}
    }

    /**
     * Called from the host activity when the user picks a store.
     *
     * @param kStore The store selected by the customer.
     */
    public void storeSelected(final TaltelinStore kStore) {
	pharmacyPhoneNumber.setText(kStore.getPharmacyPhoneNumber());
	// The picked store's number is saved as given, without the standard-format conversion used in
	// persistDataToPreferences.
	saveEasyFillData(customerPhoneNumber.getText().toString(),
		kStore.getPharmacyPhoneNumber());
    }

    /**
     * Persists the values of the entered data into local storage for recall when the user enters
     * another prescription.
     */
    public void persistDataToPreferences() {
	saveEasyFillData(customerPhoneNumber.getText().toString().trim(),
		GeneralUtil.setPhoneNumberToStandardFormat(pharmacyPhoneNumber.getText().toString()
			.trim()));
    }

    /**
     * Called during create view to setup and configure the view controls, additionally, this
     * method will store references to the controls that we may need in the future so we won't have
     * to look them up every time we need to use them.
     *
     * @param view The root base view.
     */
    private void setupViewControls(final View view) {

	dynamicPrescriptionsParent = (LinearLayout)
				 view.findViewById(R.id.easyfill_prescriptions_dynamic_view_container_id);

	customerPhoneNumber = ((EditText) view.findViewById(R.id.easyfill_phone_number_id));
	customerPhoneError = ((TextView) view.findViewById(R.id.easyfill_customerPhoneError));

	pharmacyPhoneNumber = ((EditText) view.findViewById(R.id.easyfill_pharmacy_phone_number_id));
	// Formats the pharmacy number while it is typed; persistDataToPreferences and handleContinue
	// convert it to the standard format before saving or submitting it.
	pharmacyPhoneNumber.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
	pharmacyPhoneError = ((TextView) view.findViewById(R.id.easyfill_pharmacyPhoneError));

	addAnotherPrescription =	 (Button) view.findViewById(R.id.easyfillAddAnotherPrescriptionId);
	continueButton = (Button) view.findViewById(R.id.easyfill_submit);
	locateButton = (ImageView) view.findViewById(R.id.easyFillFindLocationId);

	/** Prepopulate the phone numbers from the last use */
	if (arePhoneNumbersAvailableToPrepopulate()) {
            String prepopulateCustomerPhone = getPharmacyUserRepo().getEasyfillPhoneNumberCustomer();
            customerPhoneNumber.setText(prepopulateCustomerPhone);

            String prepopulatePharmacyPhone = getPharmacyUserRepo().getEasyfillPhoneNumberPharmacy();
            pharmacyPhoneNumber.setText(prepopulatePharmacyPhone);
	}

	setupClickListeners();
    }

    /** Setup click handlers for buttons only */
    private void setupClickListeners() {
	addAnotherPrescription.setOnClickListener(new Button.OnClickListener() {
	    @Override
	    public void onClick(final View paramView) {
		handleAddAnotherPrescriptionTap();
	    }
	});

	continueButton.setOnClickListener(new Button.OnClickListener() {
	    @Override
	    public void onClick(final View paramView) {
		handleContinue();
	    }
	});

	locateButton.setOnClickListener(new ImageView.OnClickListener() {
	    @Override
	    public void onClick(final View view) {
		/** Determine which version of easyfill or generic store locator to open*/
		if (LayoutTypeSpecifications.isThisDeviceSmall(getActivity())
			|| host.checkForNewPharmacyLocatorEnabled()) {
		    storeLocatorComponentHost.displayStoreLocator();
		} else {
		    storeLocatorComponentHost.displayDialog();
		}
	    }
	});
    }

    /** Bind view with easyfill data */
    public void bindViewWithEasyFillData() {
	// The saved request may be null or may lack its EasyFill part; both cases fall back to one
	// blank row.
	final EasyFillRequest easyFillRequest = PharmacyPreferences
		.getEasyFillRequestData(getTaltelinContext());
	this.easyFillRequestData = easyFillRequest;
	if (easyFillRequest != null && easyFillRequest.getEasyFill() != null) {

	    bindNonDynamicFields(easyFillRequest);
	}

	// Deal with the inflated prescription views
	bindDynamicPrescriptionViews(easyFillRequest);
    }

    /** Bind any 'non-prescription views with the easyfill prescription data */
    private void bindNonDynamicFields(final EasyFillRequest easyFillRequest) {
	if (easyFillRequest.getEasyFill().getPatientPhoneNumber() != null) {
	    customerPhoneNumber.setText(easyFillRequest.getEasyFill().getPatientPhoneNumber());
	}
	if (easyFillRequest.getEasyFill().getPharmacyPhoneNumber() != null) {
	    pharmacyPhoneNumber.setText(easyFillRequest.getEasyFill().getPharmacyPhoneNumber());
	}
    }

    /**
     * For each rx number, create a view and add that view. Without saved data a single blank
     * view is created.
     */
    private void bindDynamicPrescriptionViews(final EasyFillRequest easyFillRequest) {
	List<EasyFillRxNumber> rxNumberViewList;

	if (easyFillRequest == null || easyFillRequest.getEasyFill() == null) {
	    addPrescriptionLayoutToCurrentView(false);
	} else {

	    rxNumberViewList = easyFillRequest.getEasyFill().getRxNumbers();

	    // A saved request with no rx numbers adds one blank row, the same as a missing request.
	    if (rxNumberViewList != null && rxNumberViewList.size() > 0) {
		buildViewsForPrescriptions(rxNumberViewList);
	    } else {
		addPrescriptionLayoutToCurrentView(false);
	    }
	}
    }


    /**
     * Set value on prescription EditText Field
     * @param newItemView The dynamically generated prescription view.
     * @param prescriptionEntry Prescription entry string.
     */
    private void setPrescriptionEditText(final View newItemView, final String prescriptionEntry) {

	View rxNumberScan = newItemView.findViewById(R.id.easyfill_scan_number_id);
	if (rxNumberScan instanceof EditText) {
	    ((EditText) rxNumberScan).setText(prescriptionEntry);
	}
	// An EditText is also a TextView, so an EditText has its text set twice; the second call sets
	// the same value.
	if (rxNumberScan instanceof TextView) {
	    ((TextView) rxNumberScan).setText(prescriptionEntry);
	}
    }

    /** Add incremental validation for this easyfill form */
    private void setupIncrementalValidators() {
	// create a regular expression pattern for validation
	Pattern customerPhoneRexEx = Pattern.compile("\\d{4}");

	/**
	 * Since this is one of the fragments with the potential to dynamically add views to itself,
	 * view specific validators will be created during creation of that view.
	 */
	customerPhoneNumberValidator = new RegularExpressionTextValidator(customerPhoneNumber, customerPhoneError,
		customerPhoneRexEx, true, this);
	pharmacyPhoneNumberValidator = new PhoneNumberValidator(pharmacyPhoneNumber, pharmacyPhoneError,
		true, true, this);
    }

    /** Removes the tapped prescription view from the list and animates it out */
    @SuppressLint("NewApi")
    private void handleRemovePrescriptionTap(View viewTapped) {

	// The tapped remove image sits two levels below the row's root view, so the grandparent is
	// used to look up its RxNumberView; a change in the row layout's nesting breaks this lookup.
	RxNumberView rxNumberViewRemoved = findRxNumberView((ViewGroup)
				   viewTapped.getParent().getParent());

	// The row leaves the list before the animation starts, so validation and the remove-link rules
	// already work on the remaining rows.
	removePrescriptionView(rxNumberViewRemoved);

	/**
	 * Store a reference to the view being deleted. This will be passed to the listener pending til
	 * animation is complete.
	 */
	prescriptionViewToDelete = rxNumberViewRemoved.getView();

	RxNumberView.animateOutPrecriptionView(rxNumberViewRemoved);

    }

    /**
     * Remove all references to the prescription view and update the UI state.
     * If no view is left, a new blank one is added.
     * @param rxNumberViewRemoved the view to delete
     */
    private void removePrescriptionView(final RxNumberView rxNumberViewRemoved) {
	rxNumberViewList.remove(rxNumberViewRemoved);

	// Removing the last row leaves the list empty, so a blank row is added at once; every other
	// method here assumes the list holds at least one row.
	if (rxNumberViewList.size() == 0) {
	    addPrescriptionLayoutToCurrentView(true);
	}
	/** If there is only 1 prescription left then "Remove this prescription" should be hidden. */
	if (rxNumberViewList.size() == 1) {
	    View removeTextView = rxNumberViewList.get(0).getView().findViewById(R.id.easyFillPrescriptionRemoveId);

	    removeTextView.setVisibility(View.GONE);
	}

	/**
	 * Now that we know that there is at least one prescription view, enable the Add Another
	 * button
	 */
	setAddAnotherPrescriptionTapAreaVisibility(true);

    }

    /**
     * @param shouldFocus whether the newly added prescription view should request focus
     */
    @SuppressLint("NewApi")
    private void addPrescriptionLayoutToCurrentView(boolean shouldFocus) {
	/**
	 * Load the new layout, add it to the dynamic view and update the viewList reference (track for
	 * future retrieval). There is no remove view tap area visible when only one prescription view
	 * is present.
	 */
	RxNumberView rxNumberView = createPrescriptionLayout();

	/** Now add the view */
	if (rxNumberViewList.size() > 0) {
	    // Later rows animate in, while the first row is added directly so the screen does not open
	    // with an animation.
	    RxNumberView.animateInPrescriptionView(rxNumberView, dynamicPrescriptionsParent);
	} else {
	    dynamicPrescriptionsParent.addView(rxNumberView.getView());
	}

	if (shouldFocus) {
		rxNumberView.getRxNumberEditText().requestFocus();
	}

	// A new row is empty, so Continue stays off until validation runs again and passes.
	continueButton.setEnabled(false);
	// The row is added to the list only after it is placed in the parent, so the size check above
	// still counts the rows that existed before it.
	rxNumberViewList.add(rxNumberView);

	/**
	 * The new prescription field is empty, so disable the add tap area.
	 */
	setAddAnotherPrescriptionTapAreaVisibility(false);
	setRemoveTextVisibilityForAddPrescription(rxNumberView);

    }

    private RxNumberView createPrescriptionLayout() {
        View newItemView;
        RxNumberView rxNumber;

        try {
            newItemView = getActivity().getLayoutInflater().inflate(
                    R.layout.pharmacy_easyfill_prescription_number, dynamicPrescriptionsParent, false);
            rxNumber = buildNewRxNumberView(newItemView);
        } catch (ApplicationException e) {
            // On failure this returns null, and callers use the result without a check, so a
            // failed build ends in a NullPointerException at the next use.
            rxNumber = null;
            e.printStackTrace();
        }

        return rxNumber;
    }

    /** New Views come package with their own validator, add it to the view set here! */
    private RxNumberView buildNewRxNumberView(final View newItemView) throws ApplicationException {
        RxNumberView rxNumberView = new RxNumberView();
        rxNumberView.createEntryView(newItemView);

        // add the remove tap listener
        rxNumberView.getRemovePrescriptionImage().setOnClickListener(
                new ImageView.OnClickListener() {
                    @Override
                    public void onClick(final View paramView) {
                        handleRemovePrescriptionTap(paramView);
                        validateAllFields();
                    }
                });

        // add the validator for this new view
        rxNumberView.attachViewValidator(new PrescriptionNumberValidator(
                rxNumberView.getRxNumberEditText(), null, this));

        return rxNumberView;
    }

    /**
     * Add another prescription view and focus it.
     */
    private void handleAddAnotherPrescriptionTap() {
        addPrescriptionLayoutToCurrentView(true);
    }

    private void setAddAnotherPrescriptionTapAreaVisibility(boolean isSingleItem) {
        /** Enable the add button only below the maximum and when requested. */
        if (rxNumberViewList.size() < MAXIMUM_NUMBER_OF_PRESCRIPTIONS_ALLOWED && isSingleItem) {
            ButtonKt.enable(addAnotherPrescription);
        } else {
            ButtonKt.disable(addAnotherPrescription);
        }
    }

    /**
     * Enables or disables a view and all of its children.
     *
     * @param v The view to enable or disable.
     * @param enabled Indidcates if the view should be enabled or disabled.
     */
    private void enableDisableView(final View v, final boolean enabled) {
	// Works on the view and then recurses into every child of a ViewGroup, so a whole row can be
	// turned on or off with one call.
	v.setEnabled(enabled);
	if (v instanceof ViewGroup) {
	    ViewGroup vGroup = (ViewGroup) v;
	    for (int idx = 0; idx < vGroup.getChildCount(); idx++) {
		enableDisableView(vGroup.getChildAt(idx), enabled);
	    }
	}
    }

    /**
     * @param viewAdded viewAdded refers to a view we just added to the dynamic view hierarchy
     *  if the prescription is not the first - make sure the remove link shows
     */
    private void setRemoveTextVisibilityForAddPrescription(RxNumberView viewAdded) {
	// Reads the first row's remove link, so the list must not be empty; every caller adds the new
	// row to the list before calling this.
	View removeText = rxNumberViewList
		.get(0).getView().findViewById(R.id.easyFillPrescriptionRemoveId);

	// With a single row its remove link is hidden, so the only row can never be removed.
	if (rxNumberViewList.size() == 1) {
	    /** Hide the remove link if there is only one prescription. */
	    removeText.setVisibility(View.GONE);
	} else {
	    // At two rows the first row's remove link is enabled again, having been hidden while it
	    // was the only row.
	    if (rxNumberViewList.size() == 2) {
		/** at this point there are 2 prescription views enable the "Remove this Prescription" */
		removeText.setEnabled(true);
	    }

	    // make sure the last newly added prescription view remove text is enabled
	    View viewText = viewAdded.getView().findViewById(R.id.easyFillPrescriptionRemoveId);
	    // The new row's remove link is enabled and the first row's link is made visible; the new
	    // row's visibility is left as its layout sets it.
	    viewText.setEnabled(true);
	    removeText.setVisibility(View.VISIBLE);
	}
    }

    /** After all form fields have passed validation, submit the user entered form data. */
    private void handleContinue() {
	/** Hide the keyboard during the transition. */
	hideSoftKeyboard();

	String customerPhone = customerPhoneNumber.getText().toString().trim();
	// Only the pharmacy number is converted to the standard format before submit; the customer
	// number is only trimmed.
	String pharmacyPhone = GeneralUtil.setPhoneNumberToStandardFormat(pharmacyPhoneNumber.getText().toString().trim());

	/** Save phone numbers in case the customer decides to use them again. */
	getPharmacyUserRepo()
		.setEasyfillPhoneNumberCustomer(customerPhoneNumber.getText().toString().trim());
        getPharmacyUserRepo()
		.setEasyfillPhoneNumberPharmacy(pharmacyPhoneNumber.getText().toString().trim());

	/** Hand the validated data over to the host. */
	host.submitValidatedEasyFill(customerPhone, pharmacyPhone, getRxNumberViewList());
    }

    /** Hide the soft keyboard if it is present. */
    private void hideSoftKeyboard() {
	GUIUtil.hideSoftKeyboard(getView(), R.id.easyfill_scan_number_id);
    }

    /**
     * Checks whether phone number values from a previous EasyFill transaction are stored, so
     * they can be listed in the fields for each input respectively.
     */
    private boolean arePhoneNumbersAvailableToPrepopulate() {
        String customerPhoneNumber = getPharmacyUserRepo().getEasyfillPhoneNumberCustomer();
        String pharmacyPhoneNumber = getPharmacyUserRepo().getEasyfillPhoneNumberPharmacy();

        if ((!StringUtils.isEmpty(customerPhoneNumber) && !StringUtils
                .isEmpty(pharmacyPhoneNumber))) {

            Log.v(LOG_TAG,
                    "arePhoneNumbersAvailableToPrepopulate "
                            + "phoneNumbers are available from last use");
            return true;
        } else {

            Log.v(LOG_TAG, "arePhoneNumbersAvailableToPrepopulate phoneNumbers are not available");
            return false;
        }

    }

    /**
     * Go through each input field and check for incremental validation errors
     */
    @Override
    public void validateAllFields() {

	List<String> errorMessageList = new ArrayList<String>();

	int formErrors = 0;

	if (!customerPhoneNumberValidator.isValid()) {
	    errorMessageList.add(getResources().getString(
		    R.string.ada_pharmacy_easyfill_screen1_phone_number_error));
	    formErrors++;
	}

	if (!pharmacyPhoneNumberValidator.isValid()) {
	    errorMessageList.add(getResources().getString(
		R.string.ada_pharmacy_easyfill_screen1_pharmacy_phone_number_error));
	    formErrors++;
	}

	boolean allRxNumbersValid = true;
	int prescriptionNumber = 0;

	// send all the current prescriptions views through their paces
	for (RxNumberView rxNumberView : rxNumberViewList) {
		// Numbering starts at 1 and follows list order, so each error message names the row as the
		// user sees it.
		prescriptionNumber++;

		if (!rxNumberView.getValidator().isValid()) {
			allRxNumbersValid = false;
			formErrors++;
			errorMessageList.add(getResources().getString(
				R.string.ada_pharmacy_easyfill_screen1_prescription_error) + prescriptionNumber);
		}
	}

	/** Now that we've executed all of the validations and found out if we have any */
	/** prescription views whose data is invalid, update the visibility of the plus button */
	setAddAnotherPrescriptionTapAreaVisibility(allRxNumbersValid);

	// With no errors, Continue is enabled and its content description is the plain button label;
	// otherwise it reads out every error so screen-reader users hear why it is off.
	if (formErrors == 0) {

	    continueButton.setEnabled(true);
	    continueButton.setContentDescription(getResources().getString(R.string.ada_continue_button_text));
	    Log.v(LOG_TAG, "validateAllFields: all fields are valid");
	} else {

	    continueButton.setEnabled(false);

	    String errorMessagePrefix = getResources().getString(R.string.ada_form_errors);
	    String errorMessage = GeneralUtil.generateCompleteErrorMessage(errorMessageList,
		    errorMessagePrefix, null, null, ". ");

	    continueButton.setContentDescription(errorMessage);

	    Log.v(LOG_TAG, "validateAllFields.setContentDescription <" + errorMessage + ">");

	}
    }

    /**
     * Used to to communicate events to the hosting activity.
     */
    public interface EasyFillFragmentHost {

	/*
	 * Triggered when all is well with the form validation - this essentially works the same as
	 * a handleContinue method.
	 */
	void submitValidatedEasyFill(String customerPhone, String pharmacyPhone,
		List<RxNumberView> prescriptionViewList);

	/**
	* @return Returns whether or not the new pharmacy locator is enabled.
	*/
	boolean checkForNewPharmacyLocatorEnabled();
    }
}
