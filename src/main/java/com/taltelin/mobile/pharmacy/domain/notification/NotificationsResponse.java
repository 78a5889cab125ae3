/*
 * The top-level notifications answer read by Gson. When the key is missing the list stays empty,
 * but a JSON null for "userNotifications" replaces it with null.
 */
package com.taltelin.mobile.pharmacy.domain.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in pharmacy user's notifications, patient by patient.
 */
public class NotificationsResponse {

    @SerializedName("userNotifications")
    @Expose
    private List<NotificationsForPatient> userNotifications = new ArrayList<>();

    public List<NotificationsForPatient> getUserNotifications() {
        return userNotifications;
    }
}
