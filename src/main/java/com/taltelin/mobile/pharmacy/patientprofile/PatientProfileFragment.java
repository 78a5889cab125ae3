/*
 * Shows the active pharmacy patient profile, lets the user edit its loyalty card number, and
 * passes section taps and saves to the host activity. The active profile is read lazily from the
 * activity's PharmacyUserRepo cache, or replaced through updatePatientList, and is kept in
 * patientProfile. onCreateView wires the click listeners, hands personal details to
 * PersonalDetailsPresenter, fills the loyalty card field and installs a length validator. Each
 * text change recomputes isLoyaltyCardValid and re-runs validateAllFields, which enables or
 * disables the save button. On save, a copy of the profile carrying the on-screen card number is
 * compared with the stored profile by PatientProfileChangeTracker, and only a changed copy is
 * handed to the host.
 */
package com.taltelin.mobile.pharmacy.patientprofile;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltelin.bedrock.telemetry.Telemetry;
import com.taltelin.design.components.input.KdsGenericInput;
import com.taltelin.mobile.R;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.RxSaveProfileScenario;
import com.taltelin.mobile.banner.BannerizeHelper;
import com.taltelin.mobile.components.TextWatcherAdapter;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.fragments.common.AbstractFragment;
import com.taltelin.mobile.pharmacy.BasePharmacyFragmentActivity;
import com.taltelin.mobile.pharmacy.domain.patient.PatientProfile;
import com.taltelin.mobile.pharmacy.domain.patient.PatientProfileChangeTracker;
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserRepo;
import com.taltelin.mobile.pharmacy.patientselector.PatientSelectorActivity;
import com.taltelin.mobile.ui.util.GUIUtil;
import com.taltelin.mobile.util.app.DeviceUtil;
import com.taltelin.mobile.util.permission.PermissionUtil;
import com.taltelin.mobile.validation.ValidatorCallback;

import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * A fragment that allows users to view, modify and save their pharmacy profile.
 */
public class PatientProfileFragment extends AbstractFragment implements ValidatorCallback {

    private static final String LOG_TAG = "PatientProfileFragment";

    /**
     * Request code sent with the camera permission request and matched in
     * onRequestPermissionsResult to pick out that result.
     */
    private static final int REQUEST_CAMERA_CODE = 1;

    /**
     * Callbacks the hosting activity must implement; onAttach casts the activity to this type and
     * throws if the cast fails.
     */
    public interface PatientProfileFragmentHost {
        /**
         * Called when address section is clicked
         */
        void onAddressSectionClicked();

        /**
         * Called when billing section is clicked
         */
        void onBillingSectionClicked();

        /**
         * Called when contacts section is clicked
         */
        void onContactsSectionClicked();

        /**
         * Called when the save button is clicked
         * @param modifiedProfile Updated patientProfile
         */
        void onPatientSaveClicked(PatientProfile modifiedProfile, PatientProfileChangeTracker tracker);

        /**
         * Called when a shopping card icon is tapped
         */
        void onTapShoppingCardIcon();
    }

    @Inject
    TaltelinBanner banner;

    protected View billingSection;

    protected Button saveButton;

    private List<PatientProfile> patientProfileList;

    private PatientProfile patientProfile;

    private KdsGenericInput loyaltyCardField;

    private ImageView loyaltyCardScanButton;

    /**
     * Starts true so the save button is enabled before any edit; only the text watcher added in
     * setupValidators changes it.
     */
    private boolean isLoyaltyCardValid = true;

    // Add a personal details presenter to handle the display of personal details to the view.
    private PersonalDetailsPresenter personalDetailsPresenter = null;

    /**
     * Set in onAttach to the attaching activity; the section click handlers check it for null
     * before calling it.
     */
    private PatientProfileFragmentHost host;

    /**
     * Creates a new instance of this fragment.
     * @return PatientProfileFragment
     */
    public static PatientProfileFragment buildFragment() {
        // No arguments bundle is set; the fragment reads its data from the activity's repository
        // instead.
        PatientProfileFragment patientProfileFragment = new PatientProfileFragment();
        return patientProfileFragment;
    }

