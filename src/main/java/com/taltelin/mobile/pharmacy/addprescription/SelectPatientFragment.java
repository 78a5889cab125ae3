/*
 * Runs step one of the add prescription flow: it keeps an AddPrescriptionModel across recreation
 * and inflates one of two layouts, depending on the pharmacy sign-in when the view is made. A
 * signed-in user gets spinners of the account's patients and order types. Next stores the chosen
 * patient and order type in the repo, the preferences and the model. A guest gets a form whose
 * fields are checked against the patterns here, each wrong field showing its error row. Next
 * copies valid fields into the model as a guest patient. Either path ends by opening the
 * prescription information step with the model.
 */
package com.taltelin.mobile.pharmacy.addprescription;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltelin.mobile.R;
import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.databinding.PharmacyAddPrescriptionEnterPatientDetailsBinding;
import com.taltelin.mobile.databinding.PharmacyAddPrescriptionNotSignedInPatientDetailsBinding;
import com.taltelin.mobile.databinding.PharmacyAddPrescriptionPatientSelectorBinding;
import com.taltelin.mobile.databinding.PharmacyAddPrescriptionViewPatientBinding;
import com.taltelin.mobile.databinding.PharmacyAddPrescriptionViewPatientOrderTypeBinding;
import com.taltelin.mobile.fragments.common.AbstractFragment;
import com.taltelin.mobile.pharmacy.addprescription.adapter.GuestUserStateSpinnerAdapter;
import com.taltelin.mobile.pharmacy.domain.addprescription.AddPrescriptionModel;
import com.taltelin.mobile.pharmacy.domain.addprescription.OrderType;
import com.taltelin.mobile.pharmacy.domain.addprescription.RelationType;
import com.taltelin.mobile.pharmacy.domain.patient.PatientProfile;
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserRepo;
import com.taltelin.mobile.pharmacy.preferences.PharmacyPreferences;
import com.taltelin.mobile.ui.util.GUIUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Step one of the add and transfer prescriptions flow: who the prescriptions are for. A user
 * signed in to the pharmacy chooses one of the account's patients (the patient in use first) and
 * how the prescriptions reach them, picked up or by mail (the prompt chooses neither, and Next
 * says so and stays); anyone else enters their details as a guest patient. Next opens the
 * prescription information step with the model.
 */
public class SelectPatientFragment extends AbstractFragment {

    /**
     * Accepts names that start with letters or spaces, then continue with letters and dots, a dot
     * followed by a space, or an apostrophe, comma or hyphen followed by a letter or space; "St.
     * John" and "O'Neil" pass, while "Ann-" fails because the hyphen ends the text. The city field
     * uses this pattern as well.
     */
    public static final String NAME_PATTERN = "^[a-zA-Z ]+(?:\\. |[a-zA-Z\\.]|[\\'\\,\\-][a-zA-Z ])*$";
    /**
     * Exactly five digits, nothing else.
     */
    public static final String ZIP_PATTERN = "^\\d{5}$";
    /**
     * An optional leading 1, then ten digits whose first is not 1; optionalPhone strips non-digits
     * before matching, so "(555) 123-4567" becomes "5551234567" and passes.
     */
    public static final String PHONE_PATTERN = "^1?[02-9]\\d{9}$";
    /**
     * Month 01 to 12, day 01 to 31 regardless of the month, and a four-digit year, separated by
     * slashes.
     */
    public static final String DATE_OF_BIRTH_PATTERN = "^(0[1-9]|1[0-2])/(0[1-9]|[12]\\d|3[01])/\\d{4}$";

    /** The order types' positions, as the flow keeps them: none chosen, pick up, mail order. */
    private static final int ORDER_TYPE_NONE = 0;
    /**
     * Any other non-zero position, that is pick up, becomes a retail order in onNextClicked.
     */
    private static final int ORDER_TYPE_MAIL_ORDER = 2;

    /**
     * Read in onCreateView, before any view exists, to choose the layout, so injection must be
     * done by then.
     */
    @Inject
    PharmacyUserRepo pharmacyUserRepo;
    @Inject
    AnalyticsManager analyticsManager;

