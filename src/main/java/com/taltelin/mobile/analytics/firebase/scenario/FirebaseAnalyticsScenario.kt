package com.taltelin.mobile.analytics.firebase.scenario

import android.os.Bundle

/**
 * An event logged to Firebase Analytics: its name and its parameters.
 */
interface FirebaseAnalyticsScenario {
    val eventName: String

    fun bundle(): Bundle
}
