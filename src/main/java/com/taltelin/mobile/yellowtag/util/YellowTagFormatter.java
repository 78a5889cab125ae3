package com.taltelin.mobile.yellowtag.util;

import androidx.annotation.Nullable;

import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.yellowtag.domain.YellowTag;

/**
 * Utility class that consolidates shared formatting logic
 * for Yellow Tag data.
 */
public class YellowTagFormatter {

    /**
     * Given a {@link YellowTag}, returns the name to display.
     * @param context taltelin context
     * @param yellowTag the tag, may be null
     * @return the tag's display title, or an empty {@link String} if the tag is null
     */
    public static String formatItemName(TaltelinContext context, @Nullable YellowTag yellowTag) {
        // Null tags yield an empty string so callers can bind the result to text without their own
        // null check.
        if (yellowTag == null) {
            return "";
        }
        // Passes through whatever getDisplayTitle returns, which may itself be null.
        return yellowTag.getDisplayTitle();
    }
}
