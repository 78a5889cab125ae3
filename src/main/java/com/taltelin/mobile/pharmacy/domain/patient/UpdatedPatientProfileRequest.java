/*
 * Wraps one patient profile under the JSON key "updatedProfile" so that Gson can send it to the
 * pharmacy as a save request. As a Parcelable, it writes and reads only that one nested profile.
 */
package com.taltelin.mobile.pharmacy.domain.patient;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Asks the pharmacy to save a patient's profile as changed.
 */
public class UpdatedPatientProfileRequest implements Parcelable {

    @SerializedName("updatedProfile")
    @Expose
    private PatientProfile updatedProfile;

    public UpdatedPatientProfileRequest(PatientProfile updatedProfile) {
        this.updatedProfile = updatedProfile;
    }

    protected UpdatedPatientProfileRequest(Parcel in) {
        // Rebuilds the profile through PatientProfile's CREATOR; a profile written as null reads
        // back as null.
        updatedProfile = in.readParcelable(PatientProfile.class.getClassLoader());
    }

    /** The request saving the profile's changes the tracker found. */
    public static UpdatedPatientProfileRequest buildRequest(PatientProfile profile, PatientProfileChangeTracker changeTracker) {
        // The request holds the very profile object passed in, so later edits to that object also
        // show in the request.
        return new UpdatedPatientProfileRequest(profile);
    }

    public PatientProfile getUpdatedProfile() {
        return updatedProfile;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(updatedProfile, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds requests from a parcel through this field, which delegates to the protected
     * constructor.
     */
    public static final Creator<UpdatedPatientProfileRequest> CREATOR = new Creator<UpdatedPatientProfileRequest>() {
        @Override
        public UpdatedPatientProfileRequest createFromParcel(Parcel in) {
            return new UpdatedPatientProfileRequest(in);
        }

        @Override
        public UpdatedPatientProfileRequest[] newArray(int size) {
            return new UpdatedPatientProfileRequest[size];
        }
    };
}
