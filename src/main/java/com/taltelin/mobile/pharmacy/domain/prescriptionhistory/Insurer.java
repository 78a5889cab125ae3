/*
 * Wraps one insurance plan's name for Gson's JSON mapping and for passing through a Parcel, where
 * the name is the only value written.
 */
package com.taltelin.mobile.pharmacy.domain.prescriptionhistory;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An insurance plan that paid towards a fill.
 */
public class Insurer implements Parcelable {

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Accepts a null name, which writeString and readString carry through a Parcel and back
     * unchanged.
     */
    public Insurer(String name) {
        this.name = name;
    }

    protected Insurer(Parcel in) {
        name = in.readString();
    }

    public String getName() {
        return name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the only value written, so the Parcel constructor reads exactly one string.
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Insurer> CREATOR = new Creator<Insurer>() {
        @Override
        public Insurer createFromParcel(Parcel in) {
            return new Insurer(in);
        }

        @Override
        public Insurer[] newArray(int size) {
            return new Insurer[size];
        }
    };
}
