package com.taltelin.mobile.pharmacy.domain.refillsauto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The pharmacy's answer to asking about a patient's auto-refill program: the patient it is for.
 * {@link AutoRefillsInfoResponse} adds the pharmacies.
 */
public class AutoRefillsGetInfoResponse implements Parcelable {

    @SerializedName("patientNumber")
    @Expose
    private String patientNumber;

    public AutoRefillsGetInfoResponse() {
    }

    protected AutoRefillsGetInfoResponse(Parcel in) {
        patientNumber = in.readString();
    }

    public String getPatientNumber() {
        return patientNumber;
    }

    public void setPatientNumber(String patientNumber) {
        this.patientNumber = patientNumber;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(patientNumber);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
