package com.taltelin.mobile.pharmacy.domain.refills;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * A prescription the patient can have refilled: its number and medication, whether it is
 * enrolled in auto refill (and whether the pharmacy suspended that), and the enrollment the
 * patient has chosen on screen but not saved yet (null while unchanged).
 */
public class PrescriptionRefill implements Parcelable {

    @SerializedName("prescriptionNumber")
    @Expose
    private String prescriptionNumber;

    @SerializedName("drugName")
    @Expose
    private String drugName;

    @SerializedName("enrolledForAutoRefill")
    @Expose
    private boolean enrolledForAutoRefill;

    @SerializedName("autoRefillSuspended")
    @Expose
    private boolean autoRefillSuspended;

    private Boolean newEnrolledForAutoRefill;

    public PrescriptionRefill(String prescriptionNumber, String drugName, boolean enrolledForAutoRefill) {
        this.prescriptionNumber = prescriptionNumber;
        this.drugName = drugName;
        this.enrolledForAutoRefill = enrolledForAutoRefill;
    }

    protected PrescriptionRefill(Parcel in) {
        prescriptionNumber = in.readString();
        drugName = in.readString();
        enrolledForAutoRefill = in.readByte() != 0;
        autoRefillSuspended = in.readByte() != 0;
        newEnrolledForAutoRefill = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /** Sorts the refills by medication name, ignoring case. */
    public static void sortTheRefills(List<PrescriptionRefill> refills) {
        Collections.sort(refills, (a, b) -> String.CASE_INSENSITIVE_ORDER.compare(
                a.drugName == null ? "" : a.drugName, b.drugName == null ? "" : b.drugName));
    }

    public String getPrescriptionNumber() {
        return prescriptionNumber;
    }

    public String getDrugName() {
        return drugName;
    }

    public boolean getEnrolledForAutoRefill() {
        return enrolledForAutoRefill;
    }

    public boolean isAutoRefillSuspended() {
        return autoRefillSuspended;
    }

    public void setAutoRefillSuspended(boolean autoRefillSuspended) {
        this.autoRefillSuspended = autoRefillSuspended;
    }

    public Boolean getNewEnrolledForAutoRefill() {
        return newEnrolledForAutoRefill;
    }

    public void setNewEnrolledForAutoRefill(Boolean newEnrolledForAutoRefill) {
        this.newEnrolledForAutoRefill = newEnrolledForAutoRefill;
    }

    /** @return how many of the refills are enrolled in auto refill and not suspended */
    public static int countOfActiveOnAutoRefills(List<PrescriptionRefill> refills) {
        int count = 0;
        for (PrescriptionRefill refill : refills) {
            if (refill.getEnrolledForAutoRefill() && !refill.isAutoRefillSuspended()) {
                count++;
            }
        }
        return count;
    }

    /** @return how many of the refills have an enrollment change not saved yet */
    public static int getAutoRefillDirtyCount(List<PrescriptionRefill> refills) {
        int count = 0;
        for (PrescriptionRefill refill : refills) {
            if (refill.isDirty()) {
                count++;
            }
        }
        return count;
    }

    /** @return true when the enrollment chosen on screen differs from the saved one */
    public boolean isDirty() {
        return newEnrolledForAutoRefill != null && newEnrolledForAutoRefill != enrolledForAutoRefill;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(prescriptionNumber);
        dest.writeString(drugName);
        dest.writeByte((byte) (enrolledForAutoRefill ? 1 : 0));
        dest.writeByte((byte) (autoRefillSuspended ? 1 : 0));
        dest.writeValue(newEnrolledForAutoRefill);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PrescriptionRefill> CREATOR = new Creator<PrescriptionRefill>() {
        @Override
        public PrescriptionRefill createFromParcel(Parcel in) {
            return new PrescriptionRefill(in);
        }

        @Override
        public PrescriptionRefill[] newArray(int size) {
            return new PrescriptionRefill[size];
        }
    };
}
