/*
 * Holds a store department that does not change once built, whether it comes from Gson or from a
 * Parcel. Gson fills the final fields by reflection from the keys named in SerializedName, and the
 * open flag comes from isOpen. getDisplayText and getHours give a fallback when a value is
 * missing, while the other getters return fields as stored.
 */
package com.taltelin.mobile.store.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A department of a store (e.g. the pharmacy), with its phone, hours and whether it is open now.
 */
public class Department implements Parcelable {

    @Expose
    @SerializedName("code")
    private final String code;

    @Expose
    @SerializedName("name")
    private final String name;

    @Expose
    @SerializedName("displayText")
    @Nullable
    private final String displayText;

    @Expose
    @SerializedName("phoneNumber")
    @Nullable
    private final String phoneNumber;

    @Expose
    @SerializedName("hours")
    @Nullable
    private final List<Hours> hours;

    /**
     * Read from the JSON key isOpen; false when the key is missing.
     */
    @Expose
    @SerializedName("isOpen")
    private final boolean open;

    @Expose
    @SerializedName("openText")
    @Nullable
    private final String openText;

    public static final Parcelable.Creator<Department> CREATOR = new Parcelable.Creator<Department>() {
        @Override
        public Department createFromParcel(Parcel in) {
            return new Department(in);
        }

        @Override
        public Department[] newArray(int size) {
            return new Department[size];
        }
    };

    /**
     * Stores each argument as given; the hours list is kept, not copied.
     */
    public Department(String code, String name, @Nullable String displayText, @Nullable String phoneNumber,
                      @Nullable List<Hours> hours, boolean open, @Nullable String openText) {
        this.code = code;
        this.name = name;
        this.displayText = displayText;
        this.phoneNumber = phoneNumber;
        this.hours = hours;
        this.open = open;
        this.openText = openText;
    }

    /**
     * Reads in the order writeToParcel writes: code, name, display text, phone, hours, open flag,
     * open text.
     */
    protected Department(Parcel in) {
        code = in.readString();
        name = in.readString();
        displayText = in.readString();
        phoneNumber = in.readString();
        // writeTypedList writes a marker for a null list, and createTypedArrayList returns null
        // for it, so missing hours stay null across a parcel.
        hours = in.createTypedArrayList(Hours.CREATOR);
        // The flag travels as one byte, 1 for open and 0 for closed; any byte other than 0 reads
        // as open.
        open = in.readByte() != 0;
        openText = in.readString();
    }

    /** The department's code, e.g. "09". */
    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /** The name shown to users, or the plain name when there is none. */
    public String getDisplayText() {
        // With display text "Pharmacy & Clinic" that text is returned; with none, the plain name
        // is returned.
        return displayText != null ? displayText : name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public List<Hours> getHours() {
        // With no hours, a new empty list is made on each call, so adding to it does not change
        // the department. Otherwise the stored list itself is returned.
        return hours != null ? hours : new ArrayList<>();
    }

    public boolean isOpen() {
        return open;
    }

    public String getOpenText() {
        return openText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(name);
        dest.writeString(displayText);
        dest.writeString(phoneNumber);
        dest.writeTypedList(hours);
        dest.writeByte(open ? (byte) 1 : (byte) 0);
        dest.writeString(openText);
    }
}
