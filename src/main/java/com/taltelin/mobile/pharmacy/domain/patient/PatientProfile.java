package com.taltelin.mobile.pharmacy.domain.patient;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One patient the signed-in pharmacy user may act for.
 */
public class PatientProfile implements Parcelable {

    @SerializedName("patientNumber")
    @Expose
    private String patientNumber;

    @SerializedName("firstName")
    @Expose
    private String firstName;

    @SerializedName("lastName")
    @Expose
    private String lastName;

    @SerializedName("dateOfBirth")
    @Expose
    private String dateOfBirth;

    @SerializedName("mailOrder")
    @Expose
    private boolean mailOrder;

    @SerializedName("relationshipType")
    @Expose
    private String relationshipType;

    @SerializedName("enrolledForAutoRefill")
    @Expose
    private boolean enrolledForAutoRefill;

    @SerializedName("notificationSettings")
    @Expose
    private NotificationSettings notificationSettings;

    @SerializedName("addresses")
    @Expose
    private List<PPSRXAddress> addresses = new ArrayList<>();

    public PatientProfile() {
    }

    protected PatientProfile(Parcel in) {
        patientNumber = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        dateOfBirth = in.readString();
        mailOrder = in.readByte() != 0;
        relationshipType = in.readString();
        notificationSettings = in.readParcelable(NotificationSettings.class.getClassLoader());
        enrolledForAutoRefill = in.readByte() != 0;
        in.readTypedList(addresses, PPSRXAddress.CREATOR);
    }

    /** Sorts the patients: the account holder first, then by first and last name. */
    public static void sortThePatientProfiles(List<PatientProfile> profiles) {
        Collections.sort(profiles, (a, b) -> {
            boolean aSelf = UserRelationship.SELF.equalsIgnoreCase(a.relationshipType);
            boolean bSelf = UserRelationship.SELF.equalsIgnoreCase(b.relationshipType);
            if (aSelf != bSelf) {
                return aSelf ? -1 : 1;
            }
            return String.CASE_INSENSITIVE_ORDER.compare(String.valueOf(a.firstName) + " " + a.lastName,
                    String.valueOf(b.firstName) + " " + b.lastName);
        });
    }

    /**
     * @return the JSON with the app's three-letter country codes ("USA", "CAN") as the pharmacy's
     * two-letter ones ("US", "CA")
     */
    public static String convertCountryCodes(String json) {
        return json.replace("\"USA\"", "\"US\"").replace("\"CAN\"", "\"CA\"");
    }

    /** @return true when the patient is enrolled in the auto-refill program */
    public boolean getEnrolledForAutoRefill() {
        return enrolledForAutoRefill;
    }

    public void setEnrolledForAutoRefill(boolean enrolledForAutoRefill) {
        this.enrolledForAutoRefill = enrolledForAutoRefill;
    }

    /** @return the patient's addresses, never null */
    public List<PPSRXAddress> getAddresses() {
        if (addresses == null) {
            addresses = new ArrayList<>();
        }
        return addresses;
    }

    public NotificationSettings getNotificationSettings() {
        return notificationSettings;
    }

    public void setNotificationSettings(NotificationSettings notificationSettings) {
        this.notificationSettings = notificationSettings;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(patientNumber);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(dateOfBirth);
        dest.writeByte((byte) (mailOrder ? 1 : 0));
        dest.writeString(relationshipType);
        dest.writeParcelable(notificationSettings, flags);
        dest.writeByte((byte) (enrolledForAutoRefill ? 1 : 0));
        dest.writeTypedList(addresses);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PatientProfile> CREATOR = new Creator<PatientProfile>() {
        @Override
        public PatientProfile createFromParcel(Parcel in) {
            return new PatientProfile(in);
        }

        @Override
        public PatientProfile[] newArray(int size) {
            return new PatientProfile[size];
        }
    };

    /** @return the name with its first letter capitalized and the rest in lower case */
    public static String capitalizeFirstCharacterOfName(String name) {
        if (name == null || name.isEmpty()) {
            return name;
        }
        return name.substring(0, 1).toUpperCase(java.util.Locale.US) + name.substring(1).toLowerCase(java.util.Locale.US);
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    /** @return true when the patient may have prescriptions filled by mail */
    public boolean getMailOrder() {
        return mailOrder;
    }

    public void setMailOrder(boolean mailOrder) {
        this.mailOrder = mailOrder;
    }

    /** @return how the patient is related to the pharmacy account's holder, e.g. "SELF", "CHILD" */
    public String getRelationshipType() {
        return relationshipType;
    }

    public void setRelationshipType(String relationshipType) {
        this.relationshipType = relationshipType;
    }

    public String getPatientNumber() {
        return patientNumber;
    }

    public void setPatientNumber(String patientNumber) {
        this.patientNumber = patientNumber;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
}
