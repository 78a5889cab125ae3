/*
 * Holds a latitude and longitude that Gson can fill by serialized name and that crosses parcels as
 * two doubles, latitude first. Fields left unset, as after the no-argument constructor, read 0.0.
 * fromLatLong builds the same point as the two-argument constructor.
 */
package com.taltelin.mobile.store.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A geographic point of a store or searched place.
 */
public class Location implements Parcelable {

    @Expose
    @SerializedName("latitude")
    private double latitude;

    @Expose
    @SerializedName("longitude")
    private double longitude;

    public static final Parcelable.Creator<Location> CREATOR = new Parcelable.Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel in) {
            return new Location(in);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };

    /** The point 0, 0, for a search that found no place. */
    public Location() {
    }

    /**
     * No range check is made, so a value such as latitude 200.0 is kept as given.
     */
    public Location(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Must read the doubles in the same order writeToParcel writes them: latitude, then longitude.
     * Otherwise a point such as 39.1, -84.5 would come back as -84.5, 39.1.
     */
    protected Location(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    /**
     * @return the point at the latitude and longitude
     */
    public static Location fromLatLong(double latitude, double longitude) {
        return new Location(latitude, longitude);
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }
}
