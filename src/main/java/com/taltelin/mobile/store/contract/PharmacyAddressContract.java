package com.taltelin.mobile.store.contract;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.taltelin.mobile.store.model.Address;

/**
 * {@link Address} representation of {@link com.taltelin.mobile.store.model.StorePharmacy} store
 * addresses.
 * <p>
 * Note, {@link com.taltelin.mobile.store.model.StorePharmacy} store addresses are slightly different
 * from other API store addresses, hence the need for a separate class representation. And that's
 * why it's suffixed with "Contract".
 */
public class PharmacyAddressContract extends Address {

    /**
     * Gson reads either "address1" or "AddressLine1" into this field, but writes only "address1".
     */
    @SuppressWarnings("checkstyle:MemberName")
    @Expose
    @SerializedName(value = "address1", alternate = { "AddressLine1" })
    public String streetAddress;

    /**
     * Accepts "zipCode" or "ZipCode" on input. The constructor from a model fills postalCode, not
     * this field, so it stays null there.
     */
    @SuppressWarnings("checkstyle:MemberName")
    @Expose
    @SerializedName(value = "zipCode", alternate = { "ZipCode" })
    public String zipCode;

    /**
     * Constructs a {@link PharmacyAddressContract} representation of the pharmacy.
     * 
     * @param address a pharmacy address using the regular API address format.
     * @return a pharmacy address using the special pharmacy address format.
     */
    public static PharmacyAddressContract fromModel(Address address) {
        return new PharmacyAddressContract(address);
    }

    private PharmacyAddressContract(Address address) {
        // Blank or whitespace-only values become null so that Gson, which skips nulls by default,
        // leaves them out of the output.
        this.streetAddress = convertEmptyToNull(address.getStreetAddress());
        this.addressLine2 = convertEmptyToNull(address.getAddressLine2());
        this.county = convertEmptyToNull(address.getCounty());
        this.city = convertEmptyToNull(address.getCity());
        this.state = convertEmptyToNull(address.getState());
        this.postalCode = convertEmptyToNull(address.getPostalCode());
        this.countryCode = convertEmptyToNull(address.getCountryCode());
    }

    /**
     * Constructs a {@link PharmacyAddressContract}.
     */
    public PharmacyAddressContract() {

    }

    /**
     * Returns this class's own field, which hides the parent's street address, so the pharmacy key
     * names are used.
     */
    @SuppressWarnings("checkstyle:MethodName")
    @Override
    public String getStreetAddress() {
        return streetAddress;
    }

    @Override
    public String getAddressLine2() {
        return addressLine2;
    }

    @Override
    public String getCounty() {
        return county;
    }

    @Override
    public String getCity() {
        return city;
    }

    @Override
    public String getState() {
        return state;
    }

    @Override
    public String getPostalCode() {
        return zipCode != null ? zipCode : postalCode;
    }

    @Override
    public String getCountryCode() {
        return countryCode;
    }

    private String convertEmptyToNull(String value) {
        // Keeps the value untrimmed when it has content; only all-whitespace input such as "  "
        // turns into null.
        return (value == null || value.trim().isEmpty()) ? null : value;
    }

}
