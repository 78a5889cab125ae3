package com.taltelin.mobile.storefinder.model

import com.google.android.gms.maps.model.LatLng
import com.taltelin.mobile.store.contract.SimilarLocationsContract

/**
 * Model representing the possible outcomes of resolving a location with text input.
 */
sealed class LocationSearchResult {
    /**
     * Represents the case in which a geolocation is found for the provided input.
     */
    data class Success(val location: LatLng) : LocationSearchResult()

    /**
     * Represents the case in which the location could not be found for the provided input.
     */
    object NoLocationFound : LocationSearchResult()

    /**
     * Represents the case in which an error occurred while resolving the geolocation for the
     * provided input.
     */
    object Error : LocationSearchResult()

    /**
     * Represents the case where there were multiple locations found for the provided input.
     */
    data class LocationClarification(
        val listAddresses: List<SimilarLocationsContract.SimilarAddressesContract>
    ) : LocationSearchResult()
}
