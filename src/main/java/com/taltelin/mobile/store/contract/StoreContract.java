/*
 * Holds one store as Gson reads it from the store locator's JSON. Gson fills each field from the
 * key of the same name, except open, which is read from isOpen. No field has a setter, so values
 * come only from parsing. Keys missing from the JSON leave strings, lists and the address null,
 * distance at 0.0 and the flags false.
 */
package com.taltelin.mobile.store.contract;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.taltelin.mobile.store.model.Address;
import com.taltelin.mobile.store.model.Department;
import com.taltelin.mobile.store.model.Hours;

import java.util.List;

/**
 * A store as the store locator service sends it.
 */
public class StoreContract {

    @Expose
    private String brand;

    @Expose
    private String divisionNumber;

    @Expose
    private String storeNumber;

    @Expose
    private String vanityName;

    @Expose
    private String localName;

    @Expose
    private String phoneNumber;

    @Expose
    private Address address;

    /** Decimal degrees as text, e.g. "39.1031". */
    @Expose
    private String latitude;

    /**
     * Longitude is text as well, in the same form as latitude.
     */
    @Expose
    private String longitude;

    /** Miles from the point searched around. */
    @Expose
    private double distance;

    @Expose
    private List<Hours> storeHours;

    @Expose
    private List<Department> departments;

    /** The one-letter facility code, e.g. "M" for a marketplace or "D" for a facility no one shops in. */
    @Expose
    private String storeType;

    /** What kind of location it is: "BANNER_STORE", "C_STORE", "SHELL", "BP" or "AFFILIATE". */
    @Expose
    private String locationType;

    @Expose
    private boolean communityRewardsEnabled;

    /**
     * The JSON key is isOpen; SerializedName maps it onto this field, whose getter is isOpen().
     */
    @Expose
    @SerializedName("isOpen")
    private boolean open;

    @Expose
    private String openText;

    @Expose
    private String nonMobileStoreType;

    @Expose
    private boolean lockerPickupAvailable;

    public String getBrand() {
        return brand;
    }

    public String getDivisionNumber() {
        return divisionNumber;
    }

    public String getStoreNumber() {
        return storeNumber;
    }

    public String getVanityName() {
        return vanityName;
    }

    public String getLocalName() {
        return localName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Address getAddress() {
        return address;
    }

    /**
     * Returned as the text sent, or null when absent, so a caller that needs a number must parse
     * it and handle null.
     */
    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    /**
     * 0.0 when the response gave no distance, which cannot be told apart from a store at the
     * search point.
     */
    public double getDistance() {
        return distance;
    }

    /**
     * Null when the response had no store hours; unlike Department.getHours, no empty list is put
     * in its place.
     */
    @Nullable
    public List<Hours> getStoreHours() {
        return storeHours;
    }

    /**
     * Null when the response listed no departments.
     */
    @Nullable
    public List<Department> getDepartments() {
        return departments;
    }

    public String getStoreType() {
        return storeType;
    }

    public String getLocationType() {
        return locationType;
    }

    public boolean isCommunityRewardsEnabled() {
        return communityRewardsEnabled;
    }

    public boolean isOpen() {
        return open;
    }

    public String getOpenText() {
        return openText;
    }

    /**
     * Returned as sent; nothing here checks its value.
     */
    public String getNonMobileStoreType() {
        return nonMobileStoreType;
    }

    public boolean isLockerPickupAvailable() {
        return lockerPickupAvailable;
    }
}
