package com.taltelin.mobile.store.utils;

import android.content.Context;
import android.text.TextUtils;

import com.taltelin.mobile.store.R;
import com.taltelin.mobile.store.model.Hours;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Utilities for pharmacy hours.
 */
public class HoursUtils {

    private static final String SUN = "Sun";
    private static final String SAT = "Sat";
    private static final String WEEK_DAY_RANGE = "Mon-Fri";

    /**
     * Creates a text to be read by a screen reader from the day of the week and hours
     * which is the text displayed to a sighted user.
     *
     * @param context The context used to create this component.
     * @param originalHours The original hours which is used to create the text.
     * @param includeTrailer True to add additional trailing text about the hours, otherwise false.
     * @return A text which will be read by a screen reader.
     */
    public static String createAccessibilityTextForHours(final Context context,
                                                         final List<Hours> originalHours,
                                                         final boolean includeTrailer) {

        String accessibilityText = "";

        if (includeTrailer) {
            accessibilityText +=
                    context.getString(R.string.pharmacy_confirmation_trailer_text1) + ". "
                            + context.getString(R.string.pharmacy_confirmation_trailer_text2) + ". ";
        }

        for (Hours hour : originalHours) {
            accessibilityText += hour.getDayRange();
            // Any hours text containing "24" skips the word "from", so "Open 24 hours" is not read
            // as "from Open 24 hours".
            if (!hour.getOpenHours().contains("24")) {
                accessibilityText += " from " + hour.getOpenHours() + ". ";
            } else {
                accessibilityText += " " + hour.getOpenHours() + ". ";
            }
        }
        //Change String into Pronounceable, Readable words.
        accessibilityText = accessibilityText.replaceAll(" - ", " to ")
                .replaceAll("-", " through ")
                .replaceAll(SUN, "Sunday")
                .replaceAll("Mon", "Monday")
                .replaceAll("Tue", "Tuesday")
                .replaceAll("Wed", "Wednesday")
                .replaceAll("Thu", "Thursday")
                .replaceAll("Fri", "Friday")
                .replaceAll(SAT, "Saturday");

        return accessibilityText;
    }

    /**
     * Removes any hours entries that have empty days of the week or no open hours
     *
     * @param hours the list of hours
     * @return the cleaned list of hours
     */
    public static List<Hours> removeEmptyEntries(List<Hours> hours) {
        List<Hours> trimmedList = new ArrayList<>();
        for (Hours hoursEntry : hours) {
            // Keeps only entries with both a day range and open hours; null and "" both count as
            // empty.
            if (!(TextUtils.isEmpty(hoursEntry.getDayRange()) || TextUtils.isEmpty(hoursEntry.getOpenHours()))) {
                trimmedList.add(hoursEntry);
            }
        }
        return trimmedList;
    }

    /**
     * Takes a day formatted hours list and groups adjacent days that have the same hours
     *
     * @param hours           the list of hours by day
     * @param startWithSunday whether we want it to start with Sunday
     * @return a list of consolidated hours
     */
    @SuppressWarnings("checkstyle:ModifiedControlVariable")
    public static List<Hours> consolidateHourDays(List<Hours> hours, boolean startWithSunday) {
        boolean first = true;

        String lastEndDay;
        if (startWithSunday) {
            // The loop stops after the entry whose day equals this end day, so the list is assumed
            // to be in week order ending on that day.
            lastEndDay = SUN;
        } else {
            lastEndDay = SAT;
        }

        List<Hours> condensedHours = new ArrayList<>();
        String currentHours = "";
        String currentDay = "";
        String first_day = "";

        for (Hours aHour : hours) {
            // The first entry only starts the first group; nothing is added until the hours change
            // or the end day is reached.
            if (first) {
                first_day = aHour.getDayRange();
                currentDay = first_day;
                currentHours = aHour.getOpenHours();
                first = false;
                continue;
            }

            if (aHour.getOpenHours().equals(currentHours)) {
                // Extends the open group, so equal Mon, Tue and Wed give "Mon-Wed".
                currentDay = first_day + "-" + aHour.getDayRange();
            } else {
                // A change in hours closes the current group and starts a new one on this day.
                condensedHours.add(new Hours(currentDay, currentHours));
                first_day = aHour.getDayRange();
                currentDay = aHour.getDayRange();

                currentHours = aHour.getOpenHours();
            }

            // The last group is only added when the end day is found. If it is missing, that
            // trailing group is lost, and a one-entry list gives an empty result.
            if (aHour.getDayRange().equals(lastEndDay)) {
                condensedHours.add(new Hours(currentDay, currentHours));
                break;
            }
        }
        return condensedHours;
    }


    /**
     * For the list of hours given. Get the hours for the current day
     * @param hours the list of hours
     * @return the open hours for today, or an empty string if none match
     */
    public static String getTodaysHours(List<Hours> hours) {
        String todaysHours = "";
        if (hours != null && !hours.isEmpty()) {
            if (hours.size() == 1 ) {
                // A single entry is taken as today's hours whatever its day label.
                todaysHours = hours.get(0).getOpenHours();
            } else {
                Calendar cal = Calendar.getInstance();
                Date currentLocalTime = cal.getTime();
                // Locale.ENGLISH makes "EE" yield short English names such as "Mon", so they match
                // the day labels.
                DateFormat date = new SimpleDateFormat("EE", Locale.ENGLISH);
                String localTime = date.format(currentLocalTime.getTime());
                for (Hours currentHours : hours) {
                    // "Mon-Fri" matches any weekday; otherwise the day label must equal today's
                    // short name exactly.
                    if ((currentHours.getDayRange().equals(WEEK_DAY_RANGE) && !localTime.equals(SUN) && !localTime.equals(SAT)) || currentHours.getDayRange().equals(localTime)) {
                        // found todays hours
                        todaysHours = currentHours.getOpenHours();
                        break;
                    }
                }
            }
        }
        return todaysHours;
    }
}
