package com.taltelin.mobile.pharmacy.newnotifications.ui;

import android.content.Context;
import android.content.Intent;

import com.taltelin.mobile.pharmacy.patientnotifications.PatientNotificationsActivity;

/**
 * The pharmacy's notifications screen while the new notifications are on: the signed-in
 * patients' notifications, as {@link PatientNotificationsActivity} loads and lists them.
 */
public class NotificationsActivity extends PatientNotificationsActivity {

    /**
     * Builds an intent to launch an instance of {@link NotificationsActivity}.
     */
    public static Intent build(Context context) {
        return new Intent(context, NotificationsActivity.class);
    }
}
