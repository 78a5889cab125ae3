package com.taltelin.mobile.store.contract;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * The places the store locator service found for a typed search, e.g. every "Springfield".
 */
public class SimilarLocationsContract {

    @Expose
    private List<SimilarAddressesContract> similarAddresses;

    public List<SimilarAddressesContract> getSimilarAddresses() {
        return similarAddresses;
    }

    /**
     * One place found, by name and point.
     */
    public static class SimilarAddressesContract {

        @Expose
        private String name;

        @Expose
        private double latitude;

        @Expose
        private double longitude;

        public SimilarAddressesContract(String name, double latitude, double longitude) {
            this.name = name;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public String getName() {
            return name;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }
}
