/*
 * Keeps a prescription's two identifiers as text, the label number and the record number, for JSON
 * through Gson and for Parcel transport. Both are plain strings written and read in the same
 * order, so swapping either the reads or the writes would swap the two numbers.
 */
package com.taltelin.mobile.pharmacy.domain.prescriptionhistory;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A prescription's numbers: the one on its label and the pharmacy's record of it.
 */
public class PrescriptionId implements Parcelable {

    @SerializedName("rxNumber")
    @Expose
    private String rxNumber;

    @SerializedName("rxRecordNumber")
    @Expose
    private String rxRecordNumber;

    /**
     * No checks are made: either number may be null or empty and is kept as passed.
     */
    public PrescriptionId(String rxNumber, String rxRecordNumber) {
        this.rxNumber = rxNumber;
        this.rxRecordNumber = rxRecordNumber;
    }

    /**
     * Reads rxNumber, then rxRecordNumber, mirroring writeToParcel.
     */
    protected PrescriptionId(Parcel in) {
        rxNumber = in.readString();
        rxRecordNumber = in.readString();
    }

    public String getRxNumber() {
        return rxNumber;
    }

    public String getRxRecordNumber() {
        return rxRecordNumber;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rxNumber);
        dest.writeString(rxRecordNumber);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PrescriptionId> CREATOR = new Creator<PrescriptionId>() {
        @Override
        public PrescriptionId createFromParcel(Parcel in) {
            return new PrescriptionId(in);
        }

        @Override
        public PrescriptionId[] newArray(int size) {
            return new PrescriptionId[size];
        }
    };
}
