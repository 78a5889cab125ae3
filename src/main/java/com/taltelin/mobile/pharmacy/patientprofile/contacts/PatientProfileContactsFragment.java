/*
 * Lets the user edit how the pharmacy reaches the patient in use: two phone numbers, one phone
 * notification method picked from a spinner, and an email address with an on/off switch. The
 * fragment only holds widgets and forwards events; a PatientProfileContactsPresenterImpl built on
 * each view creation reads and writes the widgets through the PatientProfileContactsView methods.
 * The host activity, reached by casting the attached context, keeps the unsaved-changes flag,
 * saves the settings and can leave the screen. Widgets must exist before the presenter is given
 * this view, since its calls reach them directly.
 */
package com.taltelin.mobile.pharmacy.patientprofile.contacts;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.taltelin.design.components.input.KdsSpinner;
import com.taltelin.mobile.R;
import com.taltelin.mobile.fragments.common.AbstractFragment;
import com.taltelin.mobile.pharmacy.BasePharmacyFragmentActivity;
import com.taltelin.mobile.pharmacy.domain.patient.NotificationSettings;
import com.taltelin.mobile.ui.util.GUIUtil;

/**
 * How the pharmacy reaches the patient in use: their mobile and home numbers, the phone
 * notification they want, and email notifications to their address. The presenter checks and
 * builds the settings; the host activity saves them.
 */
public class PatientProfileContactsFragment extends AbstractFragment implements PatientProfileContactsView {

    /** The activity that saves the settings and reloads the patient's profile. */
    public interface PatientProfileContactsFragmentHost {
        void updateNotificationSettings(NotificationSettings settings);

        void reloadPatientProfile();

        void setUnsavedChangesStatus(boolean status);

        boolean getUnsavedChangesStatus();

        void cancelAndLeave();
    }

    /**
     * Rebuilt in every onCreateView, so a recreated view gets a fresh presenter wired to the new
     * widgets.
     */
    private PatientProfileContactsPresenterImpl presenter;
    private PatientProfileContactsFragmentHost host;
    /**
     * Null until populateNotificationOptionsSpinner runs; the spinner listener and
     * getSelectedNotificationType index into it by spinner position.
     */
    private NotificationMethod[] notificationMethods;
    private EditText mobileNumber;
    private EditText homeNumber;
    private EditText email;
    private CompoundButton emailSwitch;
    private KdsSpinner spinner;
    private Button saveButton;

    public static PatientProfileContactsFragment buildFragment() {
        return new PatientProfileContactsFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The attaching activity must implement the host interface, or this cast throws
        // ClassCastException.
        host = (PatientProfileContactsFragmentHost) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pharmacy_patient_profile_notification_contacts, container, false);
        mobileNumber = view.findViewById(R.id.mobileNumberId);
        homeNumber = view.findViewById(R.id.homeNumberId);
        email = view.findViewById(R.id.emailId);
        emailSwitch = view.findViewById(R.id.emailSwitchId);
        spinner = view.findViewById(R.id.spinner);
        saveButton = view.findViewById(R.id.saveButton);
        // The activity must be a BasePharmacyFragmentActivity, since its user repository is what
        // the presenter is built on.
        presenter = new PatientProfileContactsPresenterImpl(
                ((BasePharmacyFragmentActivity) requireActivity()).getPharmacyUserRepo());
        // The view is set before populateWithCachedSettings so that any call back into this
        // fragment during population finds it set.
        presenter.setView(this);
        presenter.populateWithCachedSettings();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void updateActionBar() {
    }