    /**
     * Gets the pharmacy based fragment activity
     * @return BasePharmacyFragmentActivity
     */
    @Nullable
    public BasePharmacyFragmentActivity getBasePharmacyFragmentActivity() {
        // Returns null when the fragment is not attached, and throws ClassCastException if the
        // activity is not a BasePharmacyFragmentActivity.
        return (BasePharmacyFragmentActivity) getActivity();
    }

    /**
     * Get the PharmacyUserRepo.
     * @return the Pharmacy user repo
     */
    @Nullable
    public PharmacyUserRepo getRepo() {
        // Stays null when no activity is attached, so callers must handle a missing repository.
        PharmacyUserRepo repo = null;
        BasePharmacyFragmentActivity activity = getBasePharmacyFragmentActivity();
        if (activity != null) {
            repo = activity.getPharmacyUserRepo();
        }
        return repo;
    }

    /**
     * Get the active patient profile from the repository.
     *
     * @return the active patient profile
     */
    public PatientProfile getActivePatientProfile() {
        // Loads lazily: the first non-null value from the repository cache is kept, and later
        // calls return it without reading the repository again, so only updatePatientList replaces
        // it.
        if (patientProfile == null) {
            PharmacyUserRepo repo = getRepo();

            if (repo != null) {
                patientProfile = repo.getPatientProfileCacheBeingUsed();
            }
        }
        return patientProfile;
    }

    /**
     * Update the active patient profile and list of patient profiles.
     *
     * @param patientProfiles a list of patient profiles
     * @param activeProfile   the active profile
     */
    public void updatePatientList(final List<PatientProfile> patientProfiles,
                                  final PatientProfile activeProfile) {

        // Replaces the stored list as given; the active profile is displayed and stored into
        // patientProfile, so save diffs against the shown profile.
        patientProfileList = patientProfiles;
        // A null active profile keeps the previous one, and fillPatientProfileData also skips
        // filling in that case.
        if (activeProfile != null) {
            patientProfile = activeProfile;
        }
        // Filling uses the presenter and loyaltyCardField, which exist only after onCreateView, so
        // this call needs the view to be created.
        fillPatientProfileData(activeProfile);
    }

    public List<PatientProfile> getPatientList() {

        return patientProfileList;
    }


    /**
     * Fragment is being set up.
     * <p>
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getRepo();

        // sign out if there is no active patient profile.
        if (getActivePatientProfile() == null) {
            // The activity is not null-checked here; onCreate runs after onAttach, so it is
            // present, and with no profile it shows the sign-on notification and finishes.
            getBasePharmacyFragmentActivity().pharmacySignOnNotificationAndFinish();
        }
    }

    /**
     * On Attach to the fragment
     * <p>
     * {@inheritDoc}
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // A failed cast is rethrown with a message naming the activity, so a host that lacks
            // the interface fails on attach instead of on the first callback.
            host = (PatientProfileFragmentHost) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                + " must implement PatientProfileFragmentHost");
        }
    }

    /**
     * Handles the creation of the UI for the Fragment
     * <p>
     * {@inheritDoc}
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(
            R.layout.pharmacy_patient_profile,
            container,
            false
        );

        // Assigned before setupViewControls, which may hide it for profiles that are not mail
        // order.
        billingSection = rootView.findViewById(R.id.billing_section);

        saveButton = (Button) rootView.findViewById(R.id.pharmacy_profile_save_button);

        View addressSection = rootView.findViewById(R.id.address_section);
        addressSection.setOnClickListener(clickedView -> addressSectionClicked());

        View patientSelectorLinkTextView = rootView.findViewById(R.id.patientSelectorId);
        patientSelectorLinkTextView.setOnClickListener(clickedView -> patientSelectorClicked());

        View contactsInfoSection = rootView.findViewById(R.id.contacts_section);
        contactsInfoSection.setOnClickListener(clickedView -> contactsSectionClicked());

        // The same view as saveButton; its listener passes the clicked view so handleSaveButtonTap
        // can check its enabled state.
        View saveBtn = rootView.findViewById(R.id.pharmacy_profile_save_button);
        saveBtn.setOnClickListener(clickedView -> handleSaveButtonTap(clickedView));

        billingSection.setOnClickListener(clickedView -> billingSectionClicked());

        // Order matters: setupViewControls creates the presenter and loyaltyCardField,
        // setupValidators attaches to loyaltyCardField, and setFragmentViewState fills through the
        // presenter, so reordering these would dereference null fields.
        setupViewControls(rootView);
        setupValidators();
        setFragmentViewState(savedInstanceState);
        return rootView;
    }

    /**
     * When the fragment is resuming
     * <p>
     * {@inheritDoc}
     */
    @Override
    public void onResume() {
        super.onResume();

        // sign out if there is no active patient profile.
        if (getActivePatientProfile() == null) {
            // Repeats the onCreate check each time the screen resumes, so the screen is closed
            // whenever the active profile is null.
            getBasePharmacyFragmentActivity().pharmacySignOnNotificationAndFinish();
        }
    }

