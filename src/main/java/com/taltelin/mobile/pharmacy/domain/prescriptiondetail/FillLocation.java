/*
 * Holds the pharmacy name, address and phone number of the store that fills a prescription. Gson
 * fills it from JSON through the annotated fields, and Android passes it between components as a
 * Parcelable. The Parcel constructor reads the fields in the same order writeToParcel writes them:
 * name, address, then phone number.
 */
package com.taltelin.mobile.pharmacy.domain.prescriptiondetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.taltelin.mobile.pharmacy.domain.PhoneNumber;
import com.taltelin.mobile.store.model.Address;

/**
 * The store pharmacy that fills a prescription.
 */
public class FillLocation implements Parcelable {

    @SerializedName("pharmacyLegalName")
    @Expose
    private String pharmacyLegalName;

    @SerializedName("address")
    @Expose
    private Address address;

    @SerializedName("phoneNumber")
    @Expose
    private PhoneNumber phoneNumber;

    /**
     * Reads back what writeToParcel wrote, loading each nested object with its own class's loader.
     * Reordering these reads without reordering the writes would misalign every field after the
     * change.
     */
    protected FillLocation(Parcel in) {
        pharmacyLegalName = in.readString();
        address = in.readParcelable(Address.class.getClassLoader());
        phoneNumber = in.readParcelable(PhoneNumber.class.getClassLoader());
    }

    public String getPharmacyLegalName() {
        return pharmacyLegalName;
    }

    public Address getAddress() {
        return address;
    }

    public PhoneNumber getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pharmacyLegalName);
        dest.writeParcelable(address, flags);
        dest.writeParcelable(phoneNumber, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FillLocation> CREATOR = new Creator<FillLocation>() {
        @Override
        public FillLocation createFromParcel(Parcel in) {
            return new FillLocation(in);
        }

        @Override
        public FillLocation[] newArray(int size) {
            return new FillLocation[size];
        }
    };
}
