/*
 * Builds the analytics payload for a network-status event through the Firebase analytics scenario
 * interface. The bundle holds the store location and a connection flag.
 */
package com.taltelin.mobile.esbg.utils

import android.os.Bundle
import com.taltelin.mobile.analytics.firebase.scenario.FirebaseAnalyticsScenario

data class NetworkStatusAnalyticEvent(
    override val eventName: String,
    val storeLocation: String? = null,
    val isConnected: Boolean = false,
    val step: String? = null
) : FirebaseAnalyticsScenario {
    override fun bundle(): Bundle {
        return Bundle().apply {
            // A null storeLocation is still put, so the key is present with a null value.
            putString(
                ConstantStoreLocation,
                storeLocation
            )
            // The flag's key is whatever string step holds, so events with different step values
            // write the flag under different keys.
            putBoolean(
                step,
                isConnected
            )
        }
    }

    companion object {
        const val ConstantStoreLocation = "storeLocation"
        const val ConstantConnectionStatus = "isConnected"
        const val ConstantNetworkStatusEventName = "networkStatus"
        const val ConstantBeforeCall = "before"
        const val ConstantAfterCall = "after"
    }
}