    @Override
    public void updateActionBar() {
        updateSupportActionBar(getResources().getString(R.string.action_bar_pharmacy_profile));
    }

    /**
     * Builds the spoken error prefix for the save button: the general form error text, plus the
     * loyalty card error when the card is invalid. Since it is only called when the card is
     * invalid, both parts appear.
     */
    private String buildADAText() {
        StringBuilder sb = new StringBuilder();
        sb.append(getString(R.string.ada_form_errors));

        if (!this.isLoyaltyCardValid) {
            sb.append(getString(R.string.ada_pharmacy_auto_refill_loyalty_error));
        }

        return sb.toString();
    }

    /**
     * Enables the save button when the loyalty card is valid and updates its accessibility description.
     */
    @Override
    public void validateAllFields() {

        // Before onCreateView there is no button to update, so validation does nothing.
        if (saveButton == null) {
            return;
        }

        String fieldDescription = getString(R.string.ada_save_button);
        saveButton.setEnabled(false);

        // Both branches of the change check set the same description, so the button state depends
        // only on card validity; an unchanged profile is instead handled at save time with a
        // message.
        if (this.isLoyaltyCardValid) {

            saveButton.setEnabled(true);
            if (this.hasPatientChange()) {

                saveButton.setContentDescription(fieldDescription);
            } else {

                saveButton.setContentDescription(fieldDescription);
            }
        } else {
            // When invalid, the error text is placed before the button label so screen readers
            // announce why the button is disabled.
            String appendedADAmsg = buildADAText() + fieldDescription;

            saveButton.setContentDescription(appendedADAmsg);
        }
    }

    /**
     * Compares the stored profile with a copy carrying the on-screen card number; returns false
     * when no profile is loaded.
     */
    private boolean hasPatientChange() {
        boolean hasChanged = false;

        if (patientProfile != null) {

            PatientProfileChangeTracker tracker = new PatientProfileChangeTracker(patientProfile);
            hasChanged = tracker.isProfileChanged(getModifiedProfile());
        }

        return hasChanged;
    }

    private void setupViewControls(View rootView) {

        // Billing is hidden only for a loaded profile that is not mail order; with no profile the
        // section stays visible.
        if ((patientProfile != null && !patientProfile.getMailOrder())) {

            // hide the billing section
            billingSection.setVisibility(android.view.View.GONE);
        }

        setupPersonalInfoFields(rootView);
        setupLoyaltyCardFields(rootView);
    }

    protected void addressSectionClicked() {
        if (host != null) {
            host.onAddressSectionClicked();
        }
    }

    protected void patientSelectorClicked() {
        // The intent for PatientProfileActivity is built first and wrapped into the patient
        // selector intent.
        Intent patientProfileActivityIntent =
                PatientProfileActivity.buildPatientProfileIntent(getContext());

        Intent patientProfileSelectorActivityIntent =
                PatientSelectorActivity.buildIntent(getContext(), patientProfileActivityIntent);
        getActivity().startActivity(patientProfileSelectorActivityIntent);
    }

    protected void billingSectionClicked() {
        if (host != null) {
            host.onBillingSectionClicked();
        }
    }

    protected void contactsSectionClicked() {
        if (host != null) {
            host.onContactsSectionClicked();
        }
    }

