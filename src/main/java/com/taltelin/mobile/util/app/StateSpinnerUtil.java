package com.taltelin.mobile.util.app;

import android.content.Context;

import com.taltelin.mobile.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The state/province spinner's rows: a prompt row, then the US states, then the Canadian
 * provinces. Positions map to abbreviations and countries.
 */
public final class StateSpinnerUtil {
    private StateSpinnerUtil() {
    }

    /** The rows shown in the spinner, prompt first. */
    public static List<String> getEntries(Context context) {
        List<String> entries = new ArrayList<>();
        entries.add(context.getString(R.string.state_or_province_prompt));
        entries.addAll(Arrays.asList(context.getResources().getStringArray(R.array.us_state_abbreviations)));
        entries.addAll(Arrays.asList(context.getResources().getStringArray(R.array.ca_province_abbreviations)));
        return entries;
    }

    /** The abbreviation at the position, or "" for the prompt row or an unknown position. */
    public static String getSelectedStateOrProvinceAbbreviation(Context context, int position) {
        List<String> entries = getEntries(context);
        return position > 0 && position < entries.size() ? entries.get(position) : "";
    }

    /** The position of the abbreviation (case ignored), or 0 (the prompt row) when not found. */
    public static int getStateIndexByAbbreviation(Context context, String abbreviation) {
        List<String> entries = getEntries(context);
        for (int i = 1; abbreviation != null && i < entries.size(); i++) {
            if (entries.get(i).equalsIgnoreCase(abbreviation.trim())) {
                return i;
            }
        }
        return 0;
    }

    /** "US" or "CA" for the position, "" for the prompt row. */
    public static String getCountryFromIndex(Context context, int position) {
        int states = context.getResources().getStringArray(R.array.us_state_abbreviations).length;
        if (position <= 0 || position >= getEntries(context).size()) {
            return "";
        }
        return position <= states ? "US" : "CA";
    }
}
