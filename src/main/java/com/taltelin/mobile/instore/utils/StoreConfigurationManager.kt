package com.taltelin.mobile.instore.utils

import com.taltelin.mobile.store.domain.EsbgConfiguration
import com.taltelin.mobile.store.model.StoreId
import com.taltelin.mobile.store.service.ws.StoreLocatorService
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Asks the store locator service how a store runs scan-bag-go (its [EsbgConfiguration]).
 */
class StoreConfigurationManager @Inject constructor(
    private val storeLocatorService: StoreLocatorService
) {

    /**
     * The scan-bag-go setup of the store [storeId]; [StoreConfigurationResults.Failure] when the
     * service can't be reached or doesn't know the store.
     */
    suspend fun getScanBagGoStoreConfiguration(storeId: StoreId): StoreConfigurationResults =
        withContext(Dispatchers.IO) {
            try {
                val response = storeLocatorService.esbgConfiguration(storeId.division, storeId.store).execute()
                val configuration = response.body()
                if (response.isSuccessful && configuration != null) {
                    StoreConfigurationResults.Success(configuration)
                } else {
                    StoreConfigurationResults.Failure
                }
            } catch (e: Exception) {
                StoreConfigurationResults.Failure
            }
        }

    /** The answer of [getScanBagGoStoreConfiguration]. */
    sealed class StoreConfigurationResults {
        /** The store's scan-bag-go setup. */
        data class Success(val configuration: EsbgConfiguration) : StoreConfigurationResults()

        /** The setup could not be had. */
        object Failure : StoreConfigurationResults()
    }
}
