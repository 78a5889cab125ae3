/*
 * Collects a patient's changed auto-refill choices into two lists of prescription numbers, one to
 * enroll and one to take out, and passes them between Android components as a Parcelable.
 * buildOnOffList fills the lists from refills and skips those not marked dirty. The getters return
 * the lists themselves, so callers see and change the same lists. The parcel constructor reads the
 * patient number and both lists in the order writeToParcel writes them.
 */
package com.taltelin.mobile.pharmacy.domain.refillsauto;

import android.os.Parcel;
import android.os.Parcelable;

import com.taltelin.mobile.pharmacy.domain.refills.PrescriptionRefill;

import java.util.ArrayList;
import java.util.List;

/**
 * The auto-refill choices of a patient to save: the prescriptions (by number) to enroll and
 * those to take out.
 */
public class AutoRefillEnrollmentStateList implements Parcelable {

    private final String patientNumber;
    /**
     * Both lists start empty and only grow, so calling buildOnOffList twice with the same refills
     * adds each changed number twice.
     */
    private final List<String> onList = new ArrayList<>();
    private final List<String> offList = new ArrayList<>();

    public AutoRefillEnrollmentStateList(String patientNumber) {
        this.patientNumber = patientNumber;
    }

    protected AutoRefillEnrollmentStateList(Parcel in) {
        patientNumber = in.readString();
        // readStringList fills the existing final lists rather than creating new ones, so they
        // must be initialized before this constructor runs, as the field initializers ensure.
        in.readStringList(onList);
        in.readStringList(offList);
    }

    /** Puts each refill whose choice changed in the list of its new choice; unchanged ones stay out. */
    public void buildOnOffList(List<PrescriptionRefill> refills) {
        for (PrescriptionRefill refill : refills) {
            // Only a new choice of exactly "Y" goes to onList; any other value, including null,
            // goes to offList.
            if (refill.isDirty()) {
                ("Y".equals(refill.getNewEnrolledForAutoRefill()) ? onList : offList).add(refill.getPrescriptionNumber());
            }
        }
    }

    public String getPatientNumber() {
        return patientNumber;
    }

    public List<String> getOnList() {
        return onList;
    }

    public List<String> getOffList() {
        return offList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(patientNumber);
        dest.writeStringList(onList);
        dest.writeStringList(offList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AutoRefillEnrollmentStateList> CREATOR = new Creator<AutoRefillEnrollmentStateList>() {
        @Override
        public AutoRefillEnrollmentStateList createFromParcel(Parcel in) {
            return new AutoRefillEnrollmentStateList(in);
        }

        @Override
        public AutoRefillEnrollmentStateList[] newArray(int size) {
            return new AutoRefillEnrollmentStateList[size];
        }
    };
}
