/*
 * Converts store data into TaltelinStore values. The public entry points take a StoreContract, a
 * Store, or a Store with banner details in one of two forms. Each checks for null and delegates to
 * one of two builders, which differ only in where the community-rewards flag comes from. Both
 * builders derive the pharmacy fields from the store's pharmacy department, copy the location,
 * rebuild the address and reduce the departments to a set of codes. Small static helpers supply
 * the type mapping, placeholder hours and open labels.
 */
package com.taltelin.mobile.storefinder;

import androidx.annotation.NonNull;

import com.taltelin.mobile.customer.profile.model.BannerSpecificDetails;
import com.taltelin.mobile.customer.profile.model.BannerSpecificDetailsEntity;
import com.taltelin.mobile.store.contract.StoreContract;
import com.taltelin.mobile.store.model.Address;
import com.taltelin.mobile.store.model.Department;
import com.taltelin.mobile.store.model.Hours;
import com.taltelin.mobile.store.model.TaltelinStore;
import com.taltelin.mobile.store.model.Location;
import com.taltelin.mobile.store.model.Store;
import com.taltelin.mobile.store.model.StoreType;
import com.taltelin.mobile.util.StringUtil;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Maps store models into TaltelinStore; the contract and Store overloads share one builder, so field
 * order must stay in step with the TaltelinStore constructor.
 */
public class StoreMapper {

    @NonNull
    public static TaltelinStore map(@NonNull StoreContract source) {
        // Fails fast with NullPointerException before Store.from ever sees the contract.
        Objects.requireNonNull(source);
        Store store = Store.from(source);
        // Null details make the builder take the community-rewards flag from the store itself.
        return buildTaltelinStore(store, null);
    }

    @NonNull
    public TaltelinStore map(@NonNull Store store) {
        Objects.requireNonNull(store);
        return buildTaltelinStore(store, null);
    }

    @NonNull
    public TaltelinStore mapWithBannerSpecificDetails(
            @NonNull Store store,
            @NonNull BannerSpecificDetails details) {
        Objects.requireNonNull(store);
        Objects.requireNonNull(details);
        // Non-null details always override the store's own community-rewards flag.
        return buildTaltelinStore(store, details);
    }

    @NonNull
    public TaltelinStore mapWithBannerSpecificDetailsEntity(
            @NonNull Store store,
            @NonNull BannerSpecificDetailsEntity details) {
        Objects.requireNonNull(store);
        Objects.requireNonNull(details);
        // Uses the entity builder, where the entity's rewards flag may be null and then falls back
        // to the store's flag.
        return buildTaltelinStoreWithEntity(store, details);
    }

    /**
     * Helper method to build a TaltelinStore from a Store with optional banner specific details.
     *
     * @param store   the source store
     * @param details optional banner-specific details (may be null)
     * @return the built TaltelinStore
     */
    private static TaltelinStore buildTaltelinStore(
            @NonNull Store store,
            BannerSpecificDetails details) {
        // A null result here is treated the same as having no pharmacy.
        Department department = store.getDepartment("pharmacy");
        // A pharmacy counts only when it exists and has a non-empty phone number. A department
        // with a blank phone is treated as absent, so every pharmacy field below falls back to "",
        // the closed placeholder hours or "Closed".
        boolean hasPharmacy = department != null && StringUtil.isNotEmpty(department.getPhoneNumber());
        boolean communityRewardsEnabled = (details != null)
                ? details.isCommunityRewardsEnabled()
                : store.isCommunityRewardsEnabled();

        // Arguments are positional and must match the TaltelinStore constructor order. The
        // location is copied into a new Location from its latitude and longitude, and a null
        // nonMobileStoreType becomes "". The pharmacy status reads "Open" only when hasPharmacy
        // holds and the department reports open.
        return new TaltelinStore(
                store.getBannerKey(),
                store.getDivisionNumber(),
                store.getStoreNumber(),
                store.getLocation() != null
                        ? new Location(store.getLocation().getLatitude(), store.getLocation().getLongitude())
                        : null,
                store.getSearchOriginDistance(),
                store.getFacilityName(),
                store.getVanityName(),
                true,
                store.getPhoneNumber(),
                hasPharmacy ? department.getPhoneNumber() : "",
                mapAddress(store.getAddress()),
                store.getHours(),
                hasPharmacy ? department.getHours() : getClosedPharmacyHours(),
                mapStoreServices(store.getDepartments()),
                store.getDepartments(),
                mapStoreType(store.getStoreType()),
                communityRewardsEnabled,
                getOpenStatus(store.isOpen()),
                store.getOpenText(),
                hasPharmacy && department.isOpen() ? "Open" : "Closed",
                hasPharmacy ? department.getOpenText() : "",
                store.getNonMobileStoreType() != null
                        ? store.getNonMobileStoreType() : "",
                store.isLockerPickupAvailable()
        );
    }

