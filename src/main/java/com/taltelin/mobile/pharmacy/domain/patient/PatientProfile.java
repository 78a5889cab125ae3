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

    @SerializedName("billingInfos")
    @Expose
    private List<BillingInfo> billingInfos = new ArrayList<>();

    @SerializedName("allergies")
    @Expose
    private List<String> allergies = new ArrayList<>();

    /** True when the pharmacy holds the patient's insurance. */
    @SerializedName("insuranceOnFile")
    @Expose
    private boolean insuranceOnFile;

    @SerializedName("loyaltyCardNumber")
    @Expose
    private String loyaltyCardNumber;

    public PatientProfile() {
    }

    /** A copy of the profile, with its own lists, to edit without changing the original. */
    public PatientProfile(PatientProfile other) {
        patientNumber = other.patientNumber;
        firstName = other.firstName;
        lastName = other.lastName;
        dateOfBirth = other.dateOfBirth;
        mailOrder = other.mailOrder;
        relationshipType = other.relationshipType;
        enrolledForAutoRefill = other.enrolledForAutoRefill;
        notificationSettings = other.notificationSettings;
        addresses = new ArrayList<>(other.getAddresses());
        billingInfos = new ArrayList<>(other.getBillingInfos());
        allergies = new ArrayList<>(other.getAllergies());
        insuranceOnFile = other.insuranceOnFile;
        loyaltyCardNumber = other.loyaltyCardNumber;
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
        in.readTypedList(billingInfos, BillingInfo.CREATOR);
        in.readStringList(allergies);
        insuranceOnFile = in.readByte() != 0;
        loyaltyCardNumber = in.readString();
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
        dest.writeTypedList(getBillingInfos());
        dest.writeStringList(getAllergies());
        dest.writeByte((byte) (insuranceOnFile ? 1 : 0));
        dest.writeString(loyaltyCardNumber);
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

    /** @return the patient's payment cards, never null */
    public List<BillingInfo> getBillingInfos() {
        if (billingInfos == null) {
            billingInfos = new ArrayList<>();
        }
        return billingInfos;
    }

    /** @return the patient's allergies as the pharmacy names them, never null */
    public List<String> getAllergies() {
        if (allergies == null) {
            allergies = new ArrayList<>();
        }
        return allergies;
    }

    /** @return true when the pharmacy holds the patient's insurance */
    public boolean hasInsuranceInfo() {
        return insuranceOnFile;
    }

    public String getLoyaltyCardNumber() {
        return loyaltyCardNumber;
    }

    public void setLoyaltyCardNumber(String loyaltyCardNumber) {
        this.loyaltyCardNumber = loyaltyCardNumber;
    }

    /** @return the patient's type, which is how they are related to the account's holder, e.g. "SELF" */
    public String getType() {
        return relationshipType;
    }
}
