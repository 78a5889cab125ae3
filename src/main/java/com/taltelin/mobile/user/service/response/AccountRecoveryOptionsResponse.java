package com.taltelin.mobile.user.service.response;

import java.io.Serializable;
import java.util.List;

/**
 * The ways an account can recover its password: always a reset email to its address, and a text
 * message code when the account has a mobile number for it.
 */
public class AccountRecoveryOptionsResponse implements Serializable {

    public static final String OPTION_SMS = "SMS";

    private final String emailAddress;

    private final List<String> recoveryOptions;

    /** The last four digits of the account's mobile number, or null when it has none. */
    private final String mobileNumberLastFour;

    public AccountRecoveryOptionsResponse(String emailAddress, List<String> recoveryOptions,
            String mobileNumberLastFour) {
        this.emailAddress = emailAddress;
        this.recoveryOptions = recoveryOptions;
        this.mobileNumberLastFour = mobileNumberLastFour;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    /**
     * @return true when the service offers a text message code and knows a number to send it to
     */
    public boolean isSmsResetAvailable() {
        return recoveryOptions != null && recoveryOptions.contains(OPTION_SMS)
                && mobileNumberLastFour != null && !mobileNumberLastFour.isEmpty();
    }

    /**
     * @return the masked mobile number, e.g. "(***) ***-1234"
     */
    public String formattedMobileNumber() {
        return "(***) ***-" + (mobileNumberLastFour == null ? "" : mobileNumberLastFour);
    }

    /**
     * @return the line under the text message option, naming the masked number
     */
    public String smsSubHeadString() {
        return "Text a code to " + formattedMobileNumber();
    }
}