    /** Whether the guest's first name, last name and city hold valid text. */
    public boolean isFirstNameEdited;
    public boolean isLastNameEdited;
    public boolean isCityEdited;

    private AddPrescriptionModel model;
    /**
     * Non-null only when the guest form was inflated; onNextClicked uses this to tell the guest
     * path from the signed-in path.
     */
    @Nullable
    private PharmacyAddPrescriptionNotSignedInPatientDetailsBinding guestDetails;
    /**
     * This and orderTypeChoice are set only on the signed-in path, which is the only path that
     * reads them.
     */
    private PharmacyAddPrescriptionViewPatientBinding patientChoice;
    private PharmacyAddPrescriptionViewPatientOrderTypeBinding orderTypeChoice;

    public static SelectPatientFragment buildFragment(AddPrescriptionModel model) {
        SelectPatientFragment fragment = new SelectPatientFragment();
        Bundle args = new Bundle();
        args.putParcelable(AddPrescriptionModel.EXTRA_ID, model);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved state comes first so a model already filled by Next survives recreation;
        // otherwise the arguments are used, and a new empty model covers neither holding one.
        Bundle state = savedInstanceState != null ? savedInstanceState : getArguments();
        model = state != null ? state.getParcelable(AddPrescriptionModel.EXTRA_ID) : null;
        if (model == null) {
            model = new AddPrescriptionModel();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Checked each time the view is created, so the layout follows the sign-in state at that
        // moment.
        if (pharmacyUserRepo.isUserPharmacySignedIn()) {
            return choosePatient(inflater, container);
        }
        PharmacyAddPrescriptionEnterPatientDetailsBinding binding =
                PharmacyAddPrescriptionEnterPatientDetailsBinding.inflate(inflater, container, false);
        // The guest fields are attached inside the outer layout's container, and the outer root is
        // returned.
        guestDetails = PharmacyAddPrescriptionNotSignedInPatientDetailsBinding.inflate(inflater,
                binding.pharmacyAddPrescriptionLayoutId, true);
        guestDetails.pharmacySpinnerAddPrescriptionStateOrProvinceId.setAdapter(
                new GuestUserStateSpinnerAdapter(getResources().getStringArray(R.array.pharmacy_guest_user_states))
                        .getArrayAdapter(requireContext()));
        // The error rows start hidden and are shown only by validateGuestDetails after Next.
        hideErrors(guestDetails);
        binding.pharmacyAddPrescriptionNextButton.setOnClickListener(v -> onNextClicked());
        return binding.getRoot();
    }

    /** The account's patients, the one in use chosen, and the order types, the one last chosen shown. */
    private View choosePatient(LayoutInflater inflater, @Nullable ViewGroup container) {
        // Names are added in profile order, so a spinner position equals the repo's profile index;
        // both the selection below and setPatientProfileIndexBeingUsed rely on this.
        PharmacyAddPrescriptionPatientSelectorBinding selector =
                PharmacyAddPrescriptionPatientSelectorBinding.inflate(inflater, container, false);
        List<String> names = new ArrayList<>();
        for (PatientProfile patient : pharmacyUserRepo.getPatientProfiles()) {
            names.add(patient.getFirstName() + " " + patient.getLastName());
        }
        patientChoice = PharmacyAddPrescriptionViewPatientBinding.inflate(inflater,
                selector.pharmacyAddPrescriptionLayoutId, true);
        patientChoice.pharmacyAddPrescriptionPatientFilter.setAdapter(
                new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, names));
        patientChoice.pharmacyAddPrescriptionPatientFilter.setSelection(pharmacyUserRepo.getPatientProfileIndexBeingUsed());
        orderTypeChoice = PharmacyAddPrescriptionViewPatientOrderTypeBinding.inflate(inflater,
                selector.pharmacyAddPrescriptionLayoutId, true);
        orderTypeChoice.pharmacyAddPrescriptionPatientOrderTypeFilter.setAdapter(new ArrayAdapter<>(requireContext(),
                android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.pharmacy_add_prescription_order_types)));
        // Restores the order type position saved by the last successful Next; position 0 asks the
        // user to choose.
        orderTypeChoice.pharmacyAddPrescriptionPatientOrderTypeFilter.setSelection(
                PharmacyPreferences.getPharmacyPatientOrderTypeSelected(getTaltelinContext()));
        selector.pharmacyAddPrescriptionSignedInNextButton.setOnClickListener(v -> onNextClicked());
        return selector.getRoot();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the model, including anything Next wrote into it, for onCreate to read back.
        outState.putParcelable(AddPrescriptionModel.EXTRA_ID, model);
    }

    private void onNextClicked() {
        if (guestDetails == null) {
            int orderType = orderTypeChoice.pharmacyAddPrescriptionPatientOrderTypeFilter.getSelectedItemPosition();
            // Position 0 is the prompt, so Next shows a message and stays on this step.
            if (orderType == ORDER_TYPE_NONE) {
                GUIUtil.displayMessage(getActivity(), R.string.pharmacy_add_prescription_choose_order_type);
                return;
            }
            int patientPosition = patientChoice.pharmacyAddPrescriptionPatientFilter.getSelectedItemPosition();
            // The repo's index must be set before the read below, which returns the patient in
            // use, so the model gets the chosen patient.
            pharmacyUserRepo.setPatientProfileIndexBeingUsed(patientPosition);
            PharmacyPreferences.setPharmacyPatientSelected(getTaltelinContext(), patientPosition);
            PatientProfile patient = pharmacyUserRepo.getPatientProfileCacheBeingUsed();
            model.setPatientNumber(patient.getPatientNumber());
            model.setFirstName(patient.getFirstName());
            model.setLastName(patient.getLastName());
            // With no relationship type the model keeps whatever relation it already had.
            if (patient.getRelationshipType() != null) {
                model.setRelationTypeByString(patient.getRelationshipType());
            }
            PharmacyPreferences.setPharmacyPatientOrderTypeSelected(getTaltelinContext(), orderType);
            model.setOrderType(orderType == ORDER_TYPE_MAIL_ORDER ? OrderType.MAILORDER : OrderType.RETAIL);
            PharmacyPreferences.setPharmacyIsGuestPatient(getTaltelinContext(), false);
        } else {
            // Stops on any invalid field; the error rows already show which ones.
            if (!validateGuestDetails(guestDetails)) {
                return;
            }
            fillGuestPatient(guestDetails);
            PharmacyPreferences.setPharmacyIsGuestPatient(getTaltelinContext(), true);
        }
        // Reached only after one of the two branches filled the model.
        startActivity(PrescriptionInformationActivity.buildIntent(requireContext(), model));
    }

    /**
     * Shows the error row of every required guest field that is wrong.
     *
     * @return true when the guest's details may be sent
     */
    private boolean validateGuestDetails(PharmacyAddPrescriptionNotSignedInPatientDetailsBinding details) {
        // Each check is assigned separately rather than combined in one expression, so every error
        // row is updated on the same tap; only within the city row does a failing part skip the
        // later parts.
        isFirstNameEdited = showError(details.pharmacyFirstNameErrorLayout,
                matches(details.pharmacyEditTextAddPrescriptionFirstName, NAME_PATTERN));
        isLastNameEdited = showError(details.pharmacyLastNameErrorLayout,
                matches(details.pharmacyEditTextAddPrescriptionLastName, NAME_PATTERN));
        // The city row covers three fields: city text, a non-empty first address line and a
        // five-digit zip.
        isCityEdited = showError(details.pharmacyCityErrorLayout,
                matches(details.pharmacyEditTextAddPrescriptionCity, NAME_PATTERN)
                        && !text(details.pharmacyEditTextAddPrescriptionAddressLine1).isEmpty()
                        && matches(details.pharmacyEditTextAddPrescriptionZipcode, ZIP_PATTERN));
        // Position 0 of the state spinner counts as no choice.
        boolean stateChosen = showError(details.pharmacyStateErrorLayout,
                details.pharmacySpinnerAddPrescriptionStateOrProvinceId.getSelectedItemPosition() > 0);
        // Date of birth is optional: empty passes, and any text must match the date pattern.
        boolean dateOfBirthValid = showError(details.pharmacyDateOfBirthErrorLayout,
                text(details.pharmacyEditTextAddPrescriptionBirthDateId).isEmpty()
                        || matches(details.pharmacyEditTextAddPrescriptionBirthDateId, DATE_OF_BIRTH_PATTERN));
        // One row covers both numbers; each may be empty, but any digits typed must form a valid
        // number.
        boolean phoneValid = showError(details.pharmacyPhoneNumberErrorLayout,
                optionalPhone(details.pharmacyEditTextAddPrescriptionHomeNumber)
                        && optionalPhone(details.pharmacyEditTextAddPrescriptionMobileNumber));
        return isFirstNameEdited && isLastNameEdited && isCityEdited && stateChosen
                && dateOfBirthValid && phoneValid;
    }

    private void fillGuestPatient(PharmacyAddPrescriptionNotSignedInPatientDetailsBinding details) {
        // A guest's patient number is the GUEST relation's raw value.
        model.setPatientNumber(RelationType.GUEST.getRawValue());
        model.setRelationshipType(RelationType.GUEST);
        model.setFirstName(text(details.pharmacyEditTextAddPrescriptionFirstName));
        model.setLastName(text(details.pharmacyEditTextAddPrescriptionLastName));
        model.setAddress1(text(details.pharmacyEditTextAddPrescriptionAddressLine1));
        // The second address line is a wrapper, so its inner EditText is read.
        model.setAddress2(text(details.pharmacyEditTextAddPrescriptionAddressLine2.getEditText()));
        model.setCity(text(details.pharmacyEditTextAddPrescriptionCity));
        // Uses the spinner's displayed text; validation has already ensured a state other than
        // position 0 was chosen.
        model.setState(details.pharmacySpinnerAddPrescriptionStateOrProvinceId.getSelectedItem().toString());
        model.setZip(text(details.pharmacyEditTextAddPrescriptionZipcode));
        model.setDateOfBirth(text(details.pharmacyEditTextAddPrescriptionBirthDateId));
        model.setHomePhoneNumber(text(details.pharmacyEditTextAddPrescriptionHomeNumber));
        model.setMobilePhoneNumber(text(details.pharmacyEditTextAddPrescriptionMobileNumber));
        model.setEmailAddress(text(details.pharmacyEditTextAddPrescriptionEmailId));
    }

    private static void hideErrors(PharmacyAddPrescriptionNotSignedInPatientDetailsBinding details) {
        details.pharmacyFirstNameErrorLayout.setVisibility(View.GONE);
        details.pharmacyLastNameErrorLayout.setVisibility(View.GONE);
        details.pharmacyCityErrorLayout.setVisibility(View.GONE);
        details.pharmacyStateErrorLayout.setVisibility(View.GONE);
        details.pharmacyDateOfBirthErrorLayout.setVisibility(View.GONE);
        details.pharmacyPhoneNumberErrorLayout.setVisibility(View.GONE);
    }

    /**
     * Returns its input unchanged so a caller can show the row and keep the result in one step.
     */
    private static boolean showError(View errorLayout, boolean valid) {
        errorLayout.setVisibility(valid ? View.GONE : View.VISIBLE);
        return valid;
    }

    /**
     * Empty text never matches, even when the pattern would allow it.
     */
    private static boolean matches(EditText editText, String pattern) {
        String value = text(editText);
        return !value.isEmpty() && value.matches(pattern);
    }

    /**
     * For example "1-555-123-4567" becomes "15551234567", which matches with the leading 1; an
     * empty field passes.
     */
    private static boolean optionalPhone(EditText editText) {
        String digits = text(editText).replaceAll("\\D", "");
        return digits.isEmpty() || digits.matches(PHONE_PATTERN);
    }

    /**
     * Trims surrounding spaces, so a field holding only spaces reads as empty.
     */
    private static String text(EditText editText) {
        return editText.getText().toString().trim();
    }
}
