/*
 * Holds the string values welcome-screen analytics events report.
 */
package com.taltelin.mobile.analytics.events.welcome

/**
 * Constants
 */
class WelcomeAnalyticsValueConstants {
    companion object {
        const val NAVIGATION = "navigation"
        const val NO_THANKS = "no thanks"
    }
}