    @Override
    public void populateNotificationOptionsSpinner() {
        // Array order is spinner order, so positions are 0 mobile text, 1 mobile voice, 2 home
        // voice, 3 no phone; setNotificationMethodSelection indexes by these same positions.
        notificationMethods = new NotificationMethod[] {
            new NotificationMethod(getString(R.string.pharmacy_profile_notification_mobile_text), NotificationType.MOBILE_TEXT),
            new NotificationMethod(getString(R.string.pharmacy_profile_notification_mobile_voice), NotificationType.MOBILE_VOICE),
            new NotificationMethod(getString(R.string.pharmacy_profile_notification_home_voice), NotificationType.HOME_VOICE),
            new NotificationMethod(getString(R.string.pharmacy_profile_notification_no_phone), NotificationType.NO_PHONE)
        };
        NotificationArrayAdapter adapter = new NotificationArrayAdapter(requireContext(), android.R.layout.simple_spinner_item,
                notificationMethods);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    @Override
    public String getMobileNumber() {
        return mobileNumber.getText().toString();
    }

    @Override
    public String getHomeNumber() {
        return homeNumber.getText().toString();
    }

    @Override
    public String getEmailAddress() {
        return email.getText().toString();
    }

    @Override
    public NotificationType getSelectedNotificationType() {
        // A spinner with nothing selected reports position -1; clamping to 0 turns that into the
        // first method, mobile text.
        return notificationMethods[Math.max(0, spinner.getSelectedItemPosition())].getType();
    }

    @Override
    public boolean getEmailSwitchStatus() {
        return emailSwitch.isChecked();
    }

    @Override
    public NotificationMethod[] getNotificationMethods() {
        return notificationMethods;
    }

    @Override
    public boolean getUnsavedChanges() {
        // The unsaved-changes flag lives on the host activity, not in this fragment or the
        // presenter.
        return host.getUnsavedChangesStatus();
    }

    @Override
    public void setMobileNumber(String value) {
        mobileNumber.setText(value);
    }

    @Override
    public void setHomeNumber(String value) {
        homeNumber.setText(value);
    }

    @Override
    public void setNotificationMethodSelection(int index) {
        spinner.setSelection(index);
    }

    @Override
    public void setEmail(String value) {
        email.setText(value);
    }

    @Override
    public void setSwitchCheckedStatus(boolean setChecked, NotificationType notificationMethod) {
        if (notificationMethod == NotificationType.EMAIL) {
            // Only EMAIL has a switch here; any other type is ignored. Changing the checked state
            // from code also fires the switch's listener, which reports EMAIL to the presenter.
            emailSwitch.setChecked(setChecked);
        }
    }

    @Override
    public void setSaveButtonEnabledStatus(boolean isEnabled) {
        saveButton.setEnabled(isEnabled);
    }

    @Override
    public void setSwitchEnableStatus(boolean isEnabled, NotificationType notificationMethod) {
        if (notificationMethod == NotificationType.EMAIL) {
            // As with the checked state, calls for any type other than EMAIL do nothing.
            emailSwitch.setEnabled(isEnabled);
        }
    }

    @Override
    public void setUnsavedChanges(boolean hasUnsavedChanges) {
        host.setUnsavedChangesStatus(hasUnsavedChanges);
    }

    @Override
    public void setADAForEmailSwitch(boolean isEnabled) {
        // The content description tells accessibility services whether email notifications are on
        // or off.
        emailSwitch.setContentDescription(getString(isEnabled
                ? R.string.pharmacy_profile_notification_email_on : R.string.pharmacy_profile_notification_email_off));
    }

    @Override
    public void setupNotificationSpinnerListener() {
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Fires for selections made from code, such as setNotificationMethodSelection, as
                // well as by the user, whenever the position changes.
                presenter.notificationSelected(notificationMethods[position].getType());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                presenter.noOptionsSelected();
            }
        });
    }

    @Override
    public void setupEmailSwitchListener() {
        // The new checked state is not passed on; the presenter is only told that the EMAIL option
        // changed.
        emailSwitch.setOnCheckedChangeListener((button, checked) -> presenter.notificationSelected(NotificationType.EMAIL));
    }

    @Override
    public void setupValidators() {
        // Each field reports a fixed type: the mobile field MOBILE_TEXT, the home field
        // HOME_VOICE, the email field EMAIL. Text set from code fires these watchers too, so
        // fields filled after this call are reported as changed.
        mobileNumber.addTextChangedListener(new ChangeWatcher(NotificationType.MOBILE_TEXT));
        homeNumber.addTextChangedListener(new ChangeWatcher(NotificationType.HOME_VOICE));
        email.addTextChangedListener(new ChangeWatcher(NotificationType.EMAIL));
        saveButton.setOnClickListener(v -> presenter.saveTapped());
    }

    @Override
    public void cancelAndLeave() {
        host.cancelAndLeave();
    }

    @Override
    public void saveNotificationSettings(NotificationSettings patientNotificationSettings) {
        host.updateNotificationSettings(patientNotificationSettings);
    }

    @Override
    public void showNoNotificationMethodSelectedForAutoRefill() {
        GUIUtil.displayMessage(getContext(), R.string.pharmacy_profile_notification_needed_for_auto_refill);
    }

    @Override
    public void showMoibleNumberNotValidMessage() {
        // The error shows on the field itself, unlike the screen-wide messages shown through
        // GUIUtil.
        mobileNumber.setError(getString(R.string.pharmacy_profile_notification_mobile_invalid));
    }

    @Override
    public void showHomeNumberNotValidMessage() {
        homeNumber.setError(getString(R.string.pharmacy_profile_notification_home_invalid));
    }

    @Override
    public void showEmailAddressNotValidMessage() {
        email.setError(getString(R.string.pharmacy_profile_notification_email_invalid));
    }

    @Override
    public void showNonRequiredDataInvalidMessage() {
        // A general message for entries that are invalid but not required for the chosen
        // notification.
        GUIUtil.displayMessage(getContext(), R.string.pharmacy_profile_notification_fix_entries);
    }

    /** Tells the presenter the user changed a contact detail. */
    private final class ChangeWatcher implements TextWatcher {
        private final NotificationType type;

        ChangeWatcher(NotificationType type) {
            this.type = type;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after every edit, once per change, with the type bound when the watcher was
            // attached.
            presenter.contactInfoChanged(type);
        }
    }
}
