/*
 * Carries one prescription's detail as Gson builds it from the pharmacy's JSON, with getters only,
 * so its fields change only through JSON or a Parcel. Dates and the refill count stay as the text
 * the pharmacy sent; nothing here parses them. It nests a PrescriberName, a FillLocation and a
 * list of RefillEvent, and each is written to and rebuilt from the same Parcel as the outer
 * object. The Parcel constructor and writeToParcel must list the twelve fields in the same order,
 * since a Parcel is read back by position.
 */
package com.taltelin.mobile.pharmacy.domain.prescriptiondetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.taltelin.mobile.pharmacy.domain.prescriptionhistory.PrescriberName;

import java.util.ArrayList;
import java.util.List;

/**
 * A prescription's details as the pharmacy sends them: whose it is and who wrote it, its dates
 * (as text), refills left, the medication and directions, where it is filled, and its fills.
 */
public class PrescriptionDetailResponse implements Parcelable {

    @SerializedName("patientName")
    @Expose
    private String patientName;

    @SerializedName("prescriberName")
    @Expose
    private PrescriberName prescriberName;

    @SerializedName("prescribedDate")
    @Expose
    private String prescribedDate;

    @SerializedName("expirationDate")
    @Expose
    private String expirationDate;

    @SerializedName("nextRefillDueDate")
    @Expose
    private String nextRefillDueDate;

    /**
     * Kept as text, so a caller that needs a number has to parse it and handle a missing or
     * non-numeric value.
     */
    @SerializedName("refillsRemaining")
    @Expose
    private String refillsRemaining;

    @SerializedName("prescriptionName")
    @Expose
    private String prescriptionName;

    @SerializedName("drugDirection")
    @Expose
    private String drugDirection;

    @SerializedName("prescriptionNumber")
    @Expose
    private String prescriptionNumber;

    /**
     * Stays false when the JSON has no such key.
     */
    @SerializedName("retail")
    @Expose
    private boolean retail;

    @SerializedName("fillLocation")
    @Expose
    private FillLocation fillLocation;

    @SerializedName("refillEvents")
    @Expose
    private List<RefillEvent> refillEvents;

    protected PrescriptionDetailResponse(Parcel in) {
        patientName = in.readString();
        prescriberName = in.readParcelable(PrescriberName.class.getClassLoader());
        prescribedDate = in.readString();
        expirationDate = in.readString();
        nextRefillDueDate = in.readString();
        refillsRemaining = in.readString();
        prescriptionName = in.readString();
        drugDirection = in.readString();
        prescriptionNumber = in.readString();
        // The boolean travels as one byte, and any nonzero byte reads as true, matching the 1 or 0
        // that writeToParcel writes.
        retail = in.readByte() != 0;
        fillLocation = in.readParcelable(FillLocation.class.getClassLoader());
        // A parcel written by writeToParcel yields a list here, empty when the response had none.
        refillEvents = in.createTypedArrayList(RefillEvent.CREATOR);
    }

    public String getPatientName() {
        return patientName;
    }

    public PrescriberName getPrescriberName() {
        return prescriberName;
    }

    public String getPrescribedDate() {
        return prescribedDate;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public String getNextRefillDueDate() {
        return nextRefillDueDate;
    }

    public String getRefillsRemaining() {
        return refillsRemaining;
    }

    public String getPrescriptionName() {
        return prescriptionName;
    }

    public String getDrugDirection() {
        return drugDirection;
    }

    public String getPrescriptionNumber() {
        return prescriptionNumber;
    }

    public boolean isRetail() {
        return retail;
    }

    public FillLocation getFillLocation() {
        return fillLocation;
    }

    /**
     * May be null on an object Gson built when the JSON had no refillEvents, but not on one
     * rebuilt from a Parcel.
     */
    public List<RefillEvent> getRefillEvents() {
        return refillEvents;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(patientName);
        dest.writeParcelable(prescriberName, flags);
        dest.writeString(prescribedDate);
        dest.writeString(expirationDate);
        dest.writeString(nextRefillDueDate);
        dest.writeString(refillsRemaining);
        dest.writeString(prescriptionName);
        dest.writeString(drugDirection);
        dest.writeString(prescriptionNumber);
        dest.writeByte((byte) (retail ? 1 : 0));
        dest.writeParcelable(fillLocation, flags);
        // A null list is swapped for an empty one, so reading it back gives an empty list rather
        // than null, and callers can iterate it after a round trip without a null check.
        dest.writeTypedList(refillEvents == null ? new ArrayList<RefillEvent>() : refillEvents);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PrescriptionDetailResponse> CREATOR = new Creator<PrescriptionDetailResponse>() {
        @Override
        public PrescriptionDetailResponse createFromParcel(Parcel in) {
            return new PrescriptionDetailResponse(in);
        }

        @Override
        public PrescriptionDetailResponse[] newArray(int size) {
            return new PrescriptionDetailResponse[size];
        }
    };
}
