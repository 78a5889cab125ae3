/*
 * Holds a day range and its opening-hours text as two strings that are set once, either from the
 * two values or from a parcel. Gson fills the two exposed fields by their serialized names, and
 * the parcel carries them in a fixed order: day range first, then hours.
 */
package com.taltelin.mobile.store.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Opening hours for a range of days, e.g. "Mon-Fri" and "8:00am - 9:00pm".
 */
public class Hours implements Parcelable {

    @Expose
    @SerializedName("dayRange")
    private final String dayRange;

    @Expose
    @SerializedName("openHours")
    private final String openHours;

    public static final Parcelable.Creator<Hours> CREATOR = new Parcelable.Creator<Hours>() {
        @Override
        public Hours createFromParcel(Parcel in) {
            return new Hours(in);
        }

        @Override
        public Hours[] newArray(int size) {
            return new Hours[size];
        }
    };

    public Hours(String dayRange, String openHours) {
        this.dayRange = dayRange;
        this.openHours = openHours;
    }

    /**
     * Reads the strings in the order writeToParcel writes them; if either side changes order
     * alone, the day range and the hours text swap places.
     */
    protected Hours(Parcel in) {
        dayRange = in.readString();
        openHours = in.readString();
    }

    public String getDayRange() {
        return dayRange;
    }

    public String getOpenHours() {
        return openHours;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dayRange);
        dest.writeString(openHours);
    }
}
