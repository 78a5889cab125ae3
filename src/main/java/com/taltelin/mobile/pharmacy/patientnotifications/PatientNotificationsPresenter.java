package com.taltelin.mobile.pharmacy.patientnotifications;

import com.taltelin.mobile.pharmacy.domain.notification.NotificationsForPatient;
import com.taltelin.mobile.pharmacy.domain.notification.NotificationsItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The PatientNotificationsPresenter interface will provide a clean interface with which to interact with the UI code.
 */
public interface PatientNotificationsPresenter {
    
    /**
     * This method will flatten the incoming user notifications into a single list.
     */
    ArrayList<NotificationsItem> flattenUserNotifications(List<NotificationsForPatient> userNotifications);
}
