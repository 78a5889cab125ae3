package com.taltelin.mobile.store.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A postal address of a store or a customer, with its contact and its point on the map.
 */
public class Address implements Parcelable {

    @Expose
    @SerializedName("streetAddress")
    @Nullable
    private final String streetAddress;

    @Expose
    @SerializedName("addressLine2")
    @Nullable
    private final String addressLine2;

    @Expose
    @SerializedName("county")
    @Nullable
    private final String county;

    @Expose
    @SerializedName("city")
    @Nullable
    private final String city;

    @Expose
    @SerializedName("state")
    @Nullable
    private final String state;

    @Expose
    @SerializedName("postalCode")
    @Nullable
    private final String postalCode;

    @Expose
    @SerializedName("countryCode")
    @Nullable
    private final String countryCode;

    @Expose
    @SerializedName("label")
    @Nullable
    private final String label;

    @Expose
    @SerializedName("notes")
    @Nullable
    private final String notes;

    @Expose
    @SerializedName("firstName")
    @Nullable
    private final String firstName;

    @Expose
    @SerializedName("lastName")
    @Nullable
    private final String lastName;

    @Expose
    @SerializedName("phoneNumber")
    @Nullable
    private final String phoneNumber;

    @Expose
    @SerializedName("location")
    @Nullable
    private final Location location;

    @Expose
    @SerializedName("addressType")
    @Nullable
    private final String addressType;

    @Expose
    @SerializedName("dateAddressUpdated")
    @Nullable
    private final String dateAddressUpdated;

    public static final Parcelable.Creator<Address> CREATOR = new Parcelable.Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };

    public Address(
                   @Nullable String streetAddress,
                   @Nullable String addressLine2,
                   @Nullable String county,
                   @Nullable String city,
                   @Nullable String state,
                   @Nullable String postalCode,
                   @Nullable String countryCode,
                   @Nullable String label,
                   @Nullable String notes,
                   @Nullable String firstName,
                   @Nullable String lastName,
                   @Nullable String phoneNumber,
                   @Nullable Location location,
                   @Nullable String addressType,
                   @Nullable String dateAddressUpdated) {
        this.streetAddress = streetAddress;
        this.addressLine2 = addressLine2;
        this.county = county;
        this.city = city;
        this.state = state;
        this.postalCode = postalCode;
        this.countryCode = countryCode;
        this.label = label;
        this.notes = notes;
        this.firstName = firstName;
        this.lastName = lastName;
        this.phoneNumber = phoneNumber;
        this.location = location;
        this.addressType = addressType;
        this.dateAddressUpdated = dateAddressUpdated;
    }

    protected Address(Parcel in) {
        streetAddress = in.readString();
        addressLine2 = in.readString();
        county = in.readString();
        city = in.readString();
        state = in.readString();
        postalCode = in.readString();
        countryCode = in.readString();
        label = in.readString();
        notes = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        phoneNumber = in.readString();
        location = in.readParcelable(Location.class.getClassLoader());
        addressType = in.readString();
        dateAddressUpdated = in.readString();
    }

    @Nullable
    public String getStreetAddress() {
        return streetAddress;
    }

    @Nullable
    public String getAddressLine2() {
        return addressLine2;
    }

    @Nullable
    public String getCounty() {
        return county;
    }

    @Nullable
    public String getCity() {
        return city;
    }

    @Nullable
    public String getState() {
        return state;
    }

    @Nullable
    public String getPostalCode() {
        return postalCode;
    }

    @Nullable
    public String getCountryCode() {
        return countryCode;
    }

    @Nullable
    public String getLabel() {
        return label;
    }

    @Nullable
    public String getNotes() {
        return notes;
    }

    @Nullable
    public String getFirstName() {
        return firstName;
    }

    @Nullable
    public String getLastName() {
        return lastName;
    }

    @Nullable
    public String getPhoneNumber() {
        return phoneNumber;
    }

    @Nullable
    public Location getLocation() {
        return location;
    }

    @Nullable
    public String getAddressType() {
        return addressType;
    }

    @Nullable
    public String getDateAddressUpdated() {
        return dateAddressUpdated;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(streetAddress);
        dest.writeString(addressLine2);
        dest.writeString(county);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(postalCode);
        dest.writeString(countryCode);
        dest.writeString(label);
        dest.writeString(notes);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(phoneNumber);
        dest.writeParcelable(location, flags);
        dest.writeString(addressType);
        dest.writeString(dateAddressUpdated);
    }
}
