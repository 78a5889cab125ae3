package com.taltelin.mobile.pharmacy.domain;

import com.taltelin.mobile.pharmacy.domain.easyfill.DateTimeParts;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Reads and writes the pharmacy's promise times. The pharmacy sends and takes a promise time in
 * its own local time as {@code yyyy-MM-dd'T'HH:mm:ss}; screens show its date as
 * {@code MM/dd/yyyy} and its time as {@code h:mm a}.
 */
public final class PromiseTimeParser {

    public static final String PROMISE_TIME = "yyyy-MM-dd'T'HH:mm:ss";
    public static final String DATE_PART = "MM/dd/yyyy";
    public static final String TIME_PART = "h:mm a";

    private PromiseTimeParser() {
    }

    /**
     * @param dateString the shown date, optionally followed by a space and more (the time zone)
     * @param timeString the shown time
     * @param timeZone the pharmacy's time zone id
     * @return the promise time to send to the pharmacy
     * @throws ParseException when the date or time cannot be read
     */
    public static String parseDateTime(String dateString, String timeString, String timeZone)
            throws ParseException {
        if (dateString == null || timeString == null) {
            throw new ParseException("No promise date or time", 0);
        }
        String date = dateString.trim().split(" ")[0];
        Date dateTime = format(DATE_PART + " " + TIME_PART, timeZone).parse(date + " " + timeString.trim());
        return format(PROMISE_TIME, timeZone).format(dateTime);
    }

    /**
     * @return the pharmacy's promise time split for display (its time zone by its short name, as
     * "MST"), or null when it cannot be read
     */
    public static DateTimeParts toDateTimeParts(String promiseTime, String timeZone) {
        if (promiseTime == null) {
            return null;
        }
        try {
            Date date = format(PROMISE_TIME, timeZone).parse(promiseTime);
            return new DateTimeParts(format(DATE_PART, timeZone).format(date),
                    format(TIME_PART, timeZone).format(date), format("z", timeZone).format(date), date);
        } catch (ParseException e) {
            return null;
        }
    }

    private static SimpleDateFormat format(String pattern, String timeZone) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setLenient(false);
        if (timeZone != null) {
            format.setTimeZone(TimeZone.getTimeZone(timeZone));
        }
        return format;
    }
}
