/*
 * Declares what the contacts presenter needs from its screen. That covers getters for the three
 * contact fields, the spinner choice, the email switch and the unsaved flag, setters that fill
 * those controls, and hooks for listener and validator setup. It also covers the two exits, cancel
 * or save, and one message per kind of invalid input.
 */
package com.taltelin.mobile.pharmacy.patientprofile.contacts;

import com.taltelin.mobile.pharmacy.domain.patient.NotificationSettings;

public interface PatientProfileContactsView
{
    void populateNotificationOptionsSpinner();

	String getMobileNumber();
	String getHomeNumber();
	String getEmailAddress();
	NotificationType getSelectedNotificationType();
	boolean getEmailSwitchStatus();
    /**
     * The array's positions are the spinner's positions; the presenter passes an index found here
     * to setNotificationMethodSelection.
     */
    NotificationMethod[] getNotificationMethods();
    boolean getUnsavedChanges();

	void setMobileNumber(String value);
	void setHomeNumber(String value);
	void setNotificationMethodSelection(int index);
	void setEmail(String value);
    void setSwitchCheckedStatus(boolean setChecked, NotificationType notificationMethod);
	void setSaveButtonEnabledStatus(boolean isEnabled);
	void setSwitchEnableStatus(boolean isEnabled, NotificationType notificationMethod);
    /**
     * The view owns the unsaved-change flag; the presenter only reads and sets it.
     */
    void setUnsavedChanges(boolean hasUnsavedChanges);
    void setADAForEmailSwitch(boolean isEnabled);

    void setupNotificationSpinnerListener();
    void setupEmailSwitchListener();
    void setupValidators();

	void cancelAndLeave();
	/**
	 * Receives the presenter's settings object after it has been updated from the fields and
	 * stored on the cached profile.
	 */
	void saveNotificationSettings(NotificationSettings patientNotificationSettings);

    void showNoNotificationMethodSelectedForAutoRefill();
    void showMoibleNumberNotValidMessage();
    void showHomeNumberNotValidMessage();
    void showEmailAddressNotValidMessage();
    void showNonRequiredDataInvalidMessage();
}
