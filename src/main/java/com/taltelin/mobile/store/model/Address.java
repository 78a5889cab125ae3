/*
 * Holds a postal address with a contact's names and phone, a map location, a type and the date it
 * was updated. It is filled by Gson from JSON, by the full constructor, by the Builder, or from a
 * Parcel. Each SerializedName here matches its field's name. writeToParcel and the Parcel
 * constructor must handle the fields in one fixed order, and the location is the only nested
 * Parcelable. getAddressLines joins street, second line, city, state and postal code into display
 * lines.
 */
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
    protected String streetAddress;

    @Expose
    @SerializedName("addressLine2")
    @Nullable
    protected String addressLine2;

    @Expose
    @SerializedName("county")
    @Nullable
    protected String county;

    @Expose
    @SerializedName("city")
    @Nullable
    protected String city;

    @Expose
    @SerializedName("state")
    @Nullable
    protected String state;

    @Expose
    @SerializedName("postalCode")
    @Nullable
    protected String postalCode;

    @Expose
    @SerializedName("countryCode")
    @Nullable
    protected String countryCode;

    @Expose
    @SerializedName("label")
    @Nullable
    protected String label;

    @Expose
    @SerializedName("notes")
    @Nullable
    protected String notes;

    @Expose
    @SerializedName("firstName")
    @Nullable
    protected String firstName;

    @Expose
    @SerializedName("lastName")
    @Nullable
    protected String lastName;

    @Expose
    @SerializedName("phoneNumber")
    @Nullable
    protected String phoneNumber;

    @Expose
    @SerializedName("location")
    @Nullable
    protected Location location;

    @Expose
    @SerializedName("addressType")
    @Nullable
    protected String addressType;

    @Expose
    @SerializedName("dateAddressUpdated")
    @Nullable
    protected String dateAddressUpdated;

    /**
     * Android looks up this static CREATOR to rebuild an Address from a Parcel; newArray returns
     * an array of nulls of the size asked.
     */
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

    /** An empty address, for subclasses that fill it themselves. */
    public Address() {
    }

    /**
     * Each argument is stored as given, nulls included; nothing is checked or trimmed.
     */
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

    /**
     * Reads in exactly the order writeToParcel writes. A field added to one must go in the same
     * place in the other, or every later field is read from the wrong slot.
     */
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
        // Location's own class loader lets the parcel find Location's CREATOR; a null written for
        // the location reads back as null.
        location = in.readParcelable(Location.class.getClassLoader());
        addressType = in.readString();
        dateAddressUpdated = in.readString();
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    /** The lines of the address as a label shows them: street, second line, then city, state and postal code. */
    public java.util.List<String> getAddressLines() {
        // Null or empty parts are skipped, so an address without street, second line or city
        // yields an empty list.
        java.util.List<String> lines = new java.util.ArrayList<>();
        if (streetAddress != null && !streetAddress.isEmpty()) lines.add(streetAddress);
        if (addressLine2 != null && !addressLine2.isEmpty()) lines.add(addressLine2);
        // The city line appears only when there is a city, and a state or postal code without a
        // city is dropped. For example, city "Springfield", state "OH" and postal code "45501"
        // give "Springfield, OH 45501"; with no state this becomes "Springfield 45501".
        if (city != null && !city.isEmpty()) lines.add(city + (state != null ? ", " + state : "") + (postalCode != null ? " " + postalCode : ""));
        return lines;
    }

    public String getCounty() {
        return county;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getLabel() {
        return label;
    }

    public String getNotes() {
        return notes;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * Null when neither the JSON nor the constructor supplied a location.
     */
    public Location getLocation() {
        return location;
    }

    public String getAddressType() {
        return addressType;
    }

    public String getDateAddressUpdated() {
        return dateAddressUpdated;
    }

    /**
     * Zero: the parcel holds no file descriptors.
     */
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
        // writeParcelable records the location's class name before its contents so that
        // readParcelable can find the matching creator.
        dest.writeParcelable(location, flags);
        dest.writeString(addressType);
        dest.writeString(dateAddressUpdated);
    }

    /**
     * Builds an address line by line; parts not set stay null.
     */
    public static class Builder {

        /**
         * Each Builder wraps a single Address, and build returns that same object. Setters called
         * after build still change it, and fields other than the two lines stay null.
         */
        private final Address address = new Address();

        public Builder setStreetAddress(String streetAddress) {
            address.streetAddress = streetAddress;
            return this;
        }

        public Builder setAddressLine2(String addressLine2) {
            address.addressLine2 = addressLine2;
            return this;
        }

        public Address build() {
            return address;
        }
    }
}
