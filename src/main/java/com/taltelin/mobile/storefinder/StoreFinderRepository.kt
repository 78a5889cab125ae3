/*
 * Wraps a store-locator web service in suspending calls that run each blocking execute() on the IO
 * dispatcher and turn every response or exception into a sealed result, so callers never get a
 * thrown error. Address search resolves free text to one coordinate or to a list that needs
 * clarification. Store and fuel searches share getFromLocation and differ only in which filter
 * argument receives a constant. Lookup by store number fetches a single store. Every store
 * returned passes through the one StoreMapper instance, which is the only state held, and the
 * methods need no particular call order.
 */
package com.taltelin.mobile.storefinder

import com.google.android.gms.maps.model.LatLng
import com.taltelin.mobile.store.model.FacilityType
import com.taltelin.mobile.store.model.TaltelinStore
import com.taltelin.mobile.store.model.Store
import com.taltelin.mobile.store.service.ws.StoreLocatorService
import com.taltelin.mobile.storefinder.model.LocationSearchResult
import com.taltelin.mobile.storefinder.model.StoreListResult
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Repository for the store finder flow.
 */
class StoreFinderRepository @Inject constructor(
    private val storeLocatorService: StoreLocatorService
) {

    /**
     * Shared by all lookups; it converts each Store into the TaltelinStore that the results carry.
     */
    private val mapper = StoreMapper()

    /**
     * Get the geolocation for a given search string.
     */
    suspend fun getLocationFromSearch(
        banner: String,
        searchString: String
    ): LocationSearchResult = withContext(Dispatchers.IO) {
        return@withContext try {
            val response = storeLocatorService.findSimilar(banner, searchString).execute()
            if (response.isSuccessful) {
                with(response.body()) {
                    // A missing address list ends the with block early and gives NoLocationFound.
                    val similarAddresses = this.similarAddresses ?: return@with LocationSearchResult.NoLocationFound
                    // Several matches count as one place when every name equals the first
                    // non-empty name. For example, names A, A give Success at the first entry's
                    // coordinates, while A, B return LocationClarification with the whole list.
                    if (similarAddresses.size > 1) {
                        var lastName = ""
                        var allSameName = true
                        similarAddresses.forEach {
                            // Only leading entries with empty names are skipped when picking the
                            // reference name; a later empty name differs from it and clears
                            // allSameName.
                            if (lastName.isEmpty()) {
                                lastName = it.name
                            }
                            if (it.name != lastName) {
                                allSameName = false
                            }
                        }

                        if (allSameName) {
                            LocationSearchResult.Success(
                                LatLng(
                                    similarAddresses[0].latitude.toDouble(),
                                    similarAddresses[0].longitude.toDouble()
                                )
                            )
                        } else {
                            LocationSearchResult.LocationClarification(similarAddresses)
                        }
                    } else {
                        // A single match is used directly. An empty list also lands here, and its
                        // failing index access is caught below as Error.
                        LocationSearchResult.Success(
                            LatLng(
                                similarAddresses[0].latitude.toDouble(),
                                similarAddresses[0].longitude.toDouble()
                            )
                        )
                    }
                }
            } else {
                LocationSearchResult.Error
            }
        } catch (e: Exception) {
            LocationSearchResult.Error
        }
    }

    /**
     * Get the store list near a given lat/lng.
     */
    suspend fun getStoreListFromLocation(
        banner: String,
        departmentsList: String,
        lat: String,
        lng: String
    ): StoreListResult = getFromLocation(
        banner,
        lat,
        lng,
        RADIUS,
        MAX_RESULTS,
        bannerFilter = STORES_ONLY,
        departmentsList = departmentsList
    )

    /**
     * Get the fuel list near a given lat/lng.
     */
    suspend fun getFuelListFromLocation(
        banner: String,
        lat: String,
        lng: String
    ): StoreListResult = getFromLocation(
        banner,
        lat,
        lng,
        RADIUS,
        MAX_RESULTS,
        filter = FUEL_STORES_ONLY
    )

    /**
     * Performs the network request for pulling stores or fuel.
     */
    @Suppress("LongParameterList")
    internal suspend fun getFromLocation(
        banner: String,
        lat: String,
        lng: String,
        radius: String,
        maxResults: String,
        storeType: String? = null,
        open24Hours: String? = null,
        filter: String = "",
        bannerFilter: String = "",
        departmentsList: String = "",
        excludeStoreTypes: String = ""
    ): StoreListResult = withContext(Dispatchers.IO) {
        return@withContext try {
            // Arguments are positional in the service's order, which differs from this function's
            // parameter order. Since most are strings, a reordering on either side still compiles
            // but sends values under the wrong parameters.
            val response = storeLocatorService.searchNearLocation(
                banner, lat, lng, filter, bannerFilter, maxResults, storeType, open24Hours, departmentsList, radius, excludeStoreTypes
            ).execute()
            if (response.isSuccessful) {
                with(response.body().storeContracts) {
                    // Entries whose storeType equals FacilityType.D's value are dropped before
                    // mapping, so a response holding only such entries yields NoNearbyStores.
                    val storeList = this.filter { it.storeType != FacilityType.D.value }.map { mapper.map(Store.from(it)) }
                    if (storeList.isEmpty()) {
                        StoreListResult.NoNearbyStores
                    } else {
                        StoreListResult.Success(storeList)
                    }
                }
            } else {
                StoreListResult.ErrorRetrievingInformation
            }
        } catch (e: Exception) {
            // The stack trace is printed, but the caller still gets only
            // ErrorRetrievingInformation.
            e.printStackTrace()
            StoreListResult.ErrorRetrievingInformation
        }
    }

    /**
     * Performs a lookup on store number.
     */
    suspend fun storeLookup(
        banner: String,
        division: String,
        storeNumber: String
    ): StoreLookupResult =
        withContext(Dispatchers.IO) {
            return@withContext try {
                val response = storeLocatorService.storeInfo(
                    banner,
                    division,
                    storeNumber
                ).execute()
                // The safe call treats a null response as a failure; an unsuccessful response
                // reports its HTTP code.
                if (response?.isSuccessful == true) {
                    val store = mapper.map(Store.from(response.body()))
                    StoreLookupResult.Success(store)
                } else {
                    StoreLookupResult.StoreLookupFailed(response?.code() ?: 0)
                }
            } catch (e: Exception) {
                // An exception leaves statusCode at its default of 0, the same value used for a
                // missing response.
                StoreLookupResult.StoreLookupFailed()
            }
        }

    /**
     * Statuses for store lookup request.
     */
    sealed class StoreLookupResult {
        data class Success(val taltelinStore: TaltelinStore) : StoreLookupResult()
        data class StoreLookupFailed(val statusCode: Int = 0) : StoreLookupResult()
    }

    companion object {
        /**
         * Passed to the service as strings; store and fuel searches use the same radius and result
         * limit.
         */
        const val RADIUS = "20"
        const val MAX_RESULTS = "100"
        /**
         * STORES_ONLY goes in the banner filter for store searches, while FUEL_STORES_ONLY goes in
         * the general filter for fuel searches.
         */
        const val STORES_ONLY = "AllSupermarketsAndCStores"
        const val FUEL_STORES_ONLY = "SearchForFuelLocationsOnly"
    }
}
