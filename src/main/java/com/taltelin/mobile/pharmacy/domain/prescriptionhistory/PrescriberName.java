/*
 * Holds a prescriber's first and last name, set by Gson, by the constructor or from a Parcel, and
 * joins the two for display in getFullName. Both parts are written and read as two strings in the
 * same order.
 */
package com.taltelin.mobile.pharmacy.domain.prescriptionhistory;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.StringUtils;

/**
 * The name of the doctor who wrote a prescription.
 */
public class PrescriberName implements Parcelable {

    @SerializedName("firstName")
    @Expose
    private String firstName;

    @SerializedName("lastName")
    @Expose
    private String lastName;

    public PrescriberName(String firstName, String lastName) {
        this.firstName = firstName;
        this.lastName = lastName;
    }

    /**
     * Reads the first name, then the last name, the order writeToParcel writes them.
     */
    protected PrescriberName(Parcel in) {
        firstName = in.readString();
        lastName = in.readString();
    }

    /** @return first and last name, either left out when missing */
    public String getFullName() {
        // A null part becomes empty, then normalizeSpace trims the result and collapses runs of
        // spaces. First null and last "Lee" give " Lee", which becomes "Lee"; both null give "".
        return StringUtils.normalizeSpace(StringUtils.defaultString(firstName) + " "
                + StringUtils.defaultString(lastName));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(firstName);
        dest.writeString(lastName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PrescriberName> CREATOR = new Creator<PrescriberName>() {
        @Override
        public PrescriberName createFromParcel(Parcel in) {
            return new PrescriberName(in);
        }

        @Override
        public PrescriberName[] newArray(int size) {
            return new PrescriberName[size];
        }
    };
}
