package com.taltelin.mobile.pharmacy.service.ws;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request containing a facility id.
 */
public class FacilityIdRequest {

    /**
     * Gson serializes and deserializes this field under the JSON key "facilityId".
     */
    @Expose(serialize = true, deserialize = true)
    @SerializedName("facilityId")
    public final String facilityId;

    /**
     * Constructor.
     * @param facilityId - The facility id to use in the request.
     */
    public FacilityIdRequest(final String facilityId) {
        this.facilityId = facilityId;
    }


    /**
     * @return The Facility Id.
     */
    public String getFacilityId() {
        return facilityId;
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hash rely only on facilityId, and a null id counts as equal to another null
        // id.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FacilityIdRequest that = (FacilityIdRequest) o;

        return facilityId != null ? facilityId.equals(that.facilityId) : that.facilityId == null;

    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, matching equals.
        return facilityId != null ? facilityId.hashCode() : 0;
    }
}
