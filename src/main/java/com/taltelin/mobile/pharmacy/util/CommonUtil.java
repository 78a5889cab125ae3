package com.taltelin.mobile.pharmacy.util;

/**
 * Checks and formats the free text of the pharmacy forms.
 */
public final class CommonUtil {

    private CommonUtil() {
    }

    /**
     * @return true when value is not empty and matches pattern as a whole; a phone number matches
     * when its digits do, so "(513) 555-1234" passes a ten-digit pattern
     */
    public static boolean isPrescriptionInfoValid(String value, String pattern) {
        if (value == null || value.isEmpty()) {
            return false;
        }
        String regex = pattern;
        // a pattern given as a quoted literal, its backslashes doubled, is read as the pattern it quotes
        if (regex.length() > 1 && regex.startsWith("\"") && regex.endsWith("\"")) {
            regex = regex.substring(1, regex.length() - 1).replace("\\\\", "\\");
        }
        // a phone number is checked by its digits, whatever separators its field shows
        return value.matches(regex)
                || value.matches("[\\d\\s().+-]+") && value.replaceAll("\\D", "").matches(regex);
    }

    /**
     * @return the digits of a phone number without a leading US country code 1; null stays null
     */
    public static String removeCountryCodeFromPhoneNumber(String phoneNumber) {
        if (phoneNumber == null) {
            return null;
        }
        String digits = phoneNumber.replaceAll("\\D", "");
        if (digits.length() == 11 && digits.charAt(0) == '1') {
            return digits.substring(1);
        }
        return digits;
    }

    /**
     * @return a ten digit number as (513) 555-1234; anything else is returned as given
     */
    public static String getFormattedPhoneNumber(String phoneNumber) {
        String digits = removeCountryCodeFromPhoneNumber(phoneNumber);
        if (digits == null || digits.length() != 10) {
            return phoneNumber;
        }
        return "(" + digits.substring(0, 3) + ") " + digits.substring(3, 6) + "-" + digits.substring(6);
    }
}
