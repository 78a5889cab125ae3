package com.taltelin.mobile.pharmacy.patientprofile.address;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.taltelin.bedrock.telemetry.Telemetry;
import com.taltelin.design.components.input.KdsSpinner;
import com.taltelin.design.extensions.ButtonKt;
import com.taltelin.mobile.R;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.RxSaveProfileScenario;
import com.taltelin.mobile.fragments.common.AbstractFragment;
import com.taltelin.mobile.pharmacy.domain.patient.PPSRXAddress;
import com.taltelin.mobile.pharmacy.domain.patient.PPSRXAddressDetails;
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserRepo;
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil;
import com.taltelin.mobile.util.app.StateSpinnerUtil;
import com.taltelin.mobile.util.log.Log;
import com.taltelin.mobile.validation.FullAddressValidatorKds;
import com.taltelin.mobile.validation.StateOrProvinceValidatorKds;
import com.taltelin.mobile.validation.ValidatorCallback;

/**
 * Form for one address in the cached patient profile. Save is enabled only when the validator
 * passes and the fields differ from the cached address. Saving writes the new details into the
 * cache first and then asks the host to persist them.
 */
public class PatientProfileEditAddressFragment extends AbstractFragment implements
    ValidatorCallback, StateOrProvinceValidatorKds.StateOrProvinceSelectedCallback {

    public static final String EXTRA_INDEX = "EXTRA_INDEX";

    protected EditText address1Field;

    protected EditText address2Field;

    protected EditText cityField;

    protected KdsSpinner stateSpinner;

    protected EditText zipCodeField;

    protected Button mSaveButton;

    private static final String LOG_TAG = "PatientProfileEditAddressFragment";

    private FullAddressValidatorKds fullAddressValidator;

    public PatientProfileEditAddressFragmentHost host;

    private int stateSelectedIndex;

    private PPSRXAddressDetails updatedAddressDetails;

    private PPSRXAddress addressToProcess;

    private int addressIndexToProcess;

    /**
     * Interface so our container activity can contain our concrete instance of this fragment.
     */
    public interface PatientProfileEditAddressFragmentHost {
        /**
         * the invoking Activity needs to implement this method to assist in the update of an address
         * in a way that is compatiable with its associated UI
         * @param workingAddress the address being edited/updated
         * @param addressIndexBeingEdited to track the situation of the Primary or one of the shared addresses
         */
        void updateTheAddress(PPSRXAddress workingAddress, int addressIndexBeingEdited);
    }

    /**
     * The index is stored in the arguments so it survives recreation. onCreate reads it back from
     * there, or from saved state.
     */
    public static PatientProfileEditAddressFragment buildFragment(int addressIndex) {
        Bundle extras = new Bundle();
        extras.putInt(PatientProfileEditAddressFragment.EXTRA_INDEX, addressIndex);
        PatientProfileEditAddressFragment patientProfileEditAddressFragment
            = new PatientProfileEditAddressFragment();
        patientProfileEditAddressFragment.setArguments(extras);
        return patientProfileEditAddressFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception
        try {
            // A host that does not implement the interface fails here when the fragment is
            // attached, rather than later when Save is tapped.
            host = (PatientProfileEditAddressFragmentHost) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                + " must implement PatientProfileEditAddressFragmentHost");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.v(LOG_TAG, "onCreate invoked");
        super.onCreate(savedInstanceState);

        // On first creation the index comes from the arguments; after recreation it comes from
        // what onSaveInstanceState stored.
        if (savedInstanceState == null) {
            addressIndexToProcess = getArguments().getInt(PatientProfileEditAddressFragment.EXTRA_INDEX);
        } else {
            addressIndexToProcess = savedInstanceState.getInt(PatientProfileEditAddressFragment.EXTRA_INDEX);
        }

        Log.v(LOG_TAG, "onCreate received addressIndex:" + addressIndexToProcess);
        // This holds a reference into the cached list, not a copy. Edits made through the cache
        // also show up here.
        addressToProcess = getPharmacyUserRepo().getPatientProfileCacheBeingUsed().getAddresses().get(
            addressIndexToProcess);
        Log.v(LOG_TAG, "onCreate processing addressObject:" + addressIndexToProcess);
    }

    @Override
    public void updateActionBar() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(R.layout.pharmacy_patient_profile_address_edit, container, false);

        address1Field = (EditText) rootView.findViewById(R.id.address1);
        address2Field = (EditText) rootView.findViewById(R.id.address2);
        cityField = (EditText) rootView.findViewById(R.id.city);
        stateSpinner = (KdsSpinner) rootView.findViewById(R.id.stateOrProvince);
        zipCodeField = (EditText) rootView.findViewById(R.id.zip);

        mSaveButton = (Button) rootView.findViewById(R.id.saveButton);
        mSaveButton.setOnClickListener(v -> saveButtonClicked());

        // The fields are filled before the validators are attached, and Save starts disabled.
        // Until the user changes something, the form matches the cached address.
        initializeScreen(inflater.getContext(), addressToProcess);
        setupValidators();

        return rootView;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        Log.v(LOG_TAG, "onSaveInstanceState invoked");
        super.onSaveInstanceState(outState);

        outState.putInt(PatientProfileEditAddressFragment.EXTRA_INDEX, addressIndexToProcess);
    }

    /**
     * Save the display after all the validations have come back fine.
     */
    protected void saveButtonClicked() {
        // Taps are ignored while the button is disabled.
        if (mSaveButton.isEnabled()) {
            handleSaveButtonTap();
        }
    }

    /**
     * Prime the address fields with the values of the address being edited.
     * @param context used to look up the state spinner entries.
     * @param workingAddress the data to prime the screen.
     */
    private void initializeScreen(Context context, PPSRXAddress workingAddress) {
        PPSRXAddressDetails addressDetails = workingAddress.getAddressDetails();
        address1Field.setText(addressDetails.getAddressLine1());
        address2Field.setText(addressDetails.getAddressLine2());
        cityField.setText(addressDetails.getCity());
        // The spinner position is looked up from the stored state abbreviation.
        stateSelectedIndex = StateSpinnerUtil.getStateIndexByAbbreviation(
            context, addressDetails.getState());
        Log.v(LOG_TAG, "initializeScreen setting Spinner entry for abbreviation:"
            + addressDetails.getState() + " to index:" + stateSelectedIndex);
        stateSpinner.setSelection(stateSelectedIndex);

        zipCodeField.setText(addressDetails.getZipCode());

        ButtonKt.disable(mSaveButton);
    }

    /**
     * Attach the full address validator to the address entry fields.
     */
    private void setupValidators() {
        fullAddressValidator = new FullAddressValidatorKds(address1Field, address2Field,
            cityField, stateSpinner, this, zipCodeField, null, true, this);
    }

    /**
     * Validate the current fields and set the button's enabled/disabled/description state
     * appropriately. This callback is expected to be called by the validator whenever any
     * field is updated.
     */
    @Override
    public void validateAllFields() {
        // The validator can call back before onCreateView has assigned the views.
        if (mSaveButton == null) {
            // The views have not been created yet.
            return;
        }

        String saveADAString = getString(R.string.ada_save_button);

        ButtonKt.disable(mSaveButton);

        if (isFormValid()) {
            // This call also refreshes updatedAddressDetails, which handleSaveButtonTap later
            // saves. Save can only be enabled after this line has run, so the details are never
            // stale when saved.
            PPSRXAddress patientProfileToContrast = generateAddressFromScreenContents();

            // If the fields equal the cached address, there is nothing new to save, so the button
            // stays disabled.
            if (!addressToProcess.equals(patientProfileToContrast)) {
                ButtonKt.enable(mSaveButton);
            } else {
                ButtonKt.disable(mSaveButton); // the user has not changed anything
            }

            mSaveButton.setContentDescription(saveADAString);
        } else {
            // Accessibility text: the form-error prefix, then the address error, then the save
            // label.
            String errorText = buildADAText() + saveADAString;

            // Set the content description
            mSaveButton.setContentDescription(errorText);
        }
    }

    private boolean isFormValid() {
        boolean isFormValid = fullAddressValidator.isValid();

        Log.v(LOG_TAG, "isFormValid:" + isFormValid);
        return isFormValid;
    }

    private String buildADAText() {
        StringBuilder errorMessage = new StringBuilder();

        errorMessage.append(getString(R.string.ada_form_errors));

        if (!fullAddressValidator.isValid()) {
            errorMessage.append(getString(R.string.ada_pharmacy_auto_refill_address_error));
        }

        return errorMessage.toString();
    }

    /**
     * Put the edited address details into the cached address at the index being edited
     * and ask the host to save it.
     */
    private void handleSaveButtonTap() {
        if (host != null) {
            Log.v(LOG_TAG, "handleSaveButtonTap invoked");

            // This is the same cached entry that is replaced below; workingAddress refers to that
            // object, so both writes touch it.
            PPSRXAddress workingAddress =
                getPharmacyUserRepo().getPatientProfileCacheBeingUsed().getAddresses().get(addressIndexToProcess);
            PPSRXAddressDetails workingAddressDetails = workingAddress.getAddressDetails();

            // The screen has no field for the address name, so it is carried over from the cached
            // details. Otherwise the rebuilt details would lose it.
            updatedAddressDetails.setAddressName(workingAddressDetails.getAddressName());
            getPharmacyUserRepo().getPatientProfileCacheBeingUsed().getAddresses().get(
                addressIndexToProcess).setAddressDetails(updatedAddressDetails);
            workingAddress.setAddressDetails(updatedAddressDetails);
            // The cache already holds the edited details before the service call. If the save
            // fails, the host restores them from its pre-edit copy.
            host.updateTheAddress(workingAddress, addressIndexToProcess);

            // For a shared address, the repository's shared-address cache is also given the
            // updated address.
            if (workingAddress.getSharedAddress()) {
                getPharmacyUserRepo().updateSharedAddressCache(workingAddress);
            }

            Telemetry.INSTANCE.record(new RxSaveProfileScenario());
        }
    }

    /**
     * Create the address that reflects the screen contents.
     * @return PPSRXAddress that reflects the values of the screen fields.
     */
    private PPSRXAddress generateAddressFromScreenContents() {
        // stateSelectedIndex is updated to the spinner's current position. The state abbreviation
        // and the country are both derived from that position.
        stateSelectedIndex = stateSpinner.getSelectedItemPosition();
        String stateAbbreviation =
            StateSpinnerUtil.getSelectedStateOrProvinceAbbreviation(stateSpinner.getContext(),
                stateSelectedIndex);
        String country = StateSpinnerUtil.getCountryFromIndex(stateSpinner.getContext(), stateSelectedIndex);

        Log.v(LOG_TAG, "generateAddressFromScreenContents stateSelectedIndex/stateAbbreviation"
            + "/country:" + stateSelectedIndex
            + "/" + stateAbbreviation + "/" + country);
        // Only the address details are set on this new object. It exists to compare against the
        // cached address and to carry updatedAddressDetails forward.
        PPSRXAddress workingAddress = new PPSRXAddress();
        updatedAddressDetails = new PPSRXAddressDetails();
        updatedAddressDetails.setAddressLine1(address1Field.getText().toString());
        updatedAddressDetails.setAddressLine2(address2Field.getText().toString());
        updatedAddressDetails.setCity(cityField.getText().toString());
        updatedAddressDetails.setState(stateAbbreviation);
        updatedAddressDetails.setZipCode(zipCodeField.getText().toString());
        updatedAddressDetails.setCountry(country);
        workingAddress.setAddressDetails(updatedAddressDetails);
        return workingAddress;
    }

    /**
     * The callback method called by the StateOrProvinceValidatorKds when a new entry is
     * selected by the user.
     */
    @Override
    public void selectedStateOrProvince() {
        // selecting a state may change the zip code validation, so re-evaluate it
        fullAddressValidator.revalidateZip();
    }

    protected PharmacyUserRepo getPharmacyUserRepo() {
        return PharmacyUserUtil.getPharmacyUserRepo( getTaltelinContext() );
    }
}
