/*
 * Holds one store's display data for the app and carries it between screens as a Parcelable under
 * one fixed key: persistIntoIntent and persistIntoBundle write it, and readFromIntent and
 * readFromBundle read it back. Both public constructors pass through one private constructor. That
 * constructor copies every list and set into a new collection and turns null into empty, so the
 * getters can wrap them as unmodifiable views without null checks. from hands the conversion of a
 * service Store to StoreMapper. Service codes stay raw strings until getStoreServices maps them to
 * StoreFeatures, and the parcel constructor must read fields in exactly the order writeToParcel
 * writes them.
 */
package com.taltelin.mobile.store.model;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.taltelin.mobile.store.model.pharmacy.PharmacyOperationalHoursDTO;
import com.taltelin.mobile.storefinder.StoreMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A store as the app shows it: where it is, its name, phones, hours, departments and services,
 * and whether the store and its pharmacy are open now.
 */
public class TaltelinStore implements Parcelable {

    /** The key a store is kept under in bundles and intents. */
    private static final String EXTRA_TALTELIN_STORE = "com.taltelin.mobile.store.model.TaltelinStore";

    /**
     * Compared with the banner key ignoring case in isWalgreensStore, so "Walgreens" also matches.
     */
    private static final String WALGREENS_BANNER_KEY = "walgreens";
    /**
     * The fulfillment option whose presence makes isClickListHomeDeliveryEnabled true. It is
     * matched exactly, case included, because HashSet.contains uses equals.
     */
    private static final String DELIVERY_FULFILLMENT = "DELIVERY";

    @Nullable
    private final String bannerKey;
    @Nullable
    private final String divisionNumber;
    @Nullable
    private final String storeNumber;
    @Nullable
    private final Location location;
    /** Miles from the place searched from. */
    public double distance;
    @Nullable
    private final String facilityName;
    @Nullable
    private final String vanityName;
    private final boolean clickListEnabled;
    @Nullable
    private final String storePhoneNumber;
    @Nullable
    private final String pharmacyPhoneNumber;
    @Nullable
    private final Address address;
    private final List<Hours> storeHours;
    private final List<Hours> pharmacyHours;
    private final Set<String> storeServices;
    private final List<Department> departments;
    /**
     * Public and not final, so it can be reassigned after construction. A null value is allowed
     * and is written to parcels as -1.
     */
    public StoreType storeType;
    private final boolean communityRewardsEnabled;
    @Nullable
    private final String storeOpenStatus;
    @Nullable
    private final String storeOpenText;
    @Nullable
    private final String pharmacyOpenStatus;
    @Nullable
    private final String pharmacyOpenText;
    @Nullable
    private final String nonMobileStoreType;
    private final Set<String> fulfillmentOptions;
    private final boolean lockerPickupAvailable;

    public static final Parcelable.Creator<TaltelinStore> CREATOR = new Parcelable.Creator<TaltelinStore>() {
        @Override
        public TaltelinStore createFromParcel(Parcel in) {
            return new TaltelinStore(in);
        }

        @Override
        public TaltelinStore[] newArray(int size) {
            return new TaltelinStore[size];
        }
    };

    /**
     * A store found by the store services; its services are the codes of its departments.
     */
    public TaltelinStore(@Nullable String bannerKey, @Nullable String divisionNumber, @Nullable String storeNumber,
                         @Nullable Location location, double distance, @Nullable String facilityName,
                         @Nullable String vanityName, boolean clickListEnabled, @Nullable String storePhoneNumber,
                         @Nullable String pharmacyPhoneNumber, @Nullable Address address,
                         @Nullable List<Hours> storeHours, @Nullable List<Hours> pharmacyHours,
                         @Nullable Set<String> storeServices, @Nullable List<Department> departments,
                         @Nullable StoreType storeType, boolean communityRewardsEnabled,
                         @Nullable String storeOpenStatus, @Nullable String storeOpenText,
                         @Nullable String pharmacyOpenStatus, @Nullable String pharmacyOpenText,
                         @Nullable String nonMobileStoreType, boolean lockerPickupAvailable) {
        // Passes null fulfillment options, which the private constructor turns into an empty set,
        // so such a store never reports home delivery. Note that clickListEnabled sits earlier in
        // this parameter list than in the other public constructor.
        this(bannerKey, divisionNumber, storeNumber, location, distance, facilityName, vanityName,
                clickListEnabled, storePhoneNumber, pharmacyPhoneNumber, address, storeHours, pharmacyHours,
                storeServices, departments, storeType, communityRewardsEnabled, storeOpenStatus, storeOpenText,
                pharmacyOpenStatus, pharmacyOpenText, nonMobileStoreType, null, lockerPickupAvailable);
    }

