/*
 * Holds a patient's contact details and notification choices. Gson maps the fields to and from
 * JSON under the keys in @SerializedName, and the class is passed between Android components as a
 * Parcelable. The parcel constructor reads the fields in exactly the order writeToParcel writes
 * them, so a field added to one must be added to the other at the same position. Only the patient
 * number is set at construction; the other fields stay null or false until a setter, Gson or a
 * parcel fills them.
 */
package com.taltelin.mobile.pharmacy.domain.patient;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.taltelin.mobile.pharmacy.domain.PhoneNumber;

/**
 * How the pharmacy reaches a patient: by email (if they want it) and by phone, with the kind of
 * phone notification they chose (e.g. "TEXT", "CALL", "NONE").
 */
public class NotificationSettings implements Parcelable {

    @SerializedName("patientNumber")
    @Expose
    private String patientNumber;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("notifyByEmail")
    @Expose
    private boolean notifyByEmail;

    @SerializedName("mobilePhone")
    @Expose
    private PhoneNumber mobilePhone;

    @SerializedName("homePhone")
    @Expose
    private PhoneNumber homePhone;

    @SerializedName("phoneNotification")
    @Expose
    private String phoneNotification;

    /**
     * The patient number has no setter, so after construction only Gson or a parcel can change it.
     */
    public NotificationSettings(String patientNumber) {
        this.patientNumber = patientNumber;
    }

    /**
     * Reads number, email, flag byte, mobile phone, home phone and notification kind, matching
     * writeToParcel; reading out of order would shift every later value.
     */
    protected NotificationSettings(Parcel in) {
        patientNumber = in.readString();
        email = in.readString();
        // The flag travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        notifyByEmail = in.readByte() != 0;
        // PhoneNumber's class loader lets readParcelable find its CREATOR; a phone written as null
        // reads back as null.
        mobilePhone = in.readParcelable(PhoneNumber.class.getClassLoader());
        homePhone = in.readParcelable(PhoneNumber.class.getClassLoader());
        phoneNotification = in.readString();
    }

    public String getPatientNumber() {
        return patientNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isNotifyByEmail() {
        return notifyByEmail;
    }

    public void setNotifyByEmail(boolean notifyByEmail) {
        this.notifyByEmail = notifyByEmail;
    }

    public PhoneNumber getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(PhoneNumber mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public PhoneNumber getHomePhone() {
        return homePhone;
    }

    public void setHomePhone(PhoneNumber homePhone) {
        this.homePhone = homePhone;
    }

    public String getPhoneNotification() {
        return phoneNotification;
    }

    public void setPhoneNotification(String phoneNotification) {
        this.phoneNotification = phoneNotification;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(patientNumber);
        dest.writeString(email);
        // Parcel has no boolean writer used here, so the flag is stored as a byte that the
        // constructor turns back into a boolean.
        dest.writeByte((byte) (notifyByEmail ? 1 : 0));
        dest.writeParcelable(mobilePhone, flags);
        dest.writeParcelable(homePhone, flags);
        dest.writeString(phoneNotification);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds instances from a parcel through this field, which hands the parcel to the
     * protected constructor.
     */
    public static final Creator<NotificationSettings> CREATOR = new Creator<NotificationSettings>() {
        @Override
        public NotificationSettings createFromParcel(Parcel in) {
            return new NotificationSettings(in);
        }

        @Override
        public NotificationSettings[] newArray(int size) {
            return new NotificationSettings[size];
        }
    };
}
