package com.taltelin.mobile.espot.model

/**
 * What to ask the eSpots service for: the store, the signal source and the screen, and where on
 * it the eSpot goes.
 *
 * @property division division number of the store
 * @property store store number
 * @property parameters further parameters of the placement
 * @property eSpotSource the signal source
 * @property eSpotTarget the screen
 * @property displayLocation where on the screen the eSpot is shown
 * @property types the eSpot types, comma separated, or null for any
 * @property upcs products the eSpot should relate to, or null
 */
data class ESpotRequest(
    val division: String,
    val store: String,
    val parameters: MutableList<String>,
    val eSpotSource: ESpotSource,
    val eSpotTarget: ESpotTarget,
    val displayLocation: ESpotLocations = ESpotLocations.Top,
    val types: String? = null,
    val upcs: Iterable<String>? = null
) {
    /** The signal source, as the interactor names it. */
    val source: ESpotSource get() = eSpotSource

    /** The screen, as the interactor names it. */
    val target: ESpotTarget get() = eSpotTarget
}