    private void setupPersonalInfoFields(View rootView) {

        // Personal Details Presenter class - used to display personal details to view.
        personalDetailsPresenter = new PersonalDetailsPresenter(rootView);
    }

    private void setupLoyaltyCardFields(View rootView) {
        TextView loyaltyCardHeader =
            (TextView) rootView.findViewById(R.id.pharmacy_profile_shopper_card_header_id);
        TextView loyaltyCardSubheader =
            (TextView) rootView.findViewById(R.id.pharmacy_profile_shopper_card_subheader_id);
        loyaltyCardField =
            (KdsGenericInput) rootView.findViewById(R.id.pharmacy_profile_shopper_card_id);
        loyaltyCardScanButton =
            (ImageView) rootView.findViewById(R.id.pharmacy_profile_shopper_card_scanner_id);

        loyaltyCardHeader.setText(
            BannerizeHelper.bannerize(
                getString(R.string.pharmacy_profile_shopper_card_header), banner));

        loyaltyCardSubheader.setText(
            BannerizeHelper.bannerize(
                getString(R.string.pharmacy_profile_shopper_card_subheader), banner));

        String loyaltyCardFieldHint =
            BannerizeHelper.bannerize(getString(R.string.pharmacy_profile_shopper_card_hint),
                banner);
        loyaltyCardField.setHelperText(loyaltyCardFieldHint);

        String loyaltyCardFieldError =
            BannerizeHelper.bannerize(getString(R.string.pharmacy_profile_shopper_card_error),
                banner);
        loyaltyCardField.setMessageLabel(loyaltyCardFieldError);

        // The field keeps its layout default when the profile has no card number, since null and
        // empty are both skipped below.
        String loyaltyCard = "";
        if (patientProfile != null) {
            loyaltyCard = patientProfile.getLoyaltyCardNumber();
        }

        if (!StringUtils.isEmpty(loyaltyCard)) {
            loyaltyCardField.setText(loyaltyCard);
        }

        // Hidden on devices without a rear camera; setLoyaltyCardFieldItemsPerProfile may also
        // hide it per profile.
        if (!DeviceUtil.hasRearCamera(getTaltelinContext())) {
            loyaltyCardScanButton.setVisibility(View.GONE);
        } else {
            loyaltyCardScanButton.setVisibility(View.VISIBLE);
        }

        loyaltyCardScanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tryToReadCard();
            }
        });
    }

    /**
     * Handles scanning the loyalty card when the scan icon is tapped
     */
    private void tryToReadCard() {

        // With camera permission already granted the host handles scanning right away; otherwise
        // permission is requested and the answer arrives in onRequestPermissionsResult under
        // REQUEST_CAMERA_CODE.
        if (PermissionUtil.checkPermissionsGranted(
            getActivity(), Manifest.permission.CAMERA)) {

            host.onTapShoppingCardIcon();
        } else {

            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CAMERA_CODE) {
            // Only one permission is requested, so only the first result is checked; an empty
            // results array counts as a denial and shows the camera snackbar.
            if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                host.onTapShoppingCardIcon();
            } else {
                PermissionUtil.showSnackForCamera(getContext(), getActivity(),
                    getActivity().findViewById(android.R.id.content), R.color.colorAccent);
            }
        }
        // Every request code, including the camera one, is also passed on to the superclass.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Sets the value in the loyalty card field
     * @param value The loyalty card number
     */
    public void setShoppingCardValue(final String value) {
        // loyaltyCardField exists only after onCreateView, so this must not be called before the
        // view is created.
        loyaltyCardField.setText(value);
    }

    private void setFragmentViewState(Bundle savedInstanceState) {

        PharmacyUserRepo repo = getRepo();
        if (repo != null) {
            // Replaces any list previously set through updatePatientList with the repository's
            // list.
            patientProfileList = repo.getPatientProfiles();

            // Check to see if there is a patient profile for this screen
            if (patientProfileList != null) {

                // The list is only checked for null; the displayed profile is the lazily loaded
                // patientProfile, not an entry of the list.
                if (patientProfile != null) {
                    personalDetailsPresenter.fillPersonalDetailData(patientProfile);
                    setLoyaltyCardFieldItemsPerProfile(patientProfile);
                }
            }
        }
    }

    private void fillPatientProfileData(final PatientProfile activeProfile) {

        if (activeProfile != null) {
            personalDetailsPresenter.fillPersonalDetailData(activeProfile);
            fillLoyaltyCardData(activeProfile);
        }
    }

    private void fillLoyaltyCardData(final PatientProfile activeProfile) {

        if (activeProfile != null) {

            // Unlike setupLoyaltyCardFields, this sets the text even when the number is empty, so
            // the previous patient's number is cleared.
            loyaltyCardField.setText(activeProfile.getLoyaltyCardNumber());
            setLoyaltyCardFieldItemsPerProfile(activeProfile);
        }
    }

    private void setLoyaltyCardFieldItemsPerProfile(final PatientProfile activeProfile) {

        if (activeProfile != null) {

            String relationshipType = activeProfile.getRelationshipType();

            // OTHER_ADULT profiles get a locked card field and no scan button; relationshipType
            // must be non-null or equals throws.
            if (relationshipType.equals("OTHER_ADULT")) {
                loyaltyCardField.setEnabled(false);
                loyaltyCardScanButton.setVisibility(View.GONE);
            } else {
                loyaltyCardField.setEnabled(true);
                loyaltyCardScanButton.setVisibility(
                    DeviceUtil.hasRearCamera(getTaltelinContext()) ? View.VISIBLE : View.GONE);
            }
        }
    }

    private void setupValidators() {

        loyaltyCardField.addTextChangedListener(
            new TextWatcherAdapter() {
                @Override
                public void afterTextChanged(Editable editable) {
                    // Valid lengths are 0, 12 or 13 characters of the untrimmed text. For example
                    // "12345" (5 characters) shows the error state and disables save, while an
                    // empty field is accepted.
                    int loyaltyCardTextLength = editable.toString().length();
                    isLoyaltyCardValid =
                        (loyaltyCardTextLength == 0 || loyaltyCardTextLength == 12
                            || loyaltyCardTextLength == 13);

                    loyaltyCardField.setBackgroundStateToError(!isLoyaltyCardValid);
                    loyaltyCardField.showValidationMessage(!isLoyaltyCardValid);

                    // Re-evaluates the save button after every change so its enabled state tracks
                    // card validity.
                    validateAllFields();
                }
            }
        );
    }

    /**
     * Handles saving all data in the host activity if the data was changed.
     */
    protected void handleSaveButtonTap(final View view) {

        // A disabled button, or a fragment with no host, does nothing, including no analytics.
        if (host != null && view.isEnabled()) {

            PatientProfile modifiedProfile = getModifiedProfile();

            // The tracker holds the stored profile and is handed to the host together with the
            // modified copy.
            PatientProfileChangeTracker tracker = new PatientProfileChangeTracker(patientProfile);
            // After either branch, the save scenario is recorded to telemetry whether or not
            // anything changed.
            if (tracker.isProfileChanged(modifiedProfile)) {
                host.onPatientSaveClicked(modifiedProfile, tracker);
            } else {
                // Notify the user nothing changed
                GUIUtil.displayMessage(getActivity(), R.string.pharmacy_profile_no_changes_made_text);
            }

            // Record analytics
            Telemetry.INSTANCE.record(new RxSaveProfileScenario());
        }
    }

    private PatientProfile getModifiedProfile() {
        // Works on a copy so the stored profile stays as the baseline the tracker compares
        // against.
        PatientProfile patientProfile = new PatientProfile(this.patientProfile);

        getModifiedLoyatlyCard(patientProfile);
        return patientProfile;
    }

    private void getModifiedLoyatlyCard(PatientProfile profile) {

        // Check for loyalty card changes
        String screenLoyaltyCard = loyaltyCardField.getText().toString().trim();

        // The on-screen text is trimmed first, so blank or whitespace-only input is saved as an
        // empty card number; for example "  " becomes "".
        if (!StringUtils.isEmpty(screenLoyaltyCard)) {
            profile.setLoyaltyCardNumber(screenLoyaltyCard);
        } else {
            profile.setLoyaltyCardNumber("");
        }
    }
}
