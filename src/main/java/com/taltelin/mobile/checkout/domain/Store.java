/*
 * Plain holder for a store's legal name, display name and address.
 */
package com.taltelin.mobile.checkout.domain;

import androidx.annotation.NonNull;

import com.taltelin.mobile.store.model.Address;

public class Store {
    private String legalName;
    private String vanityName;
    private Address address;

    public Store(String legalName, String vanityName, Address address) {
        this.legalName = legalName;
        this.vanityName = vanityName;
        this.address = address;
    }

    public String getLegalName() {
        return legalName;
    }

    /**
     * Never returns null: a missing vanity name comes back as the empty string. toString still
     * prints the raw field, so a missing name shows as 'null' there.
     */
    @NonNull
    public String getVanityName() {
        return vanityName == null ? "" : vanityName;
    }

    public Address getAddress() {
        return address;
    }

    @Override
    public String toString() {
        return "Store{" +
                "legalName = '" + legalName + '\'' +
                ",vanityName = '" + vanityName + '\'' +
                ",address = '" + address + '\'' +
                "}";
    }
}
