/*
 * Looks up one store by banner key, division and store number through the store repository, on the
 * injected dispatcher. A successful lookup is mapped into a store model. A failed lookup is logged
 * with its status code and yields null. The vanity-name call reuses the same lookup and returns
 * only one field, so it shares the same fallback and failure rules.
 */
package com.taltelin.mobile.mypurchases.common.network

import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.bedrock.telemetry.e
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.dagger.IoDispatcher
import com.taltelin.mobile.store.model.TaltelinStore
import com.taltelin.mobile.storefinder.StoreMapper
import com.taltelin.mobile.storerepo.StoreRepo

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * This is a lightweight class that only returns basic store details. This does not
 * contain the ability to ping, fetch store photos or trigger a store set.
 */
class SimpleStoreFetcher @Inject constructor(
    private val storeRepo: StoreRepo,
    private val banner: TaltelinBanner,
    private val telemeter: Telemeter,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) {
    suspend fun getStoreDetails(
        divisionNo: String,
        storeNo: String,
        bannerKey: String = ""
    ): TaltelinStore? {
        return withContext(dispatcher) {
            // An empty bannerKey, which is the default, falls back to the current banner's key. A
            // non-empty key is passed through unchanged.
            when (
                val storeLookup =
                    storeRepo.storeLookup(bannerKey.ifEmpty { banner.bannerKey },
                        divisionNo, storeNo)
            ) {
                is StoreRepo.StoreLookupResult.Success -> {
                    StoreMapper.map(storeLookup.storeContract)
                }

                is StoreRepo.StoreLookupResult.StoreLookupFailed -> {
                    // Division "014" and store "00352" are logged as "014-00352", followed by the
                    // repository's status code.
                    telemeter.e(
                        TAG,
                        "Store lookup failed for division-store $divisionNo-$storeNo. Status " +
                                "code: ${storeLookup.statusCode}"
                    )
                    // Failures become null rather than an exception, so callers must handle a
                    // missing store.
                    null
                }
            }
        }
    }

    suspend fun getStoreVanityName(
        divisionNo: String,
        storeNo: String,
        bannerKey: String = ""
    ): String? {
        // The safe call makes this null whenever the lookup fails.
        return getStoreDetails(divisionNo, storeNo, bannerKey)?.vanityName
    }

    companion object {
        private val TAG = SimpleStoreFetcher::class.java.name
    }

}
