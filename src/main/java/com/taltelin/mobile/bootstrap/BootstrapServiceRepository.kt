package com.taltelin.mobile.bootstrap

import android.content.Context
import com.taltelin.mobile.Build
import com.taltelin.mobile.cache.BootstrapFeatureCache
import com.taltelin.mobile.configuration.ConfigurationClient
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.http.ErrorConverter
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.store.model.StoreId
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.Future
import javax.inject.Inject

/**
 * Gets the bootstrap features of the app's banner from the bootstrap service, and keeps a
 * successful answer in the bootstrap cache (which hands the features on to the configuration).
 */
class BootstrapServiceRepository @Inject constructor(
    private val api: BootstrapService,
    private val errorConverter: ErrorConverter,
    appContext: Context,
    private val taltelinContext: TaltelinContext,
    private val taltelinBanner: TaltelinBanner,
    configClient: ConfigurationClient,
    taltelinUserManagerComponent: TaltelinUserManagerComponent,
    private val lafSelectors: LAFSelectors,
    private val build: Build
) {

    /**
     * Requests the features on a background thread: those of [storeId], or of the active
     * modality's store when it is null, or the banner's when there is no store either. A
     * successful answer is stored in [cache]; a failed one leaves the cache as it was.
     */
    fun getLegacyBootstrapResponse(cache: BootstrapFeatureCache, storeId: StoreId?): Future<BootstrapResult> =
        executor.submit(Callable { fetch(cache, storeId) })

    private fun fetch(cache: BootstrapFeatureCache, storeId: StoreId?): BootstrapResult {
        val store = storeId ?: lafSelectors.storeId()
        val call = api.getBootstrapFeatures(taltelinBanner.bannerKey, store?.division, store?.store, build.version)
        val response = try {
            call.execute()
        } catch (e: Exception) {
            return BootstrapResult.failure(errorConverter.convert(e))
        }
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            return BootstrapResult.failure(errorConverter.convert(response.code(), call.request().url().toString()))
        }
        cache.setCacheData(taltelinContext, body)
        return BootstrapResult.success(body)
    }

    private companion object {
        val executor = Executors.newCachedThreadPool { runnable ->
            Thread(runnable, "bootstrap").apply { isDaemon = true }
        }
    }
}