    /**
     * A store with the fulfillment options (e.g. "PICKUP", "DELIVERY") it offers.
     */
    public TaltelinStore(@Nullable String bannerKey, @Nullable String divisionNumber, @Nullable String storeNumber,
                         @Nullable Location location, double distance, @Nullable String facilityName,
                         @Nullable String vanityName, @Nullable String storePhoneNumber,
                         @Nullable String pharmacyPhoneNumber, @Nullable Address address,
                         @Nullable List<Hours> storeHours, @Nullable List<Hours> pharmacyHours,
                         @Nullable List<String> storeServices, @Nullable List<Department> departments,
                         @Nullable StoreType storeType, boolean communityRewardsEnabled,
                         @Nullable String storeOpenStatus, @Nullable String storeOpenText,
                         @Nullable String pharmacyOpenStatus, @Nullable String pharmacyOpenText,
                         @Nullable String nonMobileStoreType, boolean clickListEnabled,
                         @Nullable Set<String> fulfillmentOptions, boolean lockerPickupAvailable) {
        // Turns the service list into a set, so a duplicate code such as ["09", "09"] is kept
        // once. The private constructor then copies that set again.
        this(bannerKey, divisionNumber, storeNumber, location, distance, facilityName, vanityName,
                clickListEnabled, storePhoneNumber, pharmacyPhoneNumber, address, storeHours, pharmacyHours,
                storeServices == null ? null : new HashSet<>(storeServices), departments, storeType,
                communityRewardsEnabled, storeOpenStatus, storeOpenText, pharmacyOpenStatus, pharmacyOpenText,
                nonMobileStoreType, fulfillmentOptions, lockerPickupAvailable);
    }

    private TaltelinStore(@Nullable String bannerKey, @Nullable String divisionNumber, @Nullable String storeNumber,
                          @Nullable Location location, double distance, @Nullable String facilityName,
                          @Nullable String vanityName, boolean clickListEnabled, @Nullable String storePhoneNumber,
                          @Nullable String pharmacyPhoneNumber, @Nullable Address address,
                          @Nullable List<Hours> storeHours, @Nullable List<Hours> pharmacyHours,
                          @Nullable Set<String> storeServices, @Nullable List<Department> departments,
                          @Nullable StoreType storeType, boolean communityRewardsEnabled,
                          @Nullable String storeOpenStatus, @Nullable String storeOpenText,
                          @Nullable String pharmacyOpenStatus, @Nullable String pharmacyOpenText,
                          @Nullable String nonMobileStoreType, @Nullable Set<String> fulfillmentOptions,
                          boolean lockerPickupAvailable) {
        this.bannerKey = bannerKey;
        this.divisionNumber = divisionNumber;
        this.storeNumber = storeNumber;
        this.location = location;
        this.distance = distance;
        this.facilityName = facilityName;
        this.vanityName = vanityName;
        this.clickListEnabled = clickListEnabled;
        this.storePhoneNumber = storePhoneNumber;
        this.pharmacyPhoneNumber = pharmacyPhoneNumber;
        this.address = address;
        // Each collection is copied, so later changes to the caller's lists or sets don't reach
        // this store. Null becomes empty, so the getters and writeToParcel can use the fields
        // directly.
        this.storeHours = storeHours == null ? new ArrayList<>() : new ArrayList<>(storeHours);
        this.pharmacyHours = pharmacyHours == null ? new ArrayList<>() : new ArrayList<>(pharmacyHours);
        this.storeServices = storeServices == null ? new HashSet<>() : new HashSet<>(storeServices);
        this.departments = departments == null ? new ArrayList<>() : new ArrayList<>(departments);
        this.storeType = storeType;
        this.communityRewardsEnabled = communityRewardsEnabled;
        this.storeOpenStatus = storeOpenStatus;
        this.storeOpenText = storeOpenText;
        this.pharmacyOpenStatus = pharmacyOpenStatus;
        this.pharmacyOpenText = pharmacyOpenText;
        this.nonMobileStoreType = nonMobileStoreType;
        this.fulfillmentOptions = fulfillmentOptions == null ? new HashSet<>() : new HashSet<>(fulfillmentOptions);
        this.lockerPickupAvailable = lockerPickupAvailable;
    }

