package com.taltelin.mobile.pharmacy.patientprofile.contacts;

/**
 * What the contacts screen tells its presenter: the screen's life, the user's choices and edits,
 * and the save.
 */
public interface PatientProfileContactsPresenter {

    void populateWithCachedSettings();

    void onResume();

    void onPause();

    void setUnsavedChanges(boolean hasUnsavedChanges);

    boolean getUnsavedChanges();

    void notificationSelected(NotificationType notificationType);

    void contactInfoChanged(NotificationType notificationType);

    void noOptionsSelected();

    void saveTapped();
}
