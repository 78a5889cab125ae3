/*
 * Carries the pharmacy's answer to a profile save. Gson reads it from JSON, and it is passed
 * between components as a Parcelable. The three fields have no setters, so only the constructor,
 * Gson or a parcel sets them. The parcel constructor reads the flag, the profile and the message
 * in the order writeToParcel writes them.
 */
package com.taltelin.mobile.pharmacy.domain.patient;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Whether the pharmacy saved a patient's profile: the profile as saved, or why it was not.
 */
public class UpdatePatientProfileResponse implements Parcelable {

    @SerializedName("successful")
    @Expose
    private boolean successful;

    @SerializedName("patientProfile")
    @Expose
    private PatientProfile patientProfile;

    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;

    /**
     * No check ties the fields together; the caller chooses which of the profile and the message
     * to fill for a success or a failure.
     */
    public UpdatePatientProfileResponse(boolean successful, PatientProfile patientProfile, String errorMessage) {
        this.successful = successful;
        this.patientProfile = patientProfile;
        this.errorMessage = errorMessage;
    }

    protected UpdatePatientProfileResponse(Parcel in) {
        successful = in.readByte() != 0;
        // The nested profile is rebuilt through PatientProfile's CREATOR, found by its class
        // loader; a profile written as null reads back as null.
        patientProfile = in.readParcelable(PatientProfile.class.getClassLoader());
        errorMessage = in.readString();
    }

    public boolean isSuccessful() {
        return successful;
    }

    public PatientProfile getPatientProfile() {
        return patientProfile;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (successful ? 1 : 0));
        dest.writeParcelable(patientProfile, flags);
        dest.writeString(errorMessage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds responses from a parcel through this field, which delegates to the
     * protected constructor.
     */
    public static final Creator<UpdatePatientProfileResponse> CREATOR = new Creator<UpdatePatientProfileResponse>() {
        @Override
        public UpdatePatientProfileResponse createFromParcel(Parcel in) {
            return new UpdatePatientProfileResponse(in);
        }

        @Override
        public UpdatePatientProfileResponse[] newArray(int size) {
            return new UpdatePatientProfileResponse[size];
        }
    };
}
