/*
 * Pairs the label shown in the notification selector with the NotificationType it stands for; both
 * values are fixed at construction.
 */
package com.taltelin.mobile.pharmacy.patientprofile.contacts;

public class NotificationMethod {
    private String displayText;
    private NotificationType type;

    public NotificationMethod(String displayText, NotificationType type) {
        this.displayText = displayText;
        this.type = type;
    }

    public String getDisplayText() {
        return this.displayText;
    }

    public NotificationType getType() {
        return this.type;
    }
}
