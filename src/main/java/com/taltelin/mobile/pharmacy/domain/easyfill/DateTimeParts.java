/*
 * Carries a promise time already formatted for display, together with its Date, and passes it
 * between screens as a Parcelable. The three strings and the instant are written and read back in
 * the same order. Changing one side without the other would shift the values into the wrong
 * fields.
 */
package com.taltelin.mobile.pharmacy.domain.easyfill;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * A promise time split for display: the date ("06/09/2026"), the time ("4:30 PM") and the
 * pharmacy's time zone by its short name ("MST"), with the instant itself.
 */
public class DateTimeParts implements Parcelable {

    private final String datePart;
    private final String timePart;
    private final String timeZonePart;
    private final Date dateValue;

    public DateTimeParts(String datePart, String timePart, String timeZonePart, Date dateValue) {
        this.datePart = datePart;
        this.timePart = timePart;
        this.timeZonePart = timeZonePart;
        this.dateValue = dateValue;
    }

    protected DateTimeParts(Parcel in) {
        datePart = in.readString();
        timePart = in.readString();
        timeZonePart = in.readString();
        // The instant crosses the parcel as epoch milliseconds, so it comes back as an equal but
        // new Date.
        dateValue = new Date(in.readLong());
    }

    public String getDatePart() {
        return datePart;
    }

    public String getTimePart() {
        return timePart;
    }

    public String getTimeZonePart() {
        return timeZonePart;
    }

    public Date getDateValue() {
        return dateValue;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(datePart);
        dest.writeString(timePart);
        dest.writeString(timeZonePart);
        // Calls getTime() on dateValue, so a DateTimeParts built with a null Date throws a
        // NullPointerException when parcelled.
        dest.writeLong(dateValue.getTime());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DateTimeParts> CREATOR = new Creator<DateTimeParts>() {
        @Override
        public DateTimeParts createFromParcel(Parcel in) {
            return new DateTimeParts(in);
        }

        @Override
        public DateTimeParts[] newArray(int size) {
            return new DateTimeParts[size];
        }
    };
}
