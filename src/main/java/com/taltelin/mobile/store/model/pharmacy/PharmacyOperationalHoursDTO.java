/*
 * Carries one day of a pharmacy's hours, filled by Gson from the JSON fields named in the
 * annotations or by the constructor, and moved between Android components as a Parcelable. The
 * Parcel constructor and writeToParcel must keep the same field order. Because isClosed treats a
 * missing time as closed, PharmacyHours.from only splits times that are present.
 */
package com.taltelin.mobile.store.model.pharmacy;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A pharmacy's hours on one day of the week ("MONDAY"): opening and closing as 24-hour
 * {@code HH:mm}, or closed all day.
 */
public class PharmacyOperationalHoursDTO implements Parcelable {

    @Expose
    @SerializedName("dayOfWeek")
    private String dayOfWeek;

    @Expose
    @SerializedName("openTime")
    private String openTime;

    @Expose
    @SerializedName("closeTime")
    private String closeTime;

    @Expose
    @SerializedName("closed")
    private boolean closed;

    public PharmacyOperationalHoursDTO(String dayOfWeek, String openTime, String closeTime, boolean closed) {
        this.dayOfWeek = dayOfWeek;
        this.openTime = openTime;
        this.closeTime = closeTime;
        this.closed = closed;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; reordering either side
     * would put one string into another field.
     */
    protected PharmacyOperationalHoursDTO(Parcel in) {
        dayOfWeek = in.readString();
        openTime = in.readString();
        closeTime = in.readString();
        // The boolean travels as a single byte, and any non-zero byte reads as closed.
        closed = in.readByte() != 0;
    }

    public String getDayOfWeek() {
        return dayOfWeek;
    }

    public String getOpenTime() {
        return openTime;
    }

    public String getCloseTime() {
        return closeTime;
    }

    /** @return true when closed all day, or when either time is missing */
    public boolean isClosed() {
        return closed || openTime == null || closeTime == null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dayOfWeek);
        dest.writeString(openTime);
        dest.writeString(closeTime);
        // Written as 1 or 0, which matches the byte test in the Parcel constructor.
        dest.writeByte((byte) (closed ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses CREATOR to rebuild single instances and arrays of them from a Parcel.
     */
    public static final Creator<PharmacyOperationalHoursDTO> CREATOR = new Creator<PharmacyOperationalHoursDTO>() {
        @Override
        public PharmacyOperationalHoursDTO createFromParcel(Parcel in) {
            return new PharmacyOperationalHoursDTO(in);
        }

        @Override
        public PharmacyOperationalHoursDTO[] newArray(int size) {
            return new PharmacyOperationalHoursDTO[size];
        }
    };
}
