package com.taltelin.mobile.util.app;

import android.util.Patterns;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.Random;

/**
 * Checks and formats the contact details users type, and builds accessible error messages.
 */
public final class GeneralUtil {

    /** US numbers have ten digits. */
    private static final int PHONE_DIGITS = 10;

    private static final Random RANDOM = new Random();

    private GeneralUtil() {
    }

    /**
     * @param minimumLength the shortest address accepted; 0 for any
     * @return whether the text is an email address
     */
    public static boolean validateEmailAddress(@Nullable CharSequence emailAddress, int minimumLength) {
        if (emailAddress == null) {
            return false;
        }
        String address = emailAddress.toString().trim();
        return address.length() >= minimumLength && Patterns.EMAIL_ADDRESS.matcher(address).matches();
    }

    /**
     * @return whether the number has ten digits (a leading country code 1 aside), whatever the
     * punctuation
     */
    public static boolean isPhoneNumberValid(@Nullable String phoneNumber) {
        return phoneNumber != null && nationalDigits(phoneNumber).length() == PHONE_DIGITS;
    }

    /**
     * @return the number as "(513) 555-0123", or as typed when it is not a ten-digit number
     */
    public static String setPhoneNumberToStandardFormat(String phoneNumber) {
        String digits = nationalDigits(phoneNumber);
        if (digits.length() != PHONE_DIGITS) {
            return phoneNumber;
        }
        return "(" + digits.substring(0, 3) + ") " + digits.substring(3, 6) + "-" + digits.substring(6);
    }

    /**
     * @return a random whole number from min to max, both included
     */
    public static int generateRandomInteger(int min, int max) {
        return min + RANDOM.nextInt(max - min + 1);
    }

    /**
     * Joins the messages into one text for a screen reader: the prefix, the messages separated by
     * the separator, then the suffix. With no messages it gives the empty-message text (or "").
     */
    public static String generateCompleteErrorMessage(List<String> errorMessages, @Nullable String prefix,
                                                      @Nullable String suffix, @Nullable String emptyMessage,
                                                      String separator) {
        if (errorMessages == null || errorMessages.isEmpty()) {
            return emptyMessage == null ? "" : emptyMessage;
        }
        StringBuilder message = new StringBuilder();
        if (prefix != null) {
            message.append(prefix).append(separator);
        }
        message.append(String.join(separator, errorMessages));
        if (suffix != null) {
            message.append(separator).append(suffix);
        }
        return message.toString();
    }

    private static String nationalDigits(String phoneNumber) {
        String digits = phoneNumber.replaceAll("\\D", "");
        return digits.length() == PHONE_DIGITS + 1 && digits.startsWith("1") ? digits.substring(1) : digits;
    }
}
