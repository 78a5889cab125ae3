package com.taltelin.mobile.espot

import android.content.Context

import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.espot.network.ESpotApi
import com.taltelin.mobile.espot.util.EspotUtils
import com.taltelin.mobile.modality.data.LAFSelectors

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Service for getting eSpots by visit type.
 */
class EspotService @Inject constructor(
    private val eSpotApi: ESpotApi,
    private val lafSelectors: LAFSelectors,
    private val context: Context
) {

    /**
     * Fetches the list of eSpots given the visit type and signal source. Returns an empty list
     * when the request fails.
     *
     * @param displayLocation The display location.
     * @param signalSource The visit type.
     * @param filterTarget The page type.
     * @param queryTypes The espot types.
     * @param upcs Optional UPCs passed along with the request.
     */
    suspend fun getEspots(
        displayLocation: String,
        signalSource: String,
        filterTarget: String,
        queryTypes: String,
        upcs: List<String>? = null
    ): List<Espot> = withContext(Dispatchers.IO) {
        // Cropping type is read before the request so it is chosen on the IO dispatcher with the
        // rest of the call.
        val croppingType = EspotUtils.getCroppingType(context)
        val storeId = lafSelectors.storeId()
        // A null store id makes the !! below throw inside this try, so a missing store yields an
        // empty list instead of a crash.
        try {
            // execute() blocks, which is why the whole call runs on Dispatchers.IO.
            val response = eSpotApi.getESpots(
                filterDisplayLocation = displayLocation,
                filterStoreId = storeId!!.store,
                filterDivisionId = storeId.division,
                filterSignalSource = signalSource,
                filterTarget = filterTarget,
                cropOption = croppingType,
                types = queryTypes,
                upcs = upcs
            ).execute()
            return@withContext when (response.isSuccessful) {
                // A successful response with no body or no espots also yields an empty list.
                true -> response.body()?.espots ?: listOf()
                else -> listOf()
            }
        } catch (throwable: Throwable) {
            // Every failure, network or parsing, is swallowed so callers always get a list and
            // never an exception.
            listOf()
        }
    }

    /**
     * Fetches the home screen eSpots by visit type.
     *
     * @param isInStoreMode If true, fetches the in-store home eSpots, the home eSpots otherwise.
     */
    suspend fun getHomeScreenEspots(isInStoreMode: Boolean) = getEspots(
        displayLocation = "TOP",
        signalSource = "start_my_cart",
        filterTarget = if (isInStoreMode) "INSTORE_HOME" else "HOME",
        queryTypes = EspotUtils.getHomeScreenTypes(),
        upcs = null
    )

    /**
     * Fetches the Start My Cart List eSpots.
     */
    suspend fun getStartMyCartListEspots() = getEspots(
        displayLocation = "TOP",
        signalSource = "start_my_cart",
        filterTarget = "START_MY_CART",
        queryTypes = "BANNER",
        upcs = null
    )

}
