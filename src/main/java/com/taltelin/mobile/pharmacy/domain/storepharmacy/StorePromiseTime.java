package com.taltelin.mobile.pharmacy.domain.storepharmacy;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * When a pharmacy promises a prescription ready for pick-up, and its display forms. A pick-up
 * time travels as {@code yyyy-MM-dd'T'HH:mm:ss}; its display date-time as {@code MM/dd/yyyy h:mm a}.
 */
public class StorePromiseTime implements Parcelable {

    static final String PICKUP_TIME = "yyyy-MM-dd'T'HH:mm:ss";
    static final String DATE_TIME = "MM/dd/yyyy h:mm a";

    /** The soonest pick-up (yyyy-MM-dd'T'HH:mm:ss) for a prescription the pharmacy must call the doctor about. */
    @SerializedName("soonestTimeWithDoctorCall")
    @Expose
    private String soonestTimeWithDoctorCall;

    protected StorePromiseTime(Parcel in) {
        soonestTimeWithDoctorCall = in.readString();
    }

    public String getSoonestTimeWithDoctorCall() {
        return soonestTimeWithDoctorCall;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(soonestTimeWithDoctorCall);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StorePromiseTime> CREATOR = new Creator<StorePromiseTime>() {
        @Override
        public StorePromiseTime createFromParcel(Parcel in) {
            return new StorePromiseTime(in);
        }

        @Override
        public StorePromiseTime[] newArray(int size) {
            return new StorePromiseTime[size];
        }
    };

    /** @return the pick-up time as a display date-time, or null when it cannot be read */
    public static String getFormattedPromiseDateTime(String pickupTime) {
        Date date = parse(pickupTime);
        return date == null ? null : format(DATE_TIME, date);
    }

    /** @return the store's soonest pick-up (with a doctor call) as a display date-time, or null */
    public static String getFormattedPromiseDateTime(StorePromiseTime storePromiseTime) {
        return storePromiseTime == null ? null
                : getFormattedPromiseDateTime(storePromiseTime.getSoonestTimeWithDoctorCall());
    }

    /** @return the date of a pick-up or display date-time, as "Tuesday, June 9"; null when unreadable */
    public static String getFormattedPromiseDate(String dateTime) {
        Date date = parse(dateTime);
        return date == null ? null : format("EEEE, MMMM d", date);
    }

    /** @return the time of a pick-up or display date-time, as "4:30 PM"; null when unreadable */
    public static String getFormattedPromiseTime(String dateTime) {
        Date date = parse(dateTime);
        return date == null ? null : format("h:mm a", date);
    }

    private static Date parse(String value) {
        if (value == null) {
            return null;
        }
        for (String pattern : new String[] {PICKUP_TIME, DATE_TIME}) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
                format.setLenient(false);
                return format.parse(value);
            } catch (ParseException notThisForm) {
                // try the next form
            }
        }
        return null;
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }
}
