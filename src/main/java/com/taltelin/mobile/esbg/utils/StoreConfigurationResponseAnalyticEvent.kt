/*
 * Builds the analytics payload for a store-configuration response event through the Firebase
 * analytics scenario interface. The bundle holds the store location under "storeLocation" and an
 * error reason under "reason".
 */
package com.taltelin.mobile.esbg.utils

import android.os.Bundle
import com.taltelin.mobile.analytics.firebase.scenario.FirebaseAnalyticsScenario

data class StoreConfigurationResponseAnalyticEvent(
    override val eventName: String,
    val storeLocation: String? = null,
    val errorReason: String? = null
) : FirebaseAnalyticsScenario {
    override fun bundle(): Bundle {
        return Bundle().apply {
            putString(
                ConstantStoreLocation,
                storeLocation
            )
            // Both values are put even when null, so the bundle always contains both keys.
            putString(
                ConstantErrorType,
                errorReason
            )
        }
    }

    companion object {
        const val ConstantStoreLocation = "storeLocation"
        const val ConstantErrorType = "reason"
        const val ConstantNetworkError = "Network Error"
        const val ConstantServiceError = "Service Error"
        const val ConstantStoreConfigFailure = "eSbg_StoreConfigFailure"
    }
}
