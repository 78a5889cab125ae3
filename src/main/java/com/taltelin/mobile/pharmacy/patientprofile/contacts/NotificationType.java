/*
 * Kinds of notification method a NotificationMethod can carry.
 */
package com.taltelin.mobile.pharmacy.patientprofile.contacts;

public enum NotificationType {
	MOBILE_TEXT, MOBILE_VOICE, HOME_VOICE, NO_PHONE, EMAIL
}
