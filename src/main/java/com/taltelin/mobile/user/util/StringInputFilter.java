package com.taltelin.mobile.user.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * InputFilter used to restrict a set of characters from being entered into an editable textview
 */
public class StringInputFilter implements InputFilter {
    private final String badchars;

    /**
     * @param badchars
     *      String containing the illegal characters; every character in it is removed from input.
     */
    public StringInputFilter(String badchars) {
        this.badchars = badchars;
    }

    /**
     * The system will invoke this when a user makes changes.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Each illegal character is stripped from the start-end range of the source, so a pasted "a-b" with "-" in
        // badchars becomes "ab"; a null source is returned unchanged.
        source = (source == null) ? null : source.subSequence(start, end);
        for (int indexNumber = 0; indexNumber < badchars.length(); indexNumber = indexNumber + 1) {
            if ((source != null)
                && source.toString().contains(String.valueOf(badchars.charAt(indexNumber)))) {
                if (source.toString().contains(String.valueOf(badchars.charAt(indexNumber)))) {
                    source = source.toString().replace(String.valueOf(badchars.charAt(indexNumber)), "");
                }
            }
        }
        // Returning the source even when nothing was removed replaces the typed text with an
        // unstyled copy only when a character was stripped.
        return source;
    }
}
