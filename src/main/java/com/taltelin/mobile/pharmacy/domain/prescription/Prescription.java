package com.taltelin.mobile.pharmacy.domain.prescription;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.taltelin.mobile.pharmacy.domain.easyfill.HumanReadableMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * A prescription as the easy fill query answers it: its number, whether the pharmacy must call
 * the doctor before filling it, and the pharmacy's messages about it.
 */
public class Prescription implements Parcelable {

    @Expose
    @SerializedName("rxNumber")
    private String prescriptionNumber;

    @Expose
    @SerializedName("callDoctor")
    private boolean callDoctor;

    @Expose
    @SerializedName("humanReadableMessages")
    private List<HumanReadableMessage> humanReadableMessages = new ArrayList<>();

    protected Prescription(Parcel in) {
        prescriptionNumber = in.readString();
        callDoctor = in.readByte() != 0;
        in.readTypedList(humanReadableMessages, HumanReadableMessage.CREATOR);
    }

    public String getPrescriptionNumber() {
        return prescriptionNumber;
    }

    public boolean isCallDoctor() {
        return callDoctor;
    }

    /** @return the messages; empty, never null */
    public List<HumanReadableMessage> getHumanReadableMessages() {
        return humanReadableMessages == null ? new ArrayList<>() : humanReadableMessages;
    }

    /** @return true when any of the messages is an error */
    public static boolean hasErrorMessages(List<HumanReadableMessage> messages) {
        if (messages != null) {
            for (HumanReadableMessage message : messages) {
                if (HumanReadableMessage.ALERT_TYPE_ERROR.equalsIgnoreCase(message.getAlertType())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** @return true when at least one prescription of the list can be filled (has no error) */
    public static boolean isAbleToSubmitPrescriptionList(List<Prescription> prescriptions) {
        if (prescriptions != null) {
            for (Prescription prescription : prescriptions) {
                if (!hasErrorMessages(prescription.getHumanReadableMessages())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(prescriptionNumber);
        dest.writeByte((byte) (callDoctor ? 1 : 0));
        dest.writeTypedList(getHumanReadableMessages());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Prescription> CREATOR = new Creator<Prescription>() {
        @Override
        public Prescription createFromParcel(Parcel in) {
            return new Prescription(in);
        }

        @Override
        public Prescription[] newArray(int size) {
            return new Prescription[size];
        }
    };
}
