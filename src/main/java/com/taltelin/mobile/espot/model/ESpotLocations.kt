package com.taltelin.mobile.espot.model

import com.taltelin.mobile.espot.network.ESpotApi.Companion.ESPOT_LOCATIONS_BOTTOM
import com.taltelin.mobile.espot.network.ESpotApi.Companion.ESPOT_LOCATIONS_LEFT
import com.taltelin.mobile.espot.network.ESpotApi.Companion.ESPOT_LOCATIONS_RIGHT
import com.taltelin.mobile.espot.network.ESpotApi.Companion.ESPOT_LOCATIONS_TOP

/**
 * Possible eSpot locations returned by API when requested
 *
 * @property key API key for eSpot location
 */
enum class ESpotLocations(val key: String) {

    /**
     * Each entry's key is sent as the filter.displayLocations query value, so it has to match one
     * of the location strings the API accepts.
     */
    Top(ESPOT_LOCATIONS_TOP),
    Bottom(ESPOT_LOCATIONS_BOTTOM),
    Left(ESPOT_LOCATIONS_LEFT),
    Right(ESPOT_LOCATIONS_RIGHT)
}
