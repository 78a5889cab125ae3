/*
 * Carries the patient's name, gender, date of birth, address, phone numbers and email as thirteen
 * strings for the add-prescription request. Gson maps each field to JSON by its serialized name,
 * and Parcelable support lets the object travel in Intents and Bundles. The Parcel constructor
 * reads the strings in exactly the order writeToParcel writes them.
 */
package com.taltelin.mobile.pharmacy.addprescription.contract;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Patient for whom prescriptions are being added
 */

public class AddPrescriptionRequestPatient implements Parcelable {

    /**
     * Parcel readers such as readParcelable in AddPrescriptionRequest use this creator to rebuild
     * instances, and newArray sizes arrays for typed array reads.
     */
    public static final Parcelable.Creator<AddPrescriptionRequestPatient> CREATOR = new Parcelable.Creator<AddPrescriptionRequestPatient>() {

        @Override
        public AddPrescriptionRequestPatient createFromParcel(final Parcel source) {
            return new AddPrescriptionRequestPatient(source);
        }

        @Override
        public AddPrescriptionRequestPatient[] newArray(final int count) {
            return new AddPrescriptionRequestPatient[count];
        }
    };

    /**
     * Zip code
     */
    @SerializedName("zip")
    @Expose
    public String zip;

    /**
     * Last name
     */
    @SerializedName("lastName")
    @Expose
    public String lastName;

    /**
     * Gender
     */
    @SerializedName("gender")
    @Expose
    public String gender;

    /**
     * Address 2
     */
    @SerializedName("address2")
    @Expose
    public String address2;

    /**
     * City
     */
    @SerializedName("city")
    @Expose
    public String city;

    /**
     * Address 1
     */
    @SerializedName("address1")
    @Expose
    public String address1;

    /**
     * Mobile number
     */
    @SerializedName("mobileNumber")
    @Expose
    public String mobileNumber;

    /**
     * First name
     */
    @SerializedName("firstName")
    @Expose
    public String firstName;

    /**
     * Date of birth
     */
    @SerializedName("dob")
    @Expose
    public String dob;

    /**
     * Middle name
     */
    @SerializedName("middleName")
    @Expose
    public String middleName;

    /**
     * State
     */
    @SerializedName("state")
    @Expose
    public String state;

    /**
     * Home number
     */
    @SerializedName("homeNumber")
    @Expose
    public String homeNumber;

    /**
     * Email
     */
    @SerializedName("email")
    @Expose
    public String email;

    /**
     * Reads fields by position, since a Parcel stores no names. Adding or reordering a field here
     * without the same change in writeToParcel shifts every later value into the wrong field. A
     * null string written by writeString reads back as null.
     */
    protected AddPrescriptionRequestPatient(final Parcel pParcel) {
        zip = pParcel.readString();
        lastName = pParcel.readString();
        gender = pParcel.readString();
        address2 = pParcel.readString();
        city = pParcel.readString();
        address1 = pParcel.readString();
        mobileNumber = pParcel.readString();
        firstName = pParcel.readString();
        dob = pParcel.readString();
        middleName = pParcel.readString();
        state = pParcel.readString();
        homeNumber = pParcel.readString();
        email = pParcel.readString();
    }

    /**
     * Leaves every field null, for building the object by hand or through Gson.
     */
    public AddPrescriptionRequestPatient() {
    }

    /**
     * Flags are ignored because every field is a plain string, and the order must match the Parcel
     * constructor field for field.
     */
    @Override
    public void writeToParcel(final Parcel pDest, final int pFlags) {
        pDest.writeString(zip);
        pDest.writeString(lastName);
        pDest.writeString(gender);
        pDest.writeString(address2);
        pDest.writeString(city);
        pDest.writeString(address1);
        pDest.writeString(mobileNumber);
        pDest.writeString(firstName);
        pDest.writeString(dob);
        pDest.writeString(middleName);
        pDest.writeString(state);
        pDest.writeString(homeNumber);
        pDest.writeString(email);
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
