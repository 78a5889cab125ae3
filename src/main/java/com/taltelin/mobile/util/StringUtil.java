package com.taltelin.mobile.util;

import androidx.annotation.Nullable;

/**
 * String helpers shared by the address, store and pharmacy screens.
 */
public final class StringUtil {

    /** Characters stripped from both ends of a search. */
    private static final String FRONT_AND_REAR_SPEC_CHARS = "^[^a-zA-Z0-9]+|[^a-zA-Z0-9]+$";

    /** Characters an address search may not hold; each becomes a space. */
    private static final String ADDRESS_SPEC_CHARS = "[^a-zA-Z0-9\\s,.#'\\-]";

    private StringUtil() {
    }

    /**
     * @return true when the text is neither null nor empty
     */
    public static boolean isNotEmpty(@Nullable String text) {
        return text != null && !text.isEmpty();
    }

    /**
     * @return true when the text is null, empty or only whitespace
     */
    public static boolean isNullOrBlank(@Nullable String text) {
        return text == null || text.trim().isEmpty();
    }

    /**
     * @return the text, or "" for null
     */
    public static String neverNull(@Nullable String text) {
        return text == null ? "" : text;
    }

    /**
     * Capitalises the first letter of each word, e.g. "main street" gives "Main Street".
     *
     * @return the formatted text, or "" for null
     */
    public static String formatFirstLetterUpperCase(@Nullable String text) {
        if (text == null) {
            return "";
        }
        StringBuilder result = new StringBuilder(text.length());
        boolean startOfWord = true;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isWhitespace(c)) {
                startOfWord = true;
                result.append(c);
            } else if (startOfWord) {
                result.append(Character.toUpperCase(c));
                startOfWord = false;
            } else {
                result.append(c);
            }
        }
        return result.toString();
    }

    /**
     * Strips everything but letters and digits from the start and end of the text.
     *
     * @return the trimmed text, or "" for null
     */
    public static String trimFrontAndRearSpecChars(@Nullable String text) {
        return text == null ? "" : text.replaceAll(FRONT_AND_REAR_SPEC_CHARS, "");
    }

    /**
     * Replaces characters an address may not hold with spaces and collapses repeated spaces.
     *
     * @return the cleaned text, or "" for null
     */
    public static String replaceSpecCharForAddress(@Nullable String text) {
        if (text == null) {
            return "";
        }
        return text.replaceAll(ADDRESS_SPEC_CHARS, " ").replaceAll("\\s{2,}", " ").trim();
    }

    /**
     * Removes every match of the pattern (callers pass the characters they don't allow, which
     * include emoji).
     *
     * @param pattern regular expression of the characters to remove
     * @param text    the text to clean
     * @return the cleaned text, or "" for null
     */
    public static String removeSpecialCharactersAndEmojies(String pattern, @Nullable String text) {
        return text == null ? "" : text.replaceAll(pattern, "");
    }

}
