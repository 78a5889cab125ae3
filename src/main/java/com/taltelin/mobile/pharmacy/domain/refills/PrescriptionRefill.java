package com.taltelin.mobile.pharmacy.domain.refills;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.taltelin.mobile.pharmacy.domain.easyfill.HumanReadableMessage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * A prescription the patient can have refilled: its number and medication, its refill status and
 * last fill, whether it is enrolled in auto refill ("Y" or "N", and whether the pharmacy suspended
 * that), the pharmacy's messages about it, and the enrollment the patient has chosen on screen but
 * not saved yet (null while unchanged).
 */
public class PrescriptionRefill implements Parcelable {

    private static final String AUTO_REFILL_IN_PROGRESS_ALERT =
            "This prescription is already being refilled; auto refill stops after this fill.";

    @SerializedName("prescriptionNumber")
    @Expose
    private String prescriptionNumber;

    @SerializedName("drugName")
    @Expose
    private String drugName;

    @SerializedName("enrolledForAutoRefill")
    @Expose
    private String enrolledForAutoRefill;

    @SerializedName("autoRefillSuspended")
    @Expose
    private boolean autoRefillSuspended;

    @SerializedName("autoRefillInProgress")
    @Expose
    private boolean autoRefillInprogress;

    @SerializedName("overdue")
    @Expose
    private boolean overdue;

    /** The last fill's date, MM/dd/yyyy. */
    @SerializedName("lastFilledDate")
    @Expose
    private String lastFilledDate;

    @SerializedName("refillStatus")
    @Expose
    private String refillStatus;

    @SerializedName("price")
    @Expose
    private String price;

    @SerializedName("humanReadableMessages")
    @Expose
    private List<HumanReadableMessage> humanReadableMessages;

    @SerializedName("humanReadableMessagesForAutoRefill")
    @Expose
    private List<HumanReadableMessage> humanReadableMessagesForAutoRefill;

    @SerializedName("patientInfo")
    @Expose
    private PatientInfo patientInfo;

    private boolean addedToCart;

    private String newEnrolledForAutoRefill;

    public PrescriptionRefill(String prescriptionNumber, String drugName, boolean enrolledForAutoRefill) {
        this.prescriptionNumber = prescriptionNumber;
        this.drugName = drugName;
        this.enrolledForAutoRefill = enrolledForAutoRefill ? "Y" : "N";
    }

