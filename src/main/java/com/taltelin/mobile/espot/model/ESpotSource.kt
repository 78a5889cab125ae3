package com.taltelin.mobile.espot.model

import com.taltelin.mobile.espot.network.ESpotApi.Companion.ESPOT_SIGNAL_SOURCE_START_MY_CART

/**
 * The signal source an eSpot is asked for, sent as filter.signalSource.
 *
 * @property key the value the API reads
 */
enum class ESpotSource(val key: String) {
    StartMyCart(ESPOT_SIGNAL_SOURCE_START_MY_CART)
}
