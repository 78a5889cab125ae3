/*
 * Pairs the pharmacy's answers to two separate requests, one enrolling the prescriptions switched
 * on and one taking out those switched off, so a caller can judge the whole save at once. Each
 * answer stays null until its setter is called. isSuccessful counts a null answer as refusing
 * nothing. The parcel keeps the order on, then off, in both writeToParcel and the parcel
 * constructor.
 */
package com.taltelin.mobile.pharmacy.domain.refillsauto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The pharmacy's answers to saving auto-refill choices: to enrolling the prescriptions switched
 * on, and to taking out those switched off (null when there were none).
 */
public class AutoRefillPrescriptionEnrollResponseMaster implements Parcelable {

    private AutoRefillsEnrollResponse onResponse;
    private AutoRefillsEnrollResponse offResponse;

    public AutoRefillPrescriptionEnrollResponseMaster() {
    }

    protected AutoRefillPrescriptionEnrollResponseMaster(Parcel in) {
        onResponse = in.readParcelable(AutoRefillsEnrollResponse.class.getClassLoader());
        offResponse = in.readParcelable(AutoRefillsEnrollResponse.class.getClassLoader());
    }

    public AutoRefillsEnrollResponse getOnResponse() {
        return onResponse;
    }

    public void setOnResponse(AutoRefillsEnrollResponse onResponse) {
        this.onResponse = onResponse;
    }

    public AutoRefillsEnrollResponse getOffResponse() {
        return offResponse;
    }

    public void setOffResponse(AutoRefillsEnrollResponse offResponse) {
        this.offResponse = offResponse;
    }

    /** @return true when neither the enroll nor the unenroll answer refused a prescription */
    public boolean isSuccessful() {
        // With onResponse refusing nothing and offResponse null, this gives true. One refused
        // number in either answer makes it false.
        return (onResponse == null || onResponse.getRefused().isEmpty())
                && (offResponse == null || offResponse.getRefused().isEmpty());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records a null answer as null, and readParcelable returns it as null, so
        // an absent answer survives the parcel.
        dest.writeParcelable(onResponse, flags);
        dest.writeParcelable(offResponse, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AutoRefillPrescriptionEnrollResponseMaster> CREATOR =
            new Creator<AutoRefillPrescriptionEnrollResponseMaster>() {
        @Override
        public AutoRefillPrescriptionEnrollResponseMaster createFromParcel(Parcel in) {
            return new AutoRefillPrescriptionEnrollResponseMaster(in);
        }

        @Override
        public AutoRefillPrescriptionEnrollResponseMaster[] newArray(int size) {
            return new AutoRefillPrescriptionEnrollResponseMaster[size];
        }
    };
}