    protected TaltelinStore(Parcel in) {
        bannerKey = in.readString();
        divisionNumber = in.readString();
        storeNumber = in.readString();
        // Location and Address are read with their own class loaders. A null that writeParcelable
        // wrote comes back as null, so the location and address stay nullable after a round trip.
        location = in.readParcelable(Location.class.getClassLoader());
        distance = in.readDouble();
        facilityName = in.readString();
        vanityName = in.readString();
        clickListEnabled = in.readByte() != 0;
        storePhoneNumber = in.readString();
        pharmacyPhoneNumber = in.readString();
        address = in.readParcelable(Address.class.getClassLoader());
        // The writer always sends a list, possibly empty, because the constructors never store
        // null. createTypedArrayList therefore returns a list here, in the order the lists were
        // written.
        storeHours = in.createTypedArrayList(Hours.CREATOR);
        pharmacyHours = in.createTypedArrayList(Hours.CREATOR);
        storeServices = new HashSet<>(in.createStringArrayList());
        departments = in.createTypedArrayList(Department.CREATOR);
        // The type was written as its ordinal, or -1 for null. values()[type] depends on StoreType
        // keeping the same constant order when written and read: for example, 2 reads as SHELL.
        int type = in.readInt();
        storeType = type < 0 ? null : StoreType.values()[type];
        communityRewardsEnabled = in.readByte() != 0;
        storeOpenStatus = in.readString();
        storeOpenText = in.readString();
        pharmacyOpenStatus = in.readString();
        pharmacyOpenText = in.readString();
        nonMobileStoreType = in.readString();
        // Like the services set, it travels as a list and is rebuilt as a HashSet, so iteration
        // order after reading can differ from before writing.
        fulfillmentOptions = new HashSet<>(in.createStringArrayList());
        lockerPickupAvailable = in.readByte() != 0;
    }

    /**
     * @return the store the store locator service found, as the app keeps it
     */
    /**
     * A pharmacy's weekly hours as store hours, one a day: "Mon" with "9:00am - 9:00pm", or "Closed".
     * The days read "Mon" to "Sun" whatever the callers' flag, as {@code HoursUtils} reads them.
     */
    public static List<Hours> convertPharmacyHoursToTaltelinStoreHours(
            @Nullable List<PharmacyOperationalHoursDTO> pharmacyHours, boolean ignored) {
        // Returns an empty list for null input. Otherwise it returns one entry for each pharmacy
        // day, in the order given.
        List<Hours> hours = new ArrayList<>();
        if (pharmacyHours != null) {
            for (PharmacyOperationalHoursDTO day : pharmacyHours) {
                // Lower-cases with the US locale, cuts the name to three letters, then capitalizes
                // it. So "WEDNESDAY" becomes "Wed", "tu" stays "Tu", and a null day becomes "".
                String name = day.getDayOfWeek() == null ? "" : day.getDayOfWeek().toLowerCase(java.util.Locale.US);
                if (name.length() > 3) {
                    name = name.substring(0, 3);
                }
                // The empty check guards charAt(0), which would throw on "".
                name = name.isEmpty() ? name : Character.toUpperCase(name.charAt(0)) + name.substring(1);
                // A closed day shows "Closed" and its times are never read. An open day joins its
                // two converted times: for example, "09:00" and "21:00" give "9:00am - 9:00pm".
                hours.add(new Hours(name, day.isClosed() ? "Closed"
                        : toDisplayTime(day.getOpenTime()) + " - " + toDisplayTime(day.getCloseTime())));
            }
        }
        return hours;
    }

