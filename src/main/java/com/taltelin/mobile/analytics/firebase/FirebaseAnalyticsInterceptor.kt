/*
 * Logs each scenario to Firebase Analytics under its event name, with the parameters its bundle
 * builds.
 */
package com.taltelin.mobile.analytics.firebase

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.taltelin.mobile.analytics.firebase.scenario.FirebaseAnalyticsScenario
import javax.inject.Inject

/**
 * Logs [FirebaseAnalyticsScenario]s to Firebase Analytics.
 */
class FirebaseAnalyticsInterceptor @Inject constructor() {

    fun logEvent(scenario: FirebaseAnalyticsScenario, context: Context) {
        // getInstance returns the app's shared instance, so the context only serves to reach it.
        FirebaseAnalytics.getInstance(context).logEvent(scenario.eventName, scenario.bundle())
    }
}
