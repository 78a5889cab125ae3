/*
 * Wraps the store-locator and preferred-store web calls in suspend functions that run blocking
 * execute() calls on the IO dispatcher. Each function turns every outcome into a sealed result,
 * including a null response, an error status and a thrown exception. The text-query findStores
 * first resolves the query to similar addresses; exactly one match chains into the coordinate
 * overload, which maps store contracts to TaltelinStore through StoreMapper. setStoreAsPreferred
 * saves the choice remotely and only then updates the local StoreManagerComponent and refetches
 * the customer profile.
 */
package com.taltelin.mobile.storerepo

import android.content.Context

import com.taltelin.mobile.banner.ConfigurableBanner
import com.taltelin.mobile.customerprofile.service.CustomerProfileService
import com.taltelin.mobile.preferredstore.domain.PreferredStoreRequest
import com.taltelin.mobile.preferredstore.service.PreferredStoreApi
import com.taltelin.mobile.store.StoreManagerComponent
import com.taltelin.mobile.store.contract.SimilarLocationsContract
import com.taltelin.mobile.store.contract.StoreContract
import com.taltelin.mobile.store.model.FacilityType
import com.taltelin.mobile.store.model.TaltelinStore
import com.taltelin.mobile.store.model.Store
import com.taltelin.mobile.store.service.ws.StoreLocatorService
import com.taltelin.mobile.storefinder.StoreMapper

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StoreRepo @Inject constructor(
    private val context: Context,
    private val storeLocatorApi: StoreLocatorService,
    private val preferredStoreApi: PreferredStoreApi,
    private val storeManager: StoreManagerComponent,
    private val banner: ConfigurableBanner,
    private val customerProfileService: CustomerProfileService
) {

    sealed class StoreLookupResult {
        data class Success(val storeContract: StoreContract) : StoreLookupResult()
        /**
         * statusCode stays 0 when there is no HTTP status to report, which is the case for a null
         * response or a thrown exception.
         */
        data class StoreLookupFailed(val statusCode: Int = 0) : StoreLookupResult()
    }

    sealed class SetPreferredStoreResult {
        object PreferredStoreUpdated : SetPreferredStoreResult()
        data class Failure(val errorMessage: String) : SetPreferredStoreResult()
    }

    sealed class FindStoresResult {
        data class Stores(val stores: List<TaltelinStore>) : FindStoresResult()
        data class Addresses(val addresses: List<SimilarLocationsContract.SimilarAddressesContract>) : FindStoresResult()
        object NoResults : FindStoresResult()
        object Failure : FindStoresResult()
    }

    /**
     * The banner parameter shadows the ConfigurableBanner field, so this call sends the caller's
     * string, not banner.bannerKey.
     */
    suspend fun storeLookup(
        banner: String,
        division: String,
        storeNumber: String
    ) = withContext(Dispatchers.IO) {
        try {
            val call = storeLocatorApi.storeInfo(banner, division, storeNumber)
            val result = call.execute()
            // A non-success response keeps its status, e.g. a 404 yields StoreLookupFailed(404); a
            // null result from execute() falls through the elvis to StoreLookupFailed(0).
            result?.let {
                if (it.isSuccessful) {
                    val storeContract = it.body()
                    StoreLookupResult.Success(storeContract)
                } else {
                    StoreLookupResult.StoreLookupFailed(it.code())
                }
            } ?: StoreLookupResult.StoreLookupFailed()
        } catch (e: Exception) {
            // Any exception, network failures included, is reported as code 0, the same as a null
            // response.
            StoreLookupResult.StoreLookupFailed()
        }
    }

    suspend fun setStoreAsPreferred(
        taltelinStore: TaltelinStore
    ): SetPreferredStoreResult = withContext(Dispatchers.IO) {
        try {
            val setAsStore = preferredStoreApi.setPreferredStore(
                banner.bannerKey,
                PreferredStoreRequest(
                    taltelinStore.divisionNumber,
                    taltelinStore.storeNumber
                )
            )
            val preferred = setAsStore.execute()
            preferred?.let {
                // Local state changes only after the server accepts the request; on failure the
                // store manager keeps its previous preferred store.
                when (it.isSuccessful) {
                    true -> {
                        // Updated store manager with our preferred store.
                        storeManager.setPreferredStore(taltelinStore)
                        // Fetch the customer profile.
                        customerProfileService.getCustomerProfile()
                        return@withContext SetPreferredStoreResult.PreferredStoreUpdated
                    }
                    // The message comes from the error body and becomes an empty string when there
                    // is none, so callers can receive Failure("").
                    false -> SetPreferredStoreResult.Failure(it.error()?.message ?: "")
                }
            } ?: SetPreferredStoreResult.Failure(context.getString(R.string.technical_difficulty_error))
        } catch (e: Exception) {
            // Thrown exceptions are reported by their message, or an empty string if the exception
            // has none.
            SetPreferredStoreResult.Failure(e.message ?: "")
        }
    }

    /**
     * Local-only update: no network call and no customer profile fetch, unlike
     * setStoreAsPreferred.
     */
    fun setStoreAsPreferredUnauthed(taltelinStore: TaltelinStore) {
        storeManager.setPreferredStore(taltelinStore)
    }

    /**
     * storeResults and zoomRadius are used only when the query matches exactly one address, and
     * are then passed on as maxResults and radius.
     */
    suspend fun findStores(
        query: String,
        storeResults: Int,
        zoomRadius: String
    ): FindStoresResult = withContext(Dispatchers.IO) {
        try {
            val findStores = storeLocatorApi.findSimilar(
                banner = banner.bannerKey,
                query = query
            )
            val response = findStores.execute()
            response?.let { result ->
                if (result.isSuccessful) {
                    // A null similarAddresses list is treated the same as an empty one and gives
                    // NoResults.
                    result.body().similarAddresses?.let { addresses ->
                        when (addresses.size) {
                            0 -> FindStoresResult.NoResults
                            // The single address's coordinates are turned into strings for the
                            // coordinate overload, e.g. latitude 45.5 becomes "45.5"; that
                            // overload's result, including its own Failure or NoResults, is
                            // returned unchanged.
                            1 -> {
                                // Only one address found, use returned lat/lon to search for stores
                                findStores(
                                    addresses[0].latitude.toString(),
                                    addresses[0].longitude.toString(),
                                    bannerFilter = banner.bannerKey,
                                    maxResults = storeResults.toString(),
                                    radius = zoomRadius
                                )
                            }
                            else -> FindStoresResult.Addresses(addresses)
                        }
                    } ?: FindStoresResult.NoResults
                } else {
                    FindStoresResult.Failure
                }
            } ?: FindStoresResult.Failure
        } catch (e: Exception) {
            FindStoresResult.Failure
        }
    }

    /**
     * banner.bannerKey is sent as the banner and bannerFilter as a separate filter; the optional
     * filters default to empty strings or null.
     */
    suspend fun findStores(
        latitude: String,
        longitude: String,
        filter: String = "",
        bannerFilter: String,
        maxResults: String,
        storeType: String? = null,
        open24Hours: String? = null,
        departments: String = "",
        radius: String,
        excludeStoreTypes: String = ""
    ): FindStoresResult = withContext(Dispatchers.IO) {
        try {
            val findStores = storeLocatorApi.searchNearLocation(
                banner.bannerKey,
                latitude,
                longitude,
                filter,
                bannerFilter,
                maxResults,
                storeType,
                open24Hours,
                departments,
                radius,
                excludeStoreTypes
            )
            val response = findStores.execute()
            response?.let { result ->
                if (result.isSuccessful) {
                    result.body().let { storeResults ->
                            val mapper = StoreMapper()
                            // Contracts whose storeType equals FacilityType.D.value are dropped
                            // before mapping; each remaining contract goes through Store.from and
                            // then the mapper.
                            val stores: List<TaltelinStore> =
                                storeResults.storeContracts
                                    .filter { contract ->
                                        contract.storeType != FacilityType.D.value
                                    }
                                    .map { contract ->
                                        mapper.map(Store.from(contract))
                                    }
                            // If filtering removes every contract, e.g. three contracts that are
                            // all type D, the result is NoResults rather than an empty Stores
                            // list.
                            if (stores.isEmpty()) {
                                FindStoresResult.NoResults
                            } else {
                                FindStoresResult.Stores(stores)
                            }
                    }
                } else {
                    // A non-success status gives Failure, which callers can tell apart from the
                    // NoResults of a successful but empty search.
                    FindStoresResult.Failure
                }
            } ?: FindStoresResult.Failure
        } catch (e: Exception) {
            FindStoresResult.Failure
        }
    }
}
