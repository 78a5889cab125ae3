/*
 * Carries the four values of a program enrollment: patient number, relationship type, facility id
 * and whether the home pharmacy changes. Gson serializes them under the same names. The object is
 * also a Parcelable so it can pass between components. The constructor sets every field, and there
 * are no setters, so a request stays as it was built.
 */
package com.taltelin.mobile.pharmacy.domain.refillsauto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Enrolls a patient in the auto-refill program at a store pharmacy (facility), saying whether
 * that pharmacy replaces their home pharmacy.
 */
public class AutoRefillsProgramEnrollmentRequest implements Parcelable {

    @SerializedName("patientNumber")
    @Expose
    private String patientNumber;

    @SerializedName("relationshipType")
    @Expose
    private String relationshipType;

    @SerializedName("facilityId")
    @Expose
    private String facilityId;

    @SerializedName("homePharmacyUpdated")
    @Expose
    private boolean homePharmacyUpdated;

    public AutoRefillsProgramEnrollmentRequest(String patientNumber, String relationshipType, String facilityId,
            boolean homePharmacyUpdated) {
        this.patientNumber = patientNumber;
        this.relationshipType = relationshipType;
        this.facilityId = facilityId;
        this.homePharmacyUpdated = homePharmacyUpdated;
    }

    protected AutoRefillsProgramEnrollmentRequest(Parcel in) {
        patientNumber = in.readString();
        relationshipType = in.readString();
        facilityId = in.readString();
        // The boolean travels as one byte, and any nonzero byte reads back as true.
        homePharmacyUpdated = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is three strings in the order patient, relationship, facility, then the
        // byte. The parcel constructor must read in this order, or values land in the wrong
        // fields.
        dest.writeString(patientNumber);
        dest.writeString(relationshipType);
        dest.writeString(facilityId);
        dest.writeByte((byte) (homePharmacyUpdated ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AutoRefillsProgramEnrollmentRequest> CREATOR =
            new Creator<AutoRefillsProgramEnrollmentRequest>() {
        @Override
        public AutoRefillsProgramEnrollmentRequest createFromParcel(Parcel in) {
            return new AutoRefillsProgramEnrollmentRequest(in);
        }

        @Override
        public AutoRefillsProgramEnrollmentRequest[] newArray(int size) {
            return new AutoRefillsProgramEnrollmentRequest[size];
        }
    };
}
