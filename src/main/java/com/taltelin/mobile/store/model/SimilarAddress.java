package com.taltelin.mobile.store.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.VisibleForTesting;

import com.taltelin.mobile.store.contract.SimilarLocationsContract;

/**
 * Holds information about a location that is similar to the one searched on a store locator search
 */
@SuppressWarnings("checkstyle:javadocstyle")
public class SimilarAddress implements Parcelable {

    private String name;

    private Location location;

    /**
     * Creates a similar address out of a contract
     *
     * @param contract the similar address contract. must NOT be null.
     */
    private SimilarAddress(SimilarLocationsContract.SimilarAddressesContract contract) {
        this.name = contract.getName();

        // The contract must not be null. Latitude comes first, then longitude.
        location = Location.fromLatLong(contract.getLatitude(), contract.getLongitude());
    }

    /**
     * Creates a similar address with a version for parcelling
     *
     * @param in parcelled address details
     */
    protected SimilarAddress(Parcel in) {
        // Must read in the same order writeToParcel writes: name, then location.
        name = in.readString();
        // The Location class loader is needed so the nested Parcelable can be rebuilt.
        location = in.readParcelable(Location.class.getClassLoader());
    }

    @VisibleForTesting
    public SimilarAddress() {
        // Test-only default; location stays null here and in the name-only constructor.
        name = "Ohio";
    }

    @VisibleForTesting
    public SimilarAddress(String name) {
        this.name = name;
    }

    /**
     * Get a similar address from a contract
     *
     * @param locationContract the similar address contract
     * @return the similar address
     */
    public static SimilarAddress from(SimilarLocationsContract.SimilarAddressesContract locationContract) {
        return new SimilarAddress(locationContract);
    }

    public String getName() {
        return name;
    }

    public Location getLocation() {
        return location;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor.
        dest.writeString(name);
        dest.writeParcelable(location, flags);
    }

    @SuppressWarnings("JavadocMethod")
    public static final Creator<SimilarAddress> CREATOR = new Creator<SimilarAddress>() {
        @Override
        public SimilarAddress createFromParcel(Parcel in) {
            return new SimilarAddress(in);
        }

        @Override
        public SimilarAddress[] newArray(int size) {
            return new SimilarAddress[size];
        }
    };
}