    protected PrescriptionRefill(Parcel in) {
        prescriptionNumber = in.readString();
        drugName = in.readString();
        enrolledForAutoRefill = in.readString();
        autoRefillSuspended = in.readByte() != 0;
        autoRefillInprogress = in.readByte() != 0;
        overdue = in.readByte() != 0;
        lastFilledDate = in.readString();
        refillStatus = in.readString();
        price = in.readString();
        humanReadableMessages = in.createTypedArrayList(HumanReadableMessage.CREATOR);
        humanReadableMessagesForAutoRefill = in.createTypedArrayList(HumanReadableMessage.CREATOR);
        String fullName = in.readString();
        patientInfo = fullName == null ? null : new PatientInfo(fullName);
        addedToCart = in.readByte() != 0;
        newEnrolledForAutoRefill = in.readString();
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

    /** @return "Y" when enrolled in auto refill, else "N" */
    public String getEnrolledForAutoRefill() {
        return "Y".equals(enrolledForAutoRefill) ? "Y" : "N";
    }

    public boolean isAutoRefillSuspended() {
        return autoRefillSuspended;
    }

    public void setAutoRefillSuspended(boolean autoRefillSuspended) {
        this.autoRefillSuspended = autoRefillSuspended;
    }

    public boolean isAutoRefillInprogress() {
        return autoRefillInprogress;
    }

    public boolean isOverdue() {
        return overdue;
    }

    /** @return the enrollment chosen on screen, "Y" or "N", or null while unchanged */
    public String getNewEnrolledForAutoRefill() {
        return newEnrolledForAutoRefill;
    }

    public void setNewEnrolledForAutoRefill(String newEnrolledForAutoRefill) {
        this.newEnrolledForAutoRefill = newEnrolledForAutoRefill;
    }

    /** Drops the enrollment chosen on screen: the saved one shows again. */
    public void resetEnrollmentForAutoRefill() {
        newEnrolledForAutoRefill = null;
    }

    public String getLastFilledDateString() {
        return lastFilledDate == null ? "" : lastFilledDate;
    }

    /** @return the last fill's date in words, such as "March 2, 2026", for screen readers */
    public String getLastFilledAccessibleDateString() {
        try {
            return new SimpleDateFormat("MMMM d, yyyy", Locale.US).format(
                    new SimpleDateFormat("MM/dd/yyyy", Locale.US).parse(lastFilledDate));
        } catch (ParseException | NullPointerException e) {
            return getLastFilledDateString();
        }
    }

    /** @return the status a shopper reads, such as "Ready for Pickup" */
    public String getDisplayableRefillStatus() {
        return refillStatus == null ? "" : refillStatus;
    }

    public String getPrice() {
        return price == null ? "" : price;
    }

    public boolean isReadyForPickup() {
        return "Ready for Pickup".equals(refillStatus);
    }

    /** @return whether the refill can be requested now: it is neither too soon, in progress nor expired */
    public boolean canAddToCart() {
        return "Refillable".equals(refillStatus);
    }

    public boolean isAddedToCart() {
        return addedToCart;
    }

    public void setAddedToCart(boolean addedToCart) {
        this.addedToCart = addedToCart;
    }

    public List<HumanReadableMessage> getHumanReadableMessages() {
        if (humanReadableMessages == null) {
            humanReadableMessages = new ArrayList<>();
        }
        return humanReadableMessages;
    }

    public List<HumanReadableMessage> getHumanReadableMessagesForAutoRefill() {
        if (humanReadableMessagesForAutoRefill == null) {
            humanReadableMessagesForAutoRefill = new ArrayList<>();
        }
        return humanReadableMessagesForAutoRefill;
    }

    /** Adds, once, the alert that turning auto refill off doesn't stop the fill in progress. */
    public void addAutoRefillInprogressAlertMessage() {
        for (HumanReadableMessage message : getHumanReadableMessagesForAutoRefill()) {
            if (AUTO_REFILL_IN_PROGRESS_ALERT.equals(message.getMessageText())) {
                return;
            }
        }
        humanReadableMessagesForAutoRefill.add(new HumanReadableMessage("alert", AUTO_REFILL_IN_PROGRESS_ALERT));
    }

    public PatientInfo getPatientInfo() {
        return patientInfo;
    }

    /** @return how many of the refills are enrolled in auto refill and not suspended */
    public static int countOfActiveOnAutoRefills(List<PrescriptionRefill> refills) {
        int count = 0;
        for (PrescriptionRefill refill : refills) {
            if (refill.getEnrolledForAutoRefill().equals("Y") && !refill.isAutoRefillSuspended()) {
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
        return newEnrolledForAutoRefill != null && !newEnrolledForAutoRefill.equals(getEnrolledForAutoRefill());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(prescriptionNumber);
        dest.writeString(drugName);
        dest.writeString(enrolledForAutoRefill);
        dest.writeByte((byte) (autoRefillSuspended ? 1 : 0));
        dest.writeByte((byte) (autoRefillInprogress ? 1 : 0));
        dest.writeByte((byte) (overdue ? 1 : 0));
        dest.writeString(lastFilledDate);
        dest.writeString(refillStatus);
        dest.writeString(price);
        dest.writeTypedList(humanReadableMessages);
        dest.writeTypedList(humanReadableMessagesForAutoRefill);
        dest.writeString(patientInfo == null ? null : patientInfo.getPersonInfo().getFullName());
        dest.writeByte((byte) (addedToCart ? 1 : 0));
        dest.writeString(newEnrolledForAutoRefill);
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

    /** The patient a refill is for. */
    public static class PatientInfo {
        @SerializedName("personInfo")
        @Expose
        private PersonInfo personInfo;

        PatientInfo(String fullName) {
            personInfo = new PersonInfo();
            personInfo.fullName = fullName;
        }

        public PersonInfo getPersonInfo() {
            return personInfo;
        }
    }

    /** The patient's name. */
    public static class PersonInfo {
        @SerializedName("fullName")
        @Expose
        private String fullName;

        public String getFullName() {
            return fullName;
        }
    }
}
