/*
 * Flattens a list of per-patient notification groups into one list of notification items, stamping
 * each item with its group's patient name. Items keep the order of their groups, so all of one
 * patient's items stay next to each other. The adapter depends on this when it decides where to
 * show a name header.
 */
package com.taltelin.mobile.pharmacy.patientnotifications;

import com.taltelin.mobile.pharmacy.domain.notification.NotificationsForPatient;
import com.taltelin.mobile.pharmacy.domain.notification.NotificationsItem;
import com.taltelin.mobile.util.log.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Concrete implementation of the PatientNotificationsPresenter interface.
 */
public class PatientNotificationsPresenterImpl implements PatientNotificationsPresenter {
    
    private final static String LOG_TAG = "PatientNotificationsPresenterImpl";
    
    @Override
    public ArrayList<NotificationsItem> flattenUserNotifications(List<NotificationsForPatient> userNotifications) {
        
        // Always returns a non-null list, and a null input yields an empty one.
        ArrayList<NotificationsItem> processedNotifications = new ArrayList<NotificationsItem>();
        
        if (userNotifications != null) {
            
            Log.v(LOG_TAG, "flattenUserNotifications invoked with list size:" + userNotifications.size());
            
            for (NotificationsForPatient notifications : userNotifications) {
                
                // Null groups and groups with a null item list are skipped. For example, groups [A
                // with 2 items, null, B with 1 item] give 3 items.
                if (notifications != null && notifications.getNotifications() != null) {
                    
                    Log.v(LOG_TAG, "flattenUserNotifications notifications for <" + notifications.getPatientName()
                            + ">:" + notifications.getNotifications().size());
                    
                    for (NotificationsItem item : notifications.getNotifications()) {
                        
                        // We want to flatten the notifications for each item in the list. In order to do this, add this
                        // items name to the object.
                        item.setPatientName(notifications.getPatientName());
                        // The same item objects are changed and added, not copied, so the caller's
                        // groups also see the patient name set above.
                        processedNotifications.add(item);
                    }
                }
            }
        }
        
        Log.v(LOG_TAG, "flattenUserNotifications returning list size:" + processedNotifications.size());
        
        return processedNotifications;
    }
    
}
