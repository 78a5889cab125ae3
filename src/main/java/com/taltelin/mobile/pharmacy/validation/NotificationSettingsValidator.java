package com.taltelin.mobile.pharmacy.validation;

import com.taltelin.mobile.pharmacy.patientprofile.contacts.NotificationType;
import com.taltelin.mobile.util.app.GeneralUtil;

/**
 * Validates for Notification Settings screen
 */
public class NotificationSettingsValidator {

    /**
     * These defaults are replaced by the constructor, so a null argument would make the isEmpty
     * checks throw.
     */
    private String mobileNumber = "";
    private String homeNumber = "";
    private String emailAddress = "";
    private NotificationType notificationType = NotificationType.NO_PHONE;

    public NotificationSettingsValidator(
            String mobileNumber,
            String homeNumber,
            String emailAddress,
            NotificationType notificationType) {

        this.mobileNumber = mobileNumber;
        this.homeNumber = homeNumber;
        this.emailAddress = emailAddress;
        this.notificationType = notificationType;
    }

    /**
     * Based on NotificationType call appropriate methods to validate data
     *
     * @return true if data is valid
     */
    public boolean isValid() {
        // A NotificationType with no case here falls to default and is accepted without checks.
        switch (notificationType) {
            case MOBILE_TEXT:
                return isValidForMobileText();
            case MOBILE_VOICE:
                return isValidForMobileVoice();
            case HOME_VOICE:
                return isValidForHomeVoice();
            case NO_PHONE:
                return isValideForNoPhone();
            case EMAIL:
                return isValidForEmail();
            default:
                return true;
        }
    }

    /**
     *
     * @return true if data is valid
     */
    private boolean isValidForMobileText() {
        // An empty phone number is invalid
        if (!mobileNumber.isEmpty()) {
            // Reached only for non-empty input, so the phone format check never sees "".
            return GeneralUtil.isPhoneNumberValid(mobileNumber);
        }
        return false;
    }

    /**
     *
     * @return true if data is valid
     */
    private boolean isValidForMobileVoice() {
        // An empty phone number is invalid
        if (!mobileNumber.isEmpty()) {
            // Mobile voice applies the same rule as mobile text, since both reach the same mobile
            // number.
            return GeneralUtil.isPhoneNumberValid(mobileNumber);
        }
        return false;
    }

    /**
     *
     * @return true if data is valid
     */
    private boolean isValidForHomeVoice() {
        // An empty phone number is invalid
        if (!homeNumber.isEmpty()) {
            // Home voice checks only the home number; the mobile number is ignored here.
            return GeneralUtil.isPhoneNumberValid(homeNumber);
        }
        return false;
    }

    /**
     *
     * @return true if data is valid
     */
    private boolean isValidForEmail() {
        // An empty email address is invalid
        if (!emailAddress.isEmpty()) {
            // The second argument 0 is passed as it stands to GeneralUtil.validateEmailAddress.
            return GeneralUtil.validateEmailAddress(emailAddress,0);
        }
        return false;
    }

    /**
     * @return: Always true for NO_PHONE as no data is available to validate
     */
    private boolean isValideForNoPhone() {
        return true;
    }

}