    /** "21:00" as "9:00pm". */
    private static String toDisplayTime(String time) {
        // Expects 24-hour "H:MM" or "HH:MM" text; the minutes are kept as written. Hours 0 and 12
        // both show as 12 because hour % 12 is 0, so "00:30" gives "12:30am" and "12:15" gives
        // "12:15pm".
        String[] parts = time.split(":");
        int hour = Integer.parseInt(parts[0]);
        return (hour % 12 == 0 ? 12 : hour % 12) + ":" + parts[1] + (hour < 12 ? "am" : "pm");
    }

    public static TaltelinStore from(Store store) {
        // Creates a new StoreMapper on each call and returns whatever it builds from the service
        // store.
        return new StoreMapper().map(store);
    }

    /**
     * @return the store kept in the intent by {@link #persistIntoIntent}, or null
     */
    @Nullable
    public static TaltelinStore readFromIntent(@Nullable Intent intent) {
        // A null intent gives null without a lookup, and an intent that lacks the extra also gives
        // null.
        return intent == null ? null : intent.getParcelableExtra(EXTRA_TALTELIN_STORE);
    }

    /**
     * @return the store kept in the bundle by {@link #persistIntoBundle}, or null
     */
    @Nullable
    public static TaltelinStore readFromBundle(@Nullable Bundle bundle) {
        return bundle == null ? null : bundle.getParcelable(EXTRA_TALTELIN_STORE);
    }

    public void persistIntoIntent(Intent intent) {
        // Uses the same key that readFromIntent looks up, so the two must stay paired, as must
        // persistIntoBundle and readFromBundle.
        intent.putExtra(EXTRA_TALTELIN_STORE, this);
    }

