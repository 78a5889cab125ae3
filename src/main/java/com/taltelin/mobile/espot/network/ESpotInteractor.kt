/*
 * Fetches one eSpot by mapping an ESpotRequest onto the positional API arguments and running the
 * call synchronously on the IO dispatcher.
 */
package com.taltelin.mobile.espot.network

import com.taltelin.mobile.espot.model.ESpotRequest
import com.taltelin.mobile.espot.model.Espot
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 *  Interactor for retrieving eSpot from API
 *
 * @property api eSpot api implementation
 */
class ESpotInteractor @Inject constructor(
    val api: ESpotApi
    ) {

    /**
     * deviceType is sent as the cropping type filter.
     */
    suspend fun getToaEspot(request: ESpotRequest, deviceType: String): Espot? = withContext(Dispatchers.IO) {
        return@withContext try {
            val response = api.getESpots(
                    request.displayLocation.key,
                    request.store,
                    request.division,
                    request.source.key,
                    request.target.key,
                    deviceType,
                    request.types,
                    request.upcs
            )
                    .execute()

            // Yields null when the body or its espots list is null or the list is empty; any
            // eSpots after the first are dropped.
            response.body()?.espots?.firstOrNull()
        } catch (ex: IOException) {
            // Only IOException becomes null; any other exception reaches the caller.
            null
        }
    }
}
