package com.taltelin.mobile.bootstrap

import android.content.Context
import com.taltelin.mobile.cache.BootstrapFeatureCache
import com.taltelin.mobile.store.model.StoreId
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.util.BootstrapNotifier
import com.taltelin.mobile.util.BootstrapNotifier.AuthenticationState
import com.taltelin.mobile.util.BootstrapNotifier.BootstrapCallStatus
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Refreshes the bootstrap features from the service, never from the cache, and tells the
 * [BootstrapNotifier] how it went: a success with the user's authentication state at that time,
 * or a failure.
 */
class BootstrapRefresh @Inject constructor(
    context: Context,
    private val bootstrapRepository: BootstrapServiceRepository,
    private val bootstrapNotifier: BootstrapNotifier,
    private val userManagerComponent: TaltelinUserManagerComponent
) {

    /**
     * @param storeId the store whose features to get, or null for the active modality's store
     * @return the service's answer, or why it failed
     */
    suspend fun refresh(storeId: StoreId? = null): BootstrapResult = withContext(Dispatchers.IO) {
        val result = bootstrapRepository.getLegacyBootstrapResponse(BootstrapFeatureCache.getInstance(), storeId).get()
        if (result.exception != null) {
            bootstrapNotifier.bootstrapRefreshed(BootstrapCallStatus.Failure)
        } else {
            val authenticationState = if (userManagerComponent.isAuthenticated) {
                AuthenticationState.Authenticated
            } else {
                AuthenticationState.Unauthenticated
            }
            bootstrapNotifier.bootstrapRefreshed(BootstrapCallStatus.Success(authenticationState))
        }
        result
    }
}
