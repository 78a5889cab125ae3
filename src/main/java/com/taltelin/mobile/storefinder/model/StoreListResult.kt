package com.taltelin.mobile.storefinder.model

import com.taltelin.mobile.store.model.TaltelinStore

/**
 * Possible outcomes from attempting to get a list of stores.
 */
sealed class StoreListResult {
    /**
     * No stores were found within range of the given user's location.
     */
    object NoNearbyStores : StoreListResult()

    /**
     * An error occurred when getting the list of nearby stores.
     */
    object ErrorRetrievingInformation : StoreListResult()

    /**
     * Successful case.
     */
    data class Success(val storeList: List<TaltelinStore>) : StoreListResult()

    /**
     * Could not find the user's current location, as they did not provide our
     * location permissions.
     */
    object NeedsLocationPermissions : StoreListResult()
}
