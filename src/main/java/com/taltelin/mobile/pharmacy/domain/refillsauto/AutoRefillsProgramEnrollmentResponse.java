/*
 * Holds the success flag and error message the pharmacy returns for a program enrollment. Gson
 * fills them from the JSON fields of the same names, and the object travels as a Parcelable. The
 * only constructor takes a Parcel, so Gson creates instances without running a constructor and
 * sets the fields directly.
 */
package com.taltelin.mobile.pharmacy.domain.refillsauto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Whether the pharmacy enrolled the patient in the auto-refill program, and why not if it did not.
 */
public class AutoRefillsProgramEnrollmentResponse implements Parcelable {

    /**
     * A response without this field leaves it false, so a missing flag counts as a failed
     * enrollment.
     */
    @SerializedName("successful")
    @Expose
    private boolean successful;

    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;

    protected AutoRefillsProgramEnrollmentResponse(Parcel in) {
        // Reads the flag byte before the message, matching writeToParcel; any nonzero byte means
        // true.
        successful = in.readByte() != 0;
        errorMessage = in.readString();
    }

    public boolean isSuccessful() {
        return successful;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (successful ? 1 : 0));
        dest.writeString(errorMessage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AutoRefillsProgramEnrollmentResponse> CREATOR =
            new Creator<AutoRefillsProgramEnrollmentResponse>() {
        @Override
        public AutoRefillsProgramEnrollmentResponse createFromParcel(Parcel in) {
            return new AutoRefillsProgramEnrollmentResponse(in);
        }

        @Override
        public AutoRefillsProgramEnrollmentResponse[] newArray(int size) {
            return new AutoRefillsProgramEnrollmentResponse[size];
        }
    };
}