    /**
     * Helper method to build a TaltelinStore from a Store with banner specific details entity.
     *
     * @param store   the source store
     * @param entity  banner-specific details entity
     * @return the built TaltelinStore
     */
    private TaltelinStore buildTaltelinStoreWithEntity(
            @NonNull Store store,
            @NonNull BannerSpecificDetailsEntity entity) {

        Department department = store.getDepartment("pharmacy");
        boolean hasPharmacy = department != null && StringUtil.isNotEmpty(department.getPhoneNumber());
        // The entity's flag is a nullable Boolean. TRUE or FALSE wins, and only null defers to the
        // store; for example, null with a store flag of true gives true.
        boolean communityRewardsEnabled = entity.getCommunityRewardsEnabled() != null
                ? entity.getCommunityRewardsEnabled() : store.isCommunityRewardsEnabled();

        // Same argument list as buildTaltelinStore, so a change to one must be mirrored in the
        // other.
        return new TaltelinStore(
                store.getBannerKey(),
                store.getDivisionNumber(),
                store.getStoreNumber(),
                store.getLocation() != null
                        ? new Location(store.getLocation().getLatitude(), store.getLocation().getLongitude())
                        : null,
                store.getSearchOriginDistance(),
                store.getFacilityName(),
                store.getVanityName(),
                true,
                store.getPhoneNumber(),
                hasPharmacy ? department.getPhoneNumber() : "",
                mapAddress(store.getAddress()),
                store.getHours(),
                hasPharmacy ? department.getHours() : getClosedPharmacyHours(),
                mapStoreServices(store.getDepartments()),
                store.getDepartments(),
                mapStoreType(store.getStoreType()),
                communityRewardsEnabled,
                getOpenStatus(store.isOpen()),
                store.getOpenText(),
                hasPharmacy && department.isOpen() ? "Open" : "Closed",
                hasPharmacy ? department.getOpenText() : "",
                store.getNonMobileStoreType() != null
                        ? store.getNonMobileStoreType() : "",
                store.isLockerPickupAvailable()
        );
    }

    private static StoreType mapStoreType(Store.Type storeType) {
        // Switching on a null type throws NullPointerException, so the store type must be set.
        switch(storeType) {
            case BANNER_STORE:
                return StoreType.BANNER_STORE;
            case C_STORE:
                return StoreType.C_STORE;
            case SHELL:
                return StoreType.SHELL;
            case BP:
                return StoreType.BP;
            case AFFILIATE:
                return StoreType.AFFILIATE;
                // Any Store.Type constant not listed above maps to UNKNOWN rather than failing.
                default:
                    return StoreType.UNKNOWN;
        }
    }

    private static Address mapAddress(Address address) {
        // Builds a new Address from the source's getters, with null as the second constructor
        // argument. A null source address throws NullPointerException here.
        return new Address(
                address.getStreetAddress(),
                null,
                address.getCounty(),
                address.getCity(),
                address.getState(),
                address.getPostalCode(),
                address.getCountryCode(),
                address.getLabel(),
                address.getNotes(),
                address.getFirstName(),
                address.getLastName(),
                address.getPhoneNumber(),
                address.getLocation(),
                address.getAddressType(),
                address.getDateAddressUpdated()
        );
    }

    private static Set<String> mapStoreServices(List<Department> departments) {
        // Sized from the department count. A null list throws here, and an empty list yields an
        // empty set.
        Set<String> storeServices = new HashSet<>(departments.size());
        for (Department department : departments) {
            // Duplicate department codes collapse into one entry, so the set can be smaller than
            // the list.
            storeServices.add(department.getCode());
        }

        return storeServices;
    }

    private static List<Hours> getClosedPharmacyHours() {
        // Placeholder used when no pharmacy qualifies: a single immutable entry marking the whole
        // week as closed.
        return Collections.singletonList(new Hours("Mon-Sun", "Closed"));
    }

    private static String getOpenStatus(boolean isOpen) {
        // Uses the same labels as the pharmacy status, so both fields read either "Open" or
        // "Closed".
        return isOpen ? "Open" : "Closed";
    }
}
