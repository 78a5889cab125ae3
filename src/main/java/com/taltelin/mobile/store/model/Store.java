/*
 * Builds a store from a store locator contract. Callers use from, whose private constructor reads
 * each contract value once. It parses the two coordinate strings into a Location and the location
 * type name into a Type. It copies the hours and departments lists, so later changes to the
 * contract's lists don't reach the store. getDepartment then searches the copied departments by
 * code or by name.
 */
package com.taltelin.mobile.store.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltelin.mobile.store.contract.StoreContract;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A store found by the store locator service, read from its {@link StoreContract}.
 */
public class Store {

    /**
     * What kind of location a store is.
     */
    public enum Type {
        BANNER_STORE,
        C_STORE,
        SHELL,
        BP,
        AFFILIATE,
        UNKNOWN;

        /**
         * @return the type with this name, or {@link #UNKNOWN} for a missing or unknown name
         */
        @NonNull
        public static Type fromName(@Nullable String name) {
            // Compares each constant's name ignoring case, so "shell" and "Shell" both give SHELL.
            // A null name matches no constant because equalsIgnoreCase(null) is false, so it falls
            // through to UNKNOWN.
            for (Type type : values()) {
                if (type.name().equalsIgnoreCase(name)) {
                    return type;
                }
            }
            return UNKNOWN;
        }
    }

    private final String bannerKey;
    private final String divisionNumber;
    private final String storeNumber;
    private final Location location;
    private final double searchOriginDistance;
    private final String facilityName;
    private final String vanityName;
    private final String phoneNumber;
    private final Address address;
    private final List<Hours> hours;
    private final List<Department> departments;
    private final Type storeType;
    private final boolean communityRewardsEnabled;
    private final boolean open;
    private final String openText;
    private final String nonMobileStoreType;
    private final boolean lockerPickupAvailable;

    private Store(StoreContract contract) {
        bannerKey = contract.getBrand();
        divisionNumber = contract.getDivisionNumber();
        storeNumber = contract.getStoreNumber();
        // The location is null unless both coordinate strings are present and parse; see
        // parseLocation.
        location = parseLocation(contract.getLatitude(), contract.getLongitude());
        // Taken from the service as given, measured from the place the search started.
        searchOriginDistance = contract.getDistance();
        facilityName = contract.getLocalName();
        vanityName = contract.getVanityName();
        phoneNumber = contract.getPhoneNumber();
        address = contract.getAddress();
        // A missing list becomes Collections.emptyList, so getHours and getDepartments never
        // return null. That empty list can't be changed, while a copied list is an ArrayList that
        // can.
        hours = contract.getStoreHours() == null
                ? Collections.<Hours>emptyList() : new ArrayList<>(contract.getStoreHours());
        departments = contract.getDepartments() == null
                ? Collections.<Department>emptyList() : new ArrayList<>(contract.getDepartments());
        // An unknown or missing location type name becomes Type.UNKNOWN rather than null.
        storeType = Type.fromName(contract.getLocationType());
        communityRewardsEnabled = contract.isCommunityRewardsEnabled();
        open = contract.isOpen();
        openText = contract.getOpenText();
        nonMobileStoreType = contract.getNonMobileStoreType();
        lockerPickupAvailable = contract.isLockerPickupAvailable();
    }

    /**
     * @param contract the store as the service sent it; must not be null
     */
    @NonNull
    public static Store from(StoreContract contract) {
        return new Store(contract);
    }

    /** A store without both coordinates, or with ones that don't parse, has no location. */
    @Nullable
    private static Location parseLocation(@Nullable String latitude, @Nullable String longitude) {
        // Both strings are needed: for example, ("39.1", null) gives null rather than a point with
        // one coordinate set.
        if (latitude == null || longitude == null) {
            return null;
        }
        // If either string fails to parse, such as "abc", Double.parseDouble throws
        // NumberFormatException, and the catch turns that into a null location instead of failing
        // the whole store.
        try {
            return Location.fromLatLong(Double.parseDouble(latitude), Double.parseDouble(longitude));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * @return the department with this code or name (case ignored), e.g. "09" or "pharmacy", or null if the
     * store has none
     */
    @Nullable
    public Department getDepartment(String codeOrName) {
        // Returns the first department in list order whose code or name equals the argument,
        // ignoring case. codeOrName must not be null, because equalsIgnoreCase is called on it. A
        // department with a null code or name simply doesn't match on that field.
        for (Department department : departments) {
            if (codeOrName.equalsIgnoreCase(department.getCode()) || codeOrName.equalsIgnoreCase(department.getName())) {
                return department;
            }
        }
        return null;
    }

    public String getBannerKey() {
        return bannerKey;
    }

    public String getDivisionNumber() {
        return divisionNumber;
    }

    public String getStoreNumber() {
        return storeNumber;
    }

    @Nullable
    public Location getLocation() {
        return location;
    }

    public double getSearchOriginDistance() {
        return searchOriginDistance;
    }

    public String getFacilityName() {
        return facilityName;
    }

    public String getVanityName() {
        return vanityName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Address getAddress() {
        return address;
    }

    public List<Hours> getHours() {
        return hours;
    }

    public List<Department> getDepartments() {
        return departments;
    }

    public Type getStoreType() {
        return storeType;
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

    public String getNonMobileStoreType() {
        return nonMobileStoreType;
    }

    public boolean isLockerPickupAvailable() {
        return lockerPickupAvailable;
    }
}