    public void persistIntoBundle(Bundle bundle) {
        bundle.putParcelable(EXTRA_TALTELIN_STORE, this);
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

    /** The division followed by the store number, e.g. "01400123". */
    public String getDivisionAndStoreNumber() {
        // A null part becomes "". So division "014" with store "00123" gives "01400123", a store
        // with only division "014" gives "014", and both null give "".
        return (divisionNumber == null ? "" : divisionNumber) + (storeNumber == null ? "" : storeNumber);
    }

    /** The store's facility id: its division and store number. */
    public String getFacilityId() {
        return getDivisionAndStoreNumber();
    }

    public Location getLocation() {
        return location;
    }

    public double getLatitude() {
        // With no location, both coordinates read 0.0, the same as a point built with Location's
        // no-argument constructor.
        return location == null ? 0.0 : location.getLatitude();
    }

    public double getLongitude() {
        return location == null ? 0.0 : location.getLongitude();
    }

    public double getDistance() {
        return distance;
    }

    public String getFacilityName() {
        return facilityName;
    }

    /** The store's own name, e.g. the pharmacy name of a confirmation. */
    public String getLocalName() {
        return facilityName;
    }

    public String getVanityName() {
        return vanityName;
    }

    public boolean isClickListEnabled() {
        return clickListEnabled;
    }

    /** @return whether the store delivers orders */
    public boolean isClickListHomeDeliveryEnabled() {
        // Only the exact string "DELIVERY" counts. The set is never null, because every
        // constructor replaces null with an empty set.
        return fulfillmentOptions.contains(DELIVERY_FULFILLMENT);
    }

    public String getStorePhoneNumber() {
        return storePhoneNumber;
    }

    public String getPharmacyPhoneNumber() {
        return pharmacyPhoneNumber;
    }

    /** @return whether the store has a pharmacy (one with a phone number) */
    public boolean hasPharmacy() {
        // A null or empty pharmacy phone number means no pharmacy, whatever the pharmacy hours or
        // departments hold.
        return pharmacyPhoneNumber != null && !pharmacyPhoneNumber.isEmpty();
    }

    public Address getAddress() {
        return address;
    }

    /** The street line of the store's address, or "". */
    public String getStoreAddress() {
        // Falls back to "" when either the address or its street line is missing, so callers can
        // show the result directly.
        return address == null || address.getStreetAddress() == null ? "" : address.getStreetAddress();
    }

    public List<Hours> getStoreHours() {
        // Returns a read-only view: callers can't change the store's list through it, though the
        // view reflects the store's own list rather than a copy.
        return Collections.unmodifiableList(storeHours);
    }

    public List<Hours> getPharmacyHours() {
        return Collections.unmodifiableList(pharmacyHours);
    }

    /** The services the store offers, from the codes of its departments; codes the app doesn't know are left out. */
    public List<StoreFeatures> getStoreServices() {
        List<StoreFeatures> features = new ArrayList<>();
        // Each raw code is looked up in StoreFeatures, and unknown codes are dropped. The order of
        // the result follows the HashSet's iteration order, not the order of the departments.
        for (String code : storeServices) {
            StoreFeatures feature = StoreFeatures.fromCode(code);
            if (feature != null) {
                features.add(feature);
            }
        }
        return features;
    }

    /** The store's services by display text ("Pharmacy"), each with its code. */
    public java.util.Map<String, String> getServices() {
        // Keyed by display text, so the Pharmacy feature maps "Pharmacy" to "09". Each
        // StoreFeatures constant has its own display text and the codes come from a set, so no
        // entry overwrites another.
        java.util.Map<String, String> services = new java.util.HashMap<>();
        for (StoreFeatures feature : getStoreServices()) {
            services.put(feature.getDisplayText(), feature.getCode());
        }
        return services;
    }

    public List<Department> getDepartments() {
        return Collections.unmodifiableList(departments);
    }

    public List<Department> getStoreDepartments() {
        return getDepartments();
    }

    public StoreType getStoreType() {
        return storeType;
    }

    public boolean isCommunityRewardsEnabled() {
        return communityRewardsEnabled;
    }

    /** "Open" or "Closed". */
    public String getStoreOpenStatus() {
        return storeOpenStatus;
    }

    public String getStoreOpenText() {
        return storeOpenText;
    }

    /** "Open" or "Closed". */
    public String getPharmacyOpenStatus() {
        return pharmacyOpenStatus;
    }

    public String getPharmacyOpenText() {
        return pharmacyOpenText;
    }

    /** The store services' own facility type code, e.g. "D". */
    public String getNonMobileStoreType() {
        return nonMobileStoreType;
    }

    public Set<String> getFulfillmentOptions() {
        // Read-only view, like the hour and department getters; changes must go through a
        // constructor.
        return Collections.unmodifiableSet(fulfillmentOptions);
    }

    public boolean isLockerPickupAvailable() {
        return lockerPickupAvailable;
    }

    /** @return whether it is a Walgreens store rather than one of the family's */
    public boolean isWalgreensStore() {
        // The constant sits on the left of equalsIgnoreCase, so a null banner key gives false
        // rather than throwing.
        return WALGREENS_BANNER_KEY.equalsIgnoreCase(bannerKey);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every field is written in the order the Parcel constructor reads it. Adding, removing or
        // moving a field here needs the same change there, or every later field reads the wrong
        // bytes.
        dest.writeString(bannerKey);
        dest.writeString(divisionNumber);
        dest.writeString(storeNumber);
        dest.writeParcelable(location, flags);
        dest.writeDouble(distance);
        dest.writeString(facilityName);
        dest.writeString(vanityName);
        // Booleans are written as one byte, 1 or 0, and read back as != 0.
        dest.writeByte(clickListEnabled ? (byte) 1 : (byte) 0);
        dest.writeString(storePhoneNumber);
        dest.writeString(pharmacyPhoneNumber);
        dest.writeParcelable(address, flags);
        dest.writeTypedList(storeHours);
        dest.writeTypedList(pharmacyHours);
        // Sets are written as string lists and rebuilt as HashSets when read.
        dest.writeStringList(new ArrayList<>(storeServices));
        dest.writeTypedList(departments);
        // -1 marks a null type; any other value is the ordinal that the Parcel constructor indexes
        // into StoreType.values().
        dest.writeInt(storeType == null ? -1 : storeType.ordinal());
        dest.writeByte(communityRewardsEnabled ? (byte) 1 : (byte) 0);
        dest.writeString(storeOpenStatus);
        dest.writeString(storeOpenText);
        dest.writeString(pharmacyOpenStatus);
        dest.writeString(pharmacyOpenText);
        dest.writeString(nonMobileStoreType);
        dest.writeStringList(new ArrayList<>(fulfillmentOptions));
        // The last field written, matching the last field the Parcel constructor reads.
        dest.writeByte(lockerPickupAvailable ? (byte) 1 : (byte) 0);
    }
}
