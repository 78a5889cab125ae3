/*
 * Holds a pharmacy's weekly opening hours as Gson reads them and finds the hours for a given date.
 * getPharmacyHoursForSelectedDate parses the date part of the text and turns it into an English
 * day name. It returns the hours of the first entry whose day of week matches, ignoring case.
 * getPharmacyOperationHours replaces a null list with a new empty one, and writeToParcel goes
 * through it. Instances come only from Gson or a parcel, since the only constructor takes a
 * Parcel.
 */
package com.taltelin.mobile.pharmacy.domain.storepharmacy;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.taltelin.mobile.pharmacy.domain.PromiseTimeParser;
import com.taltelin.mobile.store.model.pharmacy.PharmacyHours;
import com.taltelin.mobile.store.model.pharmacy.PharmacyOperationalHoursDTO;
import com.taltelin.mobile.util.app.ApplicationException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A pharmacy's weekly hours, one entry a day of the week.
 */
public class PharmacyScheduleDTO implements Parcelable {

    /**
     * Gson can leave this null, either from an explicit JSON null or by creating the object
     * without running this initializer. For that reason reads go through
     * getPharmacyOperationHours.
     */
    @Expose
    @SerializedName("pharmacyOperationHours")
    private List<PharmacyOperationalHoursDTO> pharmacyOperationHours = new ArrayList<>();

    protected PharmacyScheduleDTO(Parcel in) {
        // readTypedList fills the existing list, which the field initializer has created for this
        // constructor, using each entry's CREATOR.
        in.readTypedList(pharmacyOperationHours, PharmacyOperationalHoursDTO.CREATOR);
    }

    public List<PharmacyOperationalHoursDTO> getPharmacyOperationHours() {
        // The empty list given for null is new on each call, so entries added to it are not kept.
        return pharmacyOperationHours == null ? new ArrayList<>() : pharmacyOperationHours;
    }

    /**
     * @param dateString a shown date ({@code MM/dd/yyyy}), optionally followed by a space and more
     * @return the hours on that date's day of the week; closed when the schedule has no such day
     * @throws ApplicationException when the date cannot be read
     */
    public PharmacyHours getPharmacyHoursForSelectedDate(String dateString) throws ApplicationException {
        Date date;
        try {
            // The pattern comes from PromiseTimeParser with US rules. Strict parsing makes an
            // impossible value such as month 13 fail instead of rolling over into the next year.
            SimpleDateFormat format = new SimpleDateFormat(PromiseTimeParser.DATE_PART, Locale.US);
            format.setLenient(false);
            // Only the text before the first space is parsed: "MM/dd/yyyy" followed by " and more"
            // yields just the date. A null date is treated as empty text rather than dereferenced.
            date = format.parse(dateString == null ? "" : dateString.trim().split(" ")[0]);
        } catch (ParseException e) {
            throw new ApplicationException("The date failed to parse: " + dateString);
        }
        // "EEEE" with Locale.US gives the full English day name, such as "Monday". It is compared
        // ignoring case, so an entry of "MONDAY" matches. Duplicate days resolve to the first
        // entry.
        String day = new SimpleDateFormat("EEEE", Locale.US).format(date);
        for (PharmacyOperationalHoursDTO hours : getPharmacyOperationHours()) {
            if (day.equalsIgnoreCase(hours.getDayOfWeek())) {
                return PharmacyHours.from(hours);
            }
        }
        // A day the schedule does not list, including every day of an empty schedule, counts as
        // closed.
        return PharmacyHours.closed();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing through the getter sends a null list as an empty one, so the parcel constructor
        // always reads a list.
        dest.writeTypedList(getPharmacyOperationHours());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PharmacyScheduleDTO> CREATOR = new Creator<PharmacyScheduleDTO>() {
        @Override
        public PharmacyScheduleDTO createFromParcel(Parcel in) {
            return new PharmacyScheduleDTO(in);
        }

        @Override
        public PharmacyScheduleDTO[] newArray(int size) {
            return new PharmacyScheduleDTO[size];
        }
    };
}
